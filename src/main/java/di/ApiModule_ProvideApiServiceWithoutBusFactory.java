/*
 * Dagger Factory that forwards each get() to the module's provider method without caching, and
 * rejects a null result with NullPointerException.
 */
package di;

import api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that returns ApiModule.provideApiServiceWithoutBus() on each get() call.
 */
public final class ApiModule_ProvideApiServiceWithoutBusFactory implements Factory<ApiService> {
  private final ApiModule module;

  public ApiModule_ProvideApiServiceWithoutBusFactory(ApiModule module) {
    // Active only with assertions enabled; otherwise a null module surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        module.provideApiServiceWithoutBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(ApiModule module) {
    return new ApiModule_ProvideApiServiceWithoutBusFactory(module);
  }

  /** Proxies {@link ApiModule#provideApiServiceWithoutBus()}. */
  public static ApiService proxyProvideApiServiceWithoutBus(ApiModule instance) {
    return instance.provideApiServiceWithoutBus();
  }
}
