/*
 * Injects ShpalljetFragment's apiService, userLogin and preferences from three Dagger providers.
 * injectMembers rejects a null instance, then sets the fields in that order. The three static
 * helpers each set one field and skip the null check. All three fields are written directly from
 * this class, so none of them can be private.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

import persistency.AppPreferences;

public final class ShpalljetFragment_MembersInjector implements MembersInjector<ShpalljetFragment> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<UserLogin> userLoginProvider;
    private final Provider<AppPreferences> preferencesProvider;

    public ShpalljetFragment_MembersInjector(
            Provider<ApiService> apiServiceProvider,
            Provider<UserLogin> userLoginProvider,
            Provider<AppPreferences> preferencesProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert userLoginProvider != null;
        this.userLoginProvider = userLoginProvider;
        // The three assertions are checked only with assertions enabled; otherwise a null provider
        // fails at its get() call.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<ShpalljetFragment> create(
            Provider<ApiService> apiServiceProvider,
            Provider<UserLogin> userLoginProvider,
            Provider<AppPreferences> preferencesProvider) {
        return new ShpalljetFragment_MembersInjector(
                apiServiceProvider, userLoginProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(ShpalljetFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
        instance.userLogin = userLoginProvider.get();
        // Each field gets one get() per injection, so injecting twice replaces all three values.
        instance.preferences = preferencesProvider.get();
    }

    public static void injectApiService(ShpalljetFragment instance, Provider<ApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }

    public static void injectUserLogin(ShpalljetFragment instance, Provider<UserLogin> userLoginProvider) {
        instance.userLogin = userLoginProvider.get();
    }

    /**
     * Sets only preferences; apiService and userLogin keep their current values.
     */
    public static void injectPreferences(ShpalljetFragment instance, Provider<AppPreferences> preferencesProvider) {
        instance.preferences = preferencesProvider.get();
    }
}
