/*
 * Dagger factory that supplies a Context from NetModule. get() and the static provideContext both
 * call the module and reject a null result.
 */
package com.dorvetro.system.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideContextFactory implements Factory<Context> {
  private final NetModule module;

  public NetModule_ProvideContextFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static NetModule_ProvideContextFactory create(NetModule module) {
    return new NetModule_ProvideContextFactory(module);
  }

  public static Context provideContext(NetModule instance) {
    // A null from the module throws NullPointerException with this message, because the provides
    // method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
