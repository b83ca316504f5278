/*
 * Dagger members injector for EksperiencaFragment: it keeps one provider per injected field and,
 * in injectMembers, pulls a value from each to set apiService, userLogin and preferences. The
 * static inject methods set one field each from a given provider. Whether get() returns a new or a
 * shared object depends on how the component binds that type.
 */
package fragments.resume;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

import persistency.AppPreferences;

public final class EksperiencaFragment_MembersInjector
    implements MembersInjector<EksperiencaFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserLogin> userLoginProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public EksperiencaFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<UserLogin> userLoginProvider,
      Provider<AppPreferences> preferencesProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider shows up
    // as a NullPointerException at the first injection.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<EksperiencaFragment> create(
      Provider<ApiService> apiServiceProvider,
      Provider<UserLogin> userLoginProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new EksperiencaFragment_MembersInjector(
        apiServiceProvider, userLoginProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(EksperiencaFragment instance) {
    // Fails early with a clear message instead of a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, each from its own provider's get().
    instance.apiService = apiServiceProvider.get();
    instance.userLogin = userLoginProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectApiService(
      EksperiencaFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectUserLogin(
      EksperiencaFragment instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }

  public static void injectPreferences(
      EksperiencaFragment instance, Provider<AppPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
