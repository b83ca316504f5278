/*
 * Dagger members injector that fills RiktheFjalkalimin's single injected field from the provider
 * given at construction, either through injectMembers or through the static injectApiService.
 */
package fragments.login;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiktheFjalkalimin_MembersInjector
    implements MembersInjector<RiktheFjalkalimin> {
  private final Provider<ApiService> apiServiceProvider;

  public RiktheFjalkalimin_MembersInjector(Provider<ApiService> apiServiceProvider) {
    // This Java assert only checks when assertions are enabled; otherwise a null provider fails
    // later, when get is called.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RiktheFjalkalimin> create(
      Provider<ApiService> apiServiceProvider) {
    return new RiktheFjalkalimin_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RiktheFjalkalimin instance) {
    // Only injectMembers rejects a null instance up front.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(
      RiktheFjalkalimin instance, Provider<ApiService> apiServiceProvider) {
    // Sets the field directly from the provider, with no null check on the instance.
    instance.apiService = apiServiceProvider.get();
  }
}
