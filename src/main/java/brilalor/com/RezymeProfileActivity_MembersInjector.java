/*
 * Dagger members injector that fills a RezymeProfileActivity's apiService and userLogin fields
 * from two Providers kept since construction. create is a static factory that calls the
 * constructor. injectMembers sets both fields. The static injectApiService and injectUserLogin
 * each set one field from a provider passed in. Each injection calls get() again, so whether
 * instances are shared depends on the provider.
 */
package brilalor.com;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class RezymeProfileActivity_MembersInjector implements MembersInjector<RezymeProfileActivity> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<UserLogin> userLoginProvider;

  public RezymeProfileActivity_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {  
    // assert statements run only when assertions are enabled. Otherwise a null provider is
    // accepted here and fails later, when get() is called.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<RezymeProfileActivity> create(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {  
      return new RezymeProfileActivity_MembersInjector(apiServiceProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(RezymeProfileActivity instance) {
    // Rejects a null target before calling either provider, so the error names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.userLogin = userLoginProvider.get();
  }

  /**
   * Has no null check on instance, unlike injectMembers.
   */
  public static void injectApiService(RezymeProfileActivity instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectUserLogin(RezymeProfileActivity instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }
}
