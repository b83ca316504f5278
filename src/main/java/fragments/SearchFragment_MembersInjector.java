/*
 * Injects SearchFragment's apiService and userLogin from Dagger providers. injectMembers sets both
 * after rejecting a null instance, and the two static helpers each set one field on their own.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<UserLogin> userLoginProvider;

    public SearchFragment_MembersInjector(
            Provider<ApiService> apiServiceProvider,
            Provider<UserLogin> userLoginProvider) {
        // Runs only with assertions enabled, so in a normal build a null provider surfaces later
        // as a NullPointerException from get().
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert userLoginProvider != null;
        this.userLoginProvider = userLoginProvider;
    }

    public static MembersInjector<SearchFragment> create(
            Provider<ApiService> apiServiceProvider,
            Provider<UserLogin> userLoginProvider) {
        return new SearchFragment_MembersInjector(apiServiceProvider, userLoginProvider);
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a new get() from the provider; whether that yields a new object depends
        // on the binding's scope.
        instance.apiService = apiServiceProvider.get();
        instance.userLogin = userLoginProvider.get();
    }

    /**
     * Unlike injectMembers, neither static helper checks the instance for null.
     */
    public static void injectApiService(SearchFragment instance, Provider<ApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }

    public static void injectUserLogin(SearchFragment instance, Provider<UserLogin> userLoginProvider) {
        instance.userLogin = userLoginProvider.get();
    }
}
