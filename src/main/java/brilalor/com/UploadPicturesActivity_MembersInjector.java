/*
 * Sets the two @Inject fields of UploadPicturesActivity, apiService and userLogin, by calling
 * get() on the providers passed to the constructor or to create. injectMembers sets both fields
 * and rejects a null instance, and each static helper sets one field from a provider it is given.
 */
package brilalor.com;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class UploadPicturesActivity_MembersInjector implements MembersInjector<UploadPicturesActivity> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<UserLogin> userLoginProvider;
  public UploadPicturesActivity_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails when get() is called.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<UploadPicturesActivity> create(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {  
      return new UploadPicturesActivity_MembersInjector(apiServiceProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(UploadPicturesActivity instance) {  
    // A null instance gets a clear message here instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.userLogin = userLoginProvider.get();
  }

  public static void injectApiService(UploadPicturesActivity instance, Provider<ApiService> apiServiceProvider) {  
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectUserLogin(UploadPicturesActivity instance, Provider<UserLogin> userLoginProvider) {  
    instance.userLogin = userLoginProvider.get();
  }
}
