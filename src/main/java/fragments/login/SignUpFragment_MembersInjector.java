/*
 * Fills the apiService and appPreferences fields of a SignUpFragment from two providers.
 * injectMembers rejects a null instance and then calls get on each provider once per call. The two
 * static methods each set a single field and do no null check on the instance.
 */
package fragments.login;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import persistency.AppPreferences;

public final class SignUpFragment_MembersInjector
    implements MembersInjector<SignUpFragment> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppPreferences> appPreferencesProvider;

  public SignUpFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    // These assert checks run only when assertions are enabled. Otherwise a null provider only
    // surfaces later, when injectMembers calls get on it.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new SignUpFragment_MembersInjector(
        apiServiceProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // apiService is set before appPreferences, and both take whatever the providers return at this
    // call.
    instance.apiService = apiServiceProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }

  public static void injectApiService(
      SignUpFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAppPreferences(
      SignUpFragment instance, Provider<AppPreferences> appPreferencesProvider) {
    instance.appPreferences = appPreferencesProvider.get();
  }
}
