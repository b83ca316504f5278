/*
 * Dagger Factory that calls the module's provider method on every get(), with no caching; a null
 * result makes get() throw NullPointerException with the given message.
 */
package di;

import api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that returns ApiModule.provideApiBusServiceWithoutBus() on each get() call.
 */
public final class ApiModule_ProvideApiBusServiceWithoutBusFactory implements Factory<ApiService> {
  private final ApiModule module;

  public ApiModule_ProvideApiBusServiceWithoutBusFactory(ApiModule module) {
    // Checked only when assertions are enabled; with them off, a null module fails later, in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        module.provideApiBusServiceWithoutBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(ApiModule module) {
    return new ApiModule_ProvideApiBusServiceWithoutBusFactory(module);
  }

  /** Proxies {@link ApiModule#provideApiBusServiceWithoutBus()}. */
  public static ApiService proxyProvideApiBusServiceWithoutBus(ApiModule instance) {
    return instance.provideApiBusServiceWithoutBus();
  }
}
