/*
 * Dagger members injector that fills JoinStepTwo's two injected fields from the providers given at
 * construction. injectMembers sets both fields at once; the static methods set one field each.
 */
package fragments.login;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import persistency.AppPreferences;

public final class JoinStepTwo_MembersInjector implements MembersInjector<JoinStepTwo> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public JoinStepTwo_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    // These are Java asserts, so they only check when assertions are enabled; otherwise a null
    // provider fails later, when get is called.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<JoinStepTwo> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new JoinStepTwo_MembersInjector(apiServiceProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(JoinStepTwo instance) {
    // Only injectMembers rejects a null instance up front; the static methods below do not check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again. Whether they return a new or a shared object depends on
    // how the component scopes them.
    instance.apiService = apiServiceProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }

  /**
   * Sets just this field from the given provider, with no null check on the instance.
   */
  public static void injectApiService(
      JoinStepTwo instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAppPreferences(
      JoinStepTwo instance, Provider<AppPreferences> appPreferencesProvider) {
    instance.appPreferences = appPreferencesProvider.get();
  }
}
