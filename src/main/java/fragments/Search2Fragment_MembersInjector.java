/*
 * Sets Search2Fragment's userLogin from a Dagger provider; this is the only field this injector
 * handles.
 */
package fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.UserLogin;

public final class Search2Fragment_MembersInjector implements MembersInjector<Search2Fragment> {
    private final Provider<UserLogin> userLoginProvider;

    public Search2Fragment_MembersInjector(Provider<UserLogin> userLoginProvider) {
        // With assertions disabled, a null provider is kept and fails at the first injection.
        assert userLoginProvider != null;
        this.userLoginProvider = userLoginProvider;
    }

    public static MembersInjector<Search2Fragment> create(Provider<UserLogin> userLoginProvider) {
        return new Search2Fragment_MembersInjector(userLoginProvider);
    }

    @Override
    public void injectMembers(Search2Fragment instance) {
        // A null instance is rejected with an explicit message before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userLogin = userLoginProvider.get();
    }

    /**
     * Same assignment as injectMembers, but without the null check on the instance.
     */
    public static void injectUserLogin(Search2Fragment instance, Provider<UserLogin> userLoginProvider) {
        instance.userLogin = userLoginProvider.get();
    }
}
