/*
 * Sets a PostoPatundshmeriFragment's apiService and preferences fields from the two Providers
 * given to the constructor or to create. injectMembers rejects a null fragment and then fills both
 * fields. injectApiService and injectPreferences each fill one field from a Provider the caller
 * passes in.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import persistency.AppPreferences;

public final class PostoPatundshmeriFragment_MembersInjector implements MembersInjector<PostoPatundshmeriFragment> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppPreferences> preferencesProvider;

  public PostoPatundshmeriFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<AppPreferences> preferencesProvider) {  
    // The null checks apply only when assertions are enabled; otherwise a null Provider is stored
    // and fails when get is first called.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PostoPatundshmeriFragment> create(Provider<ApiService> apiServiceProvider, Provider<AppPreferences> preferencesProvider) {  
      return new PostoPatundshmeriFragment_MembersInjector(apiServiceProvider, preferencesProvider);
  }


  @Override
  public void injectMembers(PostoPatundshmeriFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers asks both Providers again, so repeated injection replaces both
    // fields.
    instance.apiService = apiServiceProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectApiService(PostoPatundshmeriFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectPreferences(PostoPatundshmeriFragment instance, Provider<AppPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
