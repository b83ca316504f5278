/*
 * Fills CMGJActivity's appPreferences field from a provider. injectMembers rejects a null activity
 * with a NullPointerException, then stores a fresh provider result. The static
 * injectAppPreferences does the same assignment without the null check. The constructor's null
 * assertion runs only when Java assertions are enabled.
 */
package brilalor.com;

import dagger.MembersInjector;

import javax.inject.Provider;

import persistency.AppPreferences;

public final class CMGJActivity_MembersInjector implements MembersInjector<CMGJActivity> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public CMGJActivity_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<CMGJActivity> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new CMGJActivity_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(CMGJActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
  }

  public static void injectAppPreferences(
      CMGJActivity instance, Provider<AppPreferences> appPreferencesProvider) {
    instance.appPreferences = appPreferencesProvider.get();
  }
}
