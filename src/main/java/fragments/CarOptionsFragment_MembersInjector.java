/*
 * Fills CarOptionsFragment's apiService, which it inherits because the class declares none, and
 * its own userLogin, taking each from a provider. The fragment calls this through the component's
 * inject(CarOptionsFragment) in onCreateView.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class CarOptionsFragment_MembersInjector implements MembersInjector<CarOptionsFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserLogin> userLoginProvider;

  public CarOptionsFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<CarOptionsFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
    return new CarOptionsFragment_MembersInjector(apiServiceProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(CarOptionsFragment instance) {
    // A null target fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set on every call, including when the fragment was injected before. The
    // fragment's own null check on userLogin is what prevents repeat injection.
    instance.apiService = apiServiceProvider.get();
    instance.userLogin = userLoginProvider.get();
  }

  /**
   * Only userLogin has a static helper here; there is no matching helper that sets apiService
   * alone.
   */
  public static void injectUserLogin(
      CarOptionsFragment instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }
}
