/*
 * Supplies the app's AppPreferences and the stored user object, both built from a Context. The
 * preferences field is shared so that provideUserLogin can reuse an instance already made instead
 * of always creating one.
 */
package di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import model.UserLogin;

import persistency.AppPreferences;

@Module
public final class DataModule {

    AppPreferences preferences = null;

    @Singleton
    @Provides
    AppPreferences provideSharedPreferences(Context ctx) {
        preferences = new AppPreferences(ctx);
        return preferences;
    }

    @Provides
    UserLogin provideUserLogin(Context ctx) {
        if (preferences == null)
            preferences =new AppPreferences(ctx);
        return preferences.getUserObject();

    }
}
