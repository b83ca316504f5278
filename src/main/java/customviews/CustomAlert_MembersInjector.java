/*
 * Fills the three injected fields of a CustomAlert from Providers. injectMembers sets all of them
 * at once, while each static method sets one field from a given Provider.
 */
package customviews;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

import persistency.AppPreferences;

public final class CustomAlert_MembersInjector implements MembersInjector<CustomAlert> {
  /**
   * Providers are kept rather than values, so each injection calls get() and receives whatever the
   * Provider returns at that time.
   */
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<UserLogin> userLoginProvider;
  private final Provider<ApiService> apiServiceProvider;

  public CustomAlert_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserLogin> userLoginProvider,
      Provider<ApiService> apiServiceProvider) {  
    // These asserts check for null only when the JVM runs with assertions enabled.
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CustomAlert> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserLogin> userLoginProvider,
      Provider<ApiService> apiServiceProvider) {
    return new CustomAlert_MembersInjector(
        appPreferencesProvider, userLoginProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(CustomAlert instance) {
    // A null instance fails fast with a NullPointerException instead of injecting nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
    instance.userLogin = userLoginProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check the instance for null.
   */
  public static void injectAppPreferences(CustomAlert instance, Provider<AppPreferences> appPreferencesProvider) {
    instance.appPreferences = appPreferencesProvider.get();
  }

  public static void injectUserLogin(CustomAlert instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }

  public static void injectApiService(CustomAlert instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
