/*
 * Dagger module that exposes the application object as the shared Context and supplies one Utils
 * instance.
 */
package di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import brilalor.com.Brilalor;

import javax.inject.Singleton;

import utils.Utils;

@Module
public class AppModule {
    private final Brilalor app;

    /**
     * The component's Builder refuses to build without this module, since it is the only source of
     * the application instance.
     */
    public AppModule(Brilalor application) {
        app = application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return app;
    }

    @Provides
    @Singleton
    public Utils provideUtils(){
        return new Utils();
    }
}
