/*
 * Fills the two injected fields of Klikimet from Dagger providers: injectMembers sets both, while
 * each static helper sets one field from a provider passed in with the call.
 */
package utils;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class Klikimet_MembersInjector implements MembersInjector<Klikimet> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserLogin> userLoginProvider;

  public Klikimet_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
    // The assert checks run only when assertions are enabled; otherwise a null provider is
    // accepted here and fails later at get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<Klikimet> create(
      Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
    return new Klikimet_MembersInjector(apiServiceProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(Klikimet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls each provider on every injection, so whether instances are shared depends on the
    // provider's scope.
    instance.apiService = apiServiceProvider.get();
    instance.userLogin = userLoginProvider.get();
  }

  public static void injectApiService(
      Klikimet instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectUserLogin(
      Klikimet instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }
}
