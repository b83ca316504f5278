/*
 * Supplies a UserLogin by passing a Context from ctxProvider to DataModule.provideUserLogin. get()
 * keeps nothing between calls, so each call runs provideUserLogin again.
 */
package di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import model.UserLogin;

public final class DataModule_ProvideUserLoginFactory implements Factory<UserLogin> {
  private final DataModule module;

  private final Provider<Context> ctxProvider;

  public DataModule_ProvideUserLoginFactory(DataModule module, Provider<Context> ctxProvider) {
    assert module != null;
    this.module = module;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public UserLogin get() {
    // A null from provideUserLogin becomes a NullPointerException with this message, because the
    // provides method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideUserLogin(ctxProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserLogin> create(DataModule module, Provider<Context> ctxProvider) {
    return new DataModule_ProvideUserLoginFactory(module, ctxProvider);
  }

  /** Proxies {@link DataModule#provideUserLogin(Context)}. */
  public static UserLogin proxyProvideUserLogin(DataModule instance, Context ctx) {
    // Unlike get(), this takes the Context directly and returns whatever provideUserLogin gives,
    // null included.
    return instance.provideUserLogin(ctx);
  }
}
