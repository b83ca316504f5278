/*
 * Fills an OperatorPage's apiService and userLogin fields from the two Providers held here.
 * injectMembers sets both, while the static helpers each set one field from a Provider the caller
 * passes in.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class OperatorPage_MembersInjector implements MembersInjector<OperatorPage> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<UserLogin> userLoginProvider;

    public OperatorPage_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
        // These checks run only when assertions are enabled; otherwise a null Provider is stored
        // and fails on its first get.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert userLoginProvider != null;
        this.userLoginProvider = userLoginProvider;
    }

    public static MembersInjector<OperatorPage> create(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider) {
        return new OperatorPage_MembersInjector(apiServiceProvider, userLoginProvider);
    }

    @Override
    public void injectMembers(OperatorPage instance) {
        // A null page fails at once, before any Provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get again on both Providers.
            instance.apiService = apiServiceProvider.get();
            instance.userLogin = userLoginProvider.get();
        }
    }

    public static void injectApiService(OperatorPage instance, Provider<ApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }

    public static void injectUserLogin(OperatorPage instance, Provider<UserLogin> userLoginProvider) {
        instance.userLogin = userLoginProvider.get();
    }
}
