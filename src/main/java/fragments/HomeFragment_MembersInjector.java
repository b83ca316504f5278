/*
 * Fills the two injected fields of a HomeFragment from the providers it holds. The providers are
 * passed in once, through the constructor or create(). injectMembers sets both fields on a
 * non-null fragment, while the two static methods each set a single field from a provider the
 * caller supplies.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<UserLogin> userLoginProvider;

  public HomeFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later in injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
    return new HomeFragment_MembersInjector(apiServiceProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call stores whatever the providers return at that moment, overwriting any earlier
    // values.
    instance.apiService = apiServiceProvider.get();
    instance.userLogin = userLoginProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check instance, so a null fragment throws on
   * the field write.
   */
  public static void injectApiService(
      HomeFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectUserLogin(
      HomeFragment instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }
}
