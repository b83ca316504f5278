/*
 * Fills the fragment's three injected fields from providers. injectMembers takes one value from
 * each provider per call and assigns apiService, userLogin and preferences. The static inject
 * methods set a single field each, and create is a factory over the constructor.
 */
package fragments.resume;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

import persistency.AppPreferences;

public final class AftesiteFragment_MembersInjector implements MembersInjector<AftesiteFragment> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<UserLogin> userLoginProvider;

    /**
     * The asserts check the providers only when assertions are enabled; otherwise a null provider
     * is stored and causes a NullPointerException at its first get.
     */
    public AftesiteFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider, Provider<AppPreferences> preferencesProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert userLoginProvider != null;
        this.userLoginProvider = userLoginProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<AftesiteFragment> create(Provider<ApiService> apiServiceProvider, Provider<UserLogin> userLoginProvider, Provider<AppPreferences> preferencesProvider) {
        return new AftesiteFragment_MembersInjector(apiServiceProvider, userLoginProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(AftesiteFragment instance) {
        // A null instance is rejected with a message before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so the provider decides whether the fragment receives
        // a shared object or a new one.
        instance.apiService = this.apiServiceProvider.get();
        instance.userLogin = this.userLoginProvider.get();
        instance.preferences = this.preferencesProvider.get();
    }

    public static void injectApiService(AftesiteFragment instance, Provider<ApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }

    public static void injectUserLogin(AftesiteFragment instance, Provider<UserLogin> userLoginProvider) {
        instance.userLogin = userLoginProvider.get();
    }

    public static void injectPreferences(AftesiteFragment instance, Provider<AppPreferences> preferencesProvider) {
        instance.preferences = preferencesProvider.get();
    }
}
