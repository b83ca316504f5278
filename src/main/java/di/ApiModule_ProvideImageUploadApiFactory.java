/*
 * Dagger Factory that calls the module's image upload provider on each get(), with no caching, and
 * throws if it returns null.
 */
package di;

import api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that returns ApiModule.provideImageUploadApi() on each get() call.
 */
public final class ApiModule_ProvideImageUploadApiFactory implements Factory<ApiService> {
  private final ApiModule module;

  public ApiModule_ProvideImageUploadApiFactory(ApiModule module) {
    // Enforced only when assertions are on; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        module.provideImageUploadApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(ApiModule module) {
    return new ApiModule_ProvideImageUploadApiFactory(module);
  }

  /** Proxies {@link ApiModule#provideImageUploadApi()}. */
  public static ApiService proxyProvideImageUploadApi(ApiModule instance) {
    return instance.provideImageUploadApi();
  }
}
