/*
 * Sets a PostoCelularFragment's apiService and preferences fields from the two Providers given at
 * creation, and create is a static shortcut for the constructor. injectMembers fills both fields
 * after rejecting a null fragment, and the two static helpers each fill one field from a Provider
 * the caller passes in.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import persistency.AppPreferences;

public final class PostoCelularFragment_MembersInjector implements MembersInjector<PostoCelularFragment> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppPreferences> preferencesProvider;

  public PostoCelularFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<AppPreferences> preferencesProvider) {  
    // These asserts are checked only when assertions are enabled; otherwise a null Provider is
    // kept until get is called on it.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PostoCelularFragment> create(Provider<ApiService> apiServiceProvider, Provider<AppPreferences> preferencesProvider) {  
      return new PostoCelularFragment_MembersInjector(apiServiceProvider, preferencesProvider);
  }


  @Override
  public void injectMembers(PostoCelularFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reached only for a non-null fragment, because the null case throws first.
    instance.apiService = apiServiceProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectApiService(PostoCelularFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectPreferences(PostoCelularFragment instance, Provider<AppPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
