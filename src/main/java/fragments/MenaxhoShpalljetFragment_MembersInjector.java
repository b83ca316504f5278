/*
 * Fills MenaxhoShpalljetFragment's apiService and appPreferences fields from two Providers held
 * since construction. injectMembers sets both fields and throws NullPointerException for a null
 * fragment, while each static method sets one field.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import persistency.AppPreferences;

public final class MenaxhoShpalljetFragment_MembersInjector implements MembersInjector<MenaxhoShpalljetFragment> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppPreferences> appPreferencesProvider;

  public MenaxhoShpalljetFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<AppPreferences> appPreferencesProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and throws on its first get.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<MenaxhoShpalljetFragment> create(Provider<ApiService> apiServiceProvider, Provider<AppPreferences> appPreferencesProvider) {  
      return new MenaxhoShpalljetFragment_MembersInjector(apiServiceProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(MenaxhoShpalljetFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether a fresh instance arrives depends on how they
    // are scoped.
    instance.apiService = apiServiceProvider.get();
    instance.appPreferences = appPreferencesProvider.get();
  }

  public static void injectApiService(MenaxhoShpalljetFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectAppPreferences(MenaxhoShpalljetFragment instance, Provider<AppPreferences> appPreferencesProvider) {
    instance.appPreferences = appPreferencesProvider.get();
  }
}
