/*
 * Fills MotiFragment's two injected fields from Dagger providers, either both together through
 * injectMembers or one at a time through the static helpers. Each call asks its provider anew, so
 * whether the same instance comes back depends on how that provider is scoped.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class MotiFragment_MembersInjector implements MembersInjector<MotiFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserLogin> userLoginProvider;

  public MotiFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {  
    // Java assert statements run only when assertions are enabled. Otherwise a null provider is
    // accepted here and fails later at get.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<MotiFragment> create(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
    return new MotiFragment_MembersInjector(apiServiceProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(MotiFragment instance) {  
    // Rejects a null target with an explicit message before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.userLogin = userLoginProvider.get();
  }

  public static void injectApiService(MotiFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectUserLogin(MotiFragment instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }
}
