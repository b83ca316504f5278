/*
 * Fills EdukimiFragment's three injected fields from Dagger providers. The generated component
 * passes the providers to create, and the fragment's injection call then reaches injectMembers,
 * which calls get on each provider once per injection. Whether the result is a fresh or a shared
 * instance depends on how each provider is scoped. The static helpers set a single field from a
 * single provider.
 */
package fragments.resume;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

import persistency.AppPreferences;

public final class EdukimiFragment_MembersInjector implements MembersInjector<EdukimiFragment>{
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<UserLogin> userLoginProvider;
  private final Provider<AppPreferences> preferencesProvider;

  public EdukimiFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider, 
      Provider<UserLogin> userLoginProvider, 
      Provider<AppPreferences> preferencesProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get is called on it.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<EdukimiFragment> create(
      Provider<ApiService> apiServiceProvider, 
      Provider<UserLogin> userLoginProvider, 
      Provider<AppPreferences> preferencesProvider) {
    return new EdukimiFragment_MembersInjector(apiServiceProvider, userLoginProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(EdukimiFragment instance) {
    // A null fragment is rejected up front, so no field is touched on a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.userLogin = userLoginProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectApiService(EdukimiFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectUserLogin(EdukimiFragment instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }

  public static void injectPreferences(EdukimiFragment instance, Provider<AppPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
