/*
 * Fills a PuneOptionsFragment's apiService and userLogin from Dagger providers, calling each
 * provider's get() on every injectMembers call.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class PuneOptionsFragment_MembersInjector implements MembersInjector<PuneOptionsFragment> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<UserLogin> userLoginProvider;

    public PuneOptionsFragment_MembersInjector(
            Provider<ApiService> apiServiceProvider,
            Provider<UserLogin> userLoginProvider) {
        // These checks run only when assertions are enabled; otherwise a null provider is stored
        // and fails at injection time.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert userLoginProvider != null;
        this.userLoginProvider = userLoginProvider;
    }

    public static MembersInjector<PuneOptionsFragment> create(
            Provider<ApiService> apiServiceProvider,
            Provider<UserLogin> userLoginProvider) {
        return new PuneOptionsFragment_MembersInjector(apiServiceProvider, userLoginProvider);
    }

    @Override
    public void injectMembers(PuneOptionsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // apiService is set only here; the single static helper below covers userLogin alone.
        instance.apiService = apiServiceProvider.get();
        instance.userLogin = userLoginProvider.get();
    }

    /**
     * Sets only userLogin and leaves apiService untouched.
     */
    public static void injectUserLogin(PuneOptionsFragment instance, Provider<UserLogin> userLoginProvider) {
        instance.userLogin = userLoginProvider.get();
    }
}
