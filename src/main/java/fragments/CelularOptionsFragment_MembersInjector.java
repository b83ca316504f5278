/*
 * Sets CelularOptionsFragment's inherited apiService and its own userLogin from providers. The
 * fragment calls this through inject(CelularOptionsFragment) in onViewCreated when userLogin is
 * still null.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class CelularOptionsFragment_MembersInjector implements MembersInjector<CelularOptionsFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserLogin> userLoginProvider;

  public CelularOptionsFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<CelularOptionsFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
    return new CelularOptionsFragment_MembersInjector(apiServiceProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(CelularOptionsFragment instance) {
    // A null target fails before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // apiService is filled together with userLogin, so a fragment that skips injection because
    // userLogin is already set keeps whatever apiService it had.
    instance.apiService = apiServiceProvider.get();
    instance.userLogin = userLoginProvider.get();
  }

  /**
   * Sets only userLogin and asks the provider each time it is called. It skips the null check that
   * injectMembers does.
   */
  public static void injectUserLogin(
      CelularOptionsFragment instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }
}
