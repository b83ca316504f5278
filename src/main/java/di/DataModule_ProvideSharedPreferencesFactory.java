/*
 * Adapts DataModule.provideSharedPreferences to a Provider: it holds the module and a Context
 * provider, and each get fetches a Context, calls the module and rejects a null result.
 */
package di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import persistency.AppPreferences;

public final class DataModule_ProvideSharedPreferencesFactory implements Factory<AppPreferences> {
    private final DataModule module;

    private final Provider<Context> ctxProvider;

    public DataModule_ProvideSharedPreferencesFactory(
            DataModule module, Provider<Context> ctxProvider) {
        assert module != null;
        this.module = module;
        assert ctxProvider != null;
        this.ctxProvider = ctxProvider;
    }

    /**
     * Not memoized here; the component wraps this factory in DoubleCheck, so in practice get runs
     * once per component.
     */
    @Override
    public AppPreferences get() {
        return Preconditions.checkNotNull(
                module.provideSharedPreferences(ctxProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppPreferences> create(
            DataModule module, Provider<Context> ctxProvider) {
        return new DataModule_ProvideSharedPreferencesFactory(module, ctxProvider);
    }

    /**
     * Calls the module directly, without the null check that get applies, for callers that already
     * hold a Context.
     */
    public static AppPreferences proxyProvideSharedPreferences(
            DataModule instance, Context ctx) {
        return instance.provideSharedPreferences(ctx);
    }
}
