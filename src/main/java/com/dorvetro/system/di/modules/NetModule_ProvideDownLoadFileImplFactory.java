/*
 * Dagger factory for BaseDownLoadFileImpl. get calls NetModule.provideDownLoadFileImpl, which
 * needs no dependencies, and throws a NullPointerException on a null result. That provision
 * creates a new object on every call, so each get returns a fresh instance.
 */
package com.dorvetro.system.di.modules;

import com.dorvetro.system.util.BaseDownLoadFileImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideDownLoadFileImplFactory implements Factory<BaseDownLoadFileImpl> {
  private final NetModule module;

  public NetModule_ProvideDownLoadFileImplFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public BaseDownLoadFileImpl get() {
    return provideDownLoadFileImpl(module);
  }

  public static NetModule_ProvideDownLoadFileImplFactory create(NetModule module) {
    return new NetModule_ProvideDownLoadFileImplFactory(module);
  }

  public static BaseDownLoadFileImpl provideDownLoadFileImpl(NetModule instance) {
    return Preconditions.checkNotNull(instance.provideDownLoadFileImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
