/*
 * Fills LajmeFragment's injected fields from two providers. injectMembers rejects a null fragment,
 * then takes one value from each provider and assigns apiService and userLogin. The two static
 * methods each do the same for a single field. create builds the same object as the constructor,
 * which asserts that both providers are non-null when assertions are enabled.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class LajmeFragment_MembersInjector
    implements MembersInjector<LajmeFragment> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<UserLogin> userLoginProvider;

  public LajmeFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;  
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<LajmeFragment> create(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {  
      return new LajmeFragment_MembersInjector(apiServiceProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(LajmeFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider; whether that returns a new object or a
    // shared one depends on how the provider was bound.
    instance.apiService = apiServiceProvider.get();
    instance.userLogin = userLoginProvider.get();
  }

  public static void injectApiService(LajmeFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectUserLogin(LajmeFragment instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }
}
