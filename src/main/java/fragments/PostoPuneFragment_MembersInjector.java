/*
 * Sets a PostoPuneFragment's apiService and preferences fields from the two Providers held here,
 * with create as a static shortcut for the constructor. injectMembers fills both fields after
 * rejecting a null fragment, and each static helper fills one field from a caller's Provider.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import persistency.AppPreferences;

public final class PostoPuneFragment_MembersInjector implements MembersInjector<PostoPuneFragment> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppPreferences> preferencesProvider;

  public PostoPuneFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<AppPreferences> preferencesProvider) {  
    // The null checks run only when assertions are enabled; otherwise a null Provider is stored
    // and fails on its first get.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PostoPuneFragment> create(Provider<ApiService> apiServiceProvider, Provider<AppPreferences> preferencesProvider) {  
      return new PostoPuneFragment_MembersInjector(apiServiceProvider, preferencesProvider);
  }


  @Override
  public void injectMembers(PostoPuneFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reached only for a non-null fragment, because the null case throws first.
    instance.apiService = apiServiceProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectApiService(PostoPuneFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectPreferences(PostoPuneFragment instance, Provider<AppPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
