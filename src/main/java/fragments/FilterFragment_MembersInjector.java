/*
 * Sets FilterFragment's apiService and userLogin from two providers held since construction:
 * injectMembers sets both, apiService first, while each static helper sets just one field.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserLogin> userLoginProvider;

  public FilterFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
    return new FilterFragment_MembersInjector(apiServiceProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call makes a fresh get on both providers, so injecting the same fragment twice replaces
    // both fields with whatever the providers return then.
    instance.apiService = apiServiceProvider.get();
    instance.userLogin = userLoginProvider.get();
  }

  public static void injectApiService(
      FilterFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectUserLogin(
      FilterFragment instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }
}
