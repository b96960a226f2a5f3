/*
 * Dagger factory for OkHttpClient. get resolves a NetworkMonitor from its provider, calls
 * NetModule.provideOkHttpClient and rejects a null result with a NullPointerException.
 */
package com.dorvetro.system.di.modules;

import com.dorvetro.system.util.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module, Provider<NetworkMonitor> networkMonitorProvider) {
    this.module = module;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get builds a new client with its own interceptors; nothing is cached in this class.
    return provideOkHttpClient(module, networkMonitorProvider.get());
  }

  public static NetModule_ProvideOkHttpClientFactory create(NetModule module, Provider<NetworkMonitor> networkMonitorProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, networkMonitorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetModule instance, NetworkMonitor networkMonitor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(networkMonitor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
