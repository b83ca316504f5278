/*
 * Fills a PatundshmeriOptionsFragment's apiService and userLogin fields from the two Providers it
 * holds. injectMembers sets both, and injectUserLogin sets only userLogin, from a Provider the
 * caller passes in.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class PatundshmeriOptionsFragment_MembersInjector implements MembersInjector<PatundshmeriOptionsFragment> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<UserLogin> userLoginProvider;

    public PatundshmeriOptionsFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
        // These checks run only when assertions are enabled; without them a null Provider is
        // stored and fails on its first get.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert userLoginProvider != null;
        this.userLoginProvider = userLoginProvider;
    }

    public static MembersInjector<PatundshmeriOptionsFragment> create(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
        return new PatundshmeriOptionsFragment_MembersInjector(apiServiceProvider, userLoginProvider);
    }

    @Override
    public void injectMembers(PatundshmeriOptionsFragment instance) {
        // A null fragment throws before either Provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get again on both Providers.
            instance.apiService = apiServiceProvider.get();
            instance.userLogin = userLoginProvider.get();
        }
    }

    public static void injectUserLogin(PatundshmeriOptionsFragment instance, Provider<UserLogin> userLoginProvider) {
        instance.userLogin = userLoginProvider.get();
    }
}
