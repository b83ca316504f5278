/*
 * Sets a LeftMenuFragment's appPreferences field from a Provider given at construction. create
 * builds the injector, and each injectMembers call performs one lookup on the provider.
 */
package fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import persistency.AppPreferences;

public final class LeftMenuFragment_MembersInjector implements MembersInjector<LeftMenuFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public LeftMenuFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {  
    // The assert is checked only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later at get.
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<LeftMenuFragment> create(Provider<AppPreferences> appPreferencesProvider) {  
      return new LeftMenuFragment_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(LeftMenuFragment instance) {  
    // A null instance is rejected with NullPointerException, whereas the static
    // injectAppPreferences below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
  }

  public static void injectAppPreferences(LeftMenuFragment instance, Provider<AppPreferences> appPreferencesProvider) {  
    instance.appPreferences = appPreferencesProvider.get();
  }
}
