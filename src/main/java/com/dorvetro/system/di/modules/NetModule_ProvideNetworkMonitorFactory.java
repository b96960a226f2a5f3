/*
 * Dagger factory for NetworkMonitor. get resolves a Context from contextProvider and passes it to
 * NetModule.provideNetworkMonitor. It rejects a null result with a NullPointerException.
 */
package com.dorvetro.system.di.modules;

import android.content.Context;

import com.dorvetro.system.util.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideNetworkMonitorFactory implements Factory<NetworkMonitor> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideNetworkMonitorFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitor get() {
    // Each call asks contextProvider again and constructs a new NetworkMonitor; this class keeps
    // no instance of its own.
    return provideNetworkMonitor(module, contextProvider.get());
  }

  public static NetModule_ProvideNetworkMonitorFactory create(NetModule module, Provider<Context> contextProvider) {
    return new NetModule_ProvideNetworkMonitorFactory(module, contextProvider);
  }

  public static NetworkMonitor provideNetworkMonitor(NetModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideNetworkMonitor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
