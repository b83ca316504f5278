/*
 * Sets a PostoVeturaFragment's apiService and preferences fields from the two Providers given at
 * creation, and create wraps the constructor. injectMembers rejects a null fragment and then fills
 * both fields, while injectApiService and injectPreferences each set one field from a Provider the
 * caller supplies.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import persistency.AppPreferences;

public final class PostoVeturaFragment_MembersInjector implements MembersInjector<PostoVeturaFragment> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppPreferences> preferencesProvider;

  public PostoVeturaFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<AppPreferences> preferencesProvider) {  
    // These asserts are checked only when assertions are enabled; without them a null Provider is
    // kept and fails on its first get.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PostoVeturaFragment> create(Provider<ApiService> apiServiceProvider, Provider<AppPreferences> preferencesProvider) {  
      return new PostoVeturaFragment_MembersInjector(apiServiceProvider, preferencesProvider);
  }


  @Override
  public void injectMembers(PostoVeturaFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both Providers are asked again on every call, so a second injection overwrites both fields.
    instance.apiService = apiServiceProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectApiService(PostoVeturaFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectPreferences(PostoVeturaFragment instance, Provider<AppPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
