/*
 * Dagger members injector that sets a SplashActivity's appPreferences field from a
 * Provider<AppPreferences>. injectMembers uses the provider given to the constructor or to create.
 * The static injectAppPreferences uses the provider passed to it. Both call get() on each
 * injection.
 */
package brilalor.com;

import dagger.MembersInjector;

import javax.inject.Provider;

import persistency.AppPreferences;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public SplashActivity_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {  
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<AppPreferences> appPreferencesProvider) {  
      return new SplashActivity_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
  }

  public static void injectAppPreferences(SplashActivity instance, Provider<AppPreferences> appPreferencesProvider) {
    // Has no explicit null check on instance, unlike injectMembers.
    instance.appPreferences = appPreferencesProvider.get();
  }
}
