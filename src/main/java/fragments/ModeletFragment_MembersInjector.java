/*
 * Fills ModeletFragment's apiService field from a Dagger Provider of ApiService. create builds an
 * injector around that provider, and injectMembers makes the assignment on a given fragment.
 * injectApiService makes the same assignment as a static call with an explicit provider.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModeletFragment_MembersInjector implements MembersInjector<ModeletFragment> {
  private final Provider<ApiService> apiServiceProvider;

  public ModeletFragment_MembersInjector(Provider<ApiService> apiServiceProvider) {
    // Only checked when Java assertions are enabled; otherwise a null provider is accepted and
    // fails later at get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(ModeletFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection; whether that returns a new or a shared ApiService depends on
    // how the binding is scoped.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<ModeletFragment> create(Provider<ApiService> apiServiceProvider) {
    return new ModeletFragment_MembersInjector(apiServiceProvider);
  }

  /**
   * Unlike injectMembers, this does not check instance; a null instance throws
   * NullPointerException on the assignment.
   */
  public static void injectApiService(ModeletFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
