/*
 * Fills FilterListAdapter's two injected fields from providers. injectMembers asks each provider
 * for a value on every call and writes userLogin and apiService. The static helpers do the same
 * for one field at a time.
 */
package adapters;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class FilterListAdapter_MembersInjector implements MembersInjector<FilterListAdapter> {
  private final Provider<UserLogin> userLoginProvider;

  private final Provider<ApiService> apiServiceProvider;

  public FilterListAdapter_MembersInjector(
      Provider<UserLogin> userLoginProvider, Provider<ApiService> apiServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in injectMembers.
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<FilterListAdapter> create(
      Provider<UserLogin> userLoginProvider, Provider<ApiService> apiServiceProvider) {
    return new FilterListAdapter_MembersInjector(userLoginProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(FilterListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userLogin = userLoginProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectUserLogin(
      FilterListAdapter instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }

  public static void injectApiService(
      FilterListAdapter instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
