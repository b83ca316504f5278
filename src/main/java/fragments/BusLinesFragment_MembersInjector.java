/*
 * Copies four dependencies from their providers into BusLinesFragment fields: two ApiService
 * instances, AppPreferences and UserLogin. injectMembers fills all four in a fixed order, calling
 * each provider once per injection. Each static helper sets a single field, and it asks its
 * provider at the moment it is called.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

import persistency.AppPreferences;

public final class BusLinesFragment_MembersInjector implements MembersInjector<BusLinesFragment> {
  /**
   * Both busApiServiceProvider and apiServiceProvider are ApiService providers. Only constructor
   * argument order decides which one lands in busApiService, so swapping the first two arguments
   * would swap the fields with no error.
   */
  private final Provider<ApiService> busApiServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<UserLogin> userLoginProvider;

  public BusLinesFragment_MembersInjector(
      Provider<ApiService> busApiServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<UserLogin> userLoginProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // here and only fails later, when get() is called on it.
    assert busApiServiceProvider != null;
    this.busApiServiceProvider = busApiServiceProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userLoginProvider != null;
    this.userLoginProvider = userLoginProvider;
  }

  public static MembersInjector<BusLinesFragment> create(
      Provider<ApiService> busApiServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<UserLogin> userLoginProvider) {
    return new BusLinesFragment_MembersInjector(
        busApiServiceProvider, apiServiceProvider, preferencesProvider, userLoginProvider);
  }

  @Override
  public void injectMembers(BusLinesFragment instance) {
    // A null target is rejected before any provider is touched, so no provider work is wasted on a
    // failing call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must stay visible to package fragments; making them
    // private would break this class.
    instance.busApiService = busApiServiceProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.userLogin = userLoginProvider.get();
  }

  /**
   * The static helpers skip the null check that injectMembers does, so a null instance surfaces as
   * a NullPointerException from the field write.
   */
  public static void injectBusApiService(
      BusLinesFragment instance, Provider<ApiService> busApiServiceProvider) {
    instance.busApiService = busApiServiceProvider.get();
  }

  public static void injectApiService(
      BusLinesFragment instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectPreferences(
      BusLinesFragment instance, Provider<AppPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectUserLogin(
      BusLinesFragment instance, Provider<UserLogin> userLoginProvider) {
    instance.userLogin = userLoginProvider.get();
  }
}
