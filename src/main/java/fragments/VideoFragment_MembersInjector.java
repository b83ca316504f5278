/*
 * Injects VideoFragment's apiService and userLogin from Dagger providers, either both at once
 * through injectMembers or one at a time through a static helper per field.
 */
package fragments;

import api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<UserLogin> userLoginProvider;

    public VideoFragment_MembersInjector(
            Provider<ApiService> apiServiceProvider,
            Provider<UserLogin> userLoginProvider) {
        // Takes effect only with assertions enabled; without them a null provider is accepted
        // here.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert userLoginProvider != null;
        this.userLoginProvider = userLoginProvider;
    }

    public static MembersInjector<VideoFragment> create(
            Provider<ApiService> apiServiceProvider,
            Provider<UserLogin> userLoginProvider) {
        return new VideoFragment_MembersInjector(apiServiceProvider, userLoginProvider);
    }

    @Override
    public void injectMembers(VideoFragment instance) {
        // This guard covers only injectMembers; the static helpers below use the instance
        // directly, so a null there throws a plain NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
        instance.userLogin = userLoginProvider.get();
    }

    public static void injectApiService(VideoFragment instance, Provider<ApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }

    /**
     * Assigns a fresh get() result, replacing whatever userLogin held before.
     */
    public static void injectUserLogin(VideoFragment instance, Provider<UserLogin> userLoginProvider) {
        instance.userLogin = userLoginProvider.get();
    }
}
