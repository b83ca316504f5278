/*
 * Sets a ShareDialog's apiService and userLogin from two Providers, either together in
 * injectMembers or one at a time through the static methods.
 */
package customviews;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class ShareDialog_MembersInjector implements MembersInjector<ShareDialog> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<UserLogin> userLoginProvider;

  public ShareDialog_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<UserLogin> userLoginProvider) {  
    // The asserts guard against null Providers only when assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<ShareDialog> create(
      Provider<ApiService> apiServiceProvider,
      Provider<UserLogin> userLoginProvider) {
    return new ShareDialog_MembersInjector(apiServiceProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(ShareDialog instance) {
    // Rejects a null target before any Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the instance receives what the Provider currently
    // supplies.
    instance.apiService = apiServiceProvider.get();
    instance.userLogin = userLoginProvider.get();
  }

  /**
   * These static setters skip the null check and overwrite one field whatever its current value.
   */
  public static void injectApiService(ShareDialog instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectUserLogin(ShareDialog instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }
}
