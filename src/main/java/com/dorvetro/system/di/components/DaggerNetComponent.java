/*
 * Builds the network object graph from a NetModule, in one chain of providers: Context feeds
 * NetworkMonitor, which feeds OkHttpClient, then Retrofit, then ApiService. Each link is wrapped
 * in DoubleCheck, so within one component every object in that chain is made once, on first
 * request, and the same instance is returned afterwards. getDownLoadFileImpl is outside that chain
 * and calls into the module directly on every call.
 */
package com.dorvetro.system.di.components;

import android.content.Context;

import com.dorvetro.system.di.modules.NetModule;
import com.dorvetro.system.di.modules.NetModule_ProvideApiServiceFactory;
import com.dorvetro.system.di.modules.NetModule_ProvideContextFactory;
import com.dorvetro.system.di.modules.NetModule_ProvideDownLoadFileImplFactory;
import com.dorvetro.system.di.modules.NetModule_ProvideNetworkMonitorFactory;
import com.dorvetro.system.di.modules.NetModule_ProvideOkHttpClientFactory;
import com.dorvetro.system.di.modules.NetModule_ProvideRetrofitFactory;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.util.BaseDownLoadFileImpl;
import com.dorvetro.system.util.NetworkMonitor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetComponent implements NetComponent {
  /**
   * Kept only for getDownLoadFileImpl. The providers hold their own reference to the module.
   */
  private final NetModule netModule;

  /**
   * Set once in initialize() and never reassigned, so the cached instances last as long as this
   * component.
   */
  private Provider<Context> provideContextProvider;

  private Provider<NetworkMonitor> provideNetworkMonitorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private DaggerNetComponent(NetModule netModuleParam) {
    this.netModule = netModuleParam;
    // initialize() has to run here, before any getter can be reached, or every provider field
    // would still be null.
    initialize(netModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider made on the line before, so these lines must stay in this
   * order. Asking for ApiService pulls Retrofit, then OkHttpClient, NetworkMonitor and Context,
   * each created at most once.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final NetModule netModuleParam) {
    this.provideContextProvider = DoubleCheck.provider(NetModule_ProvideContextFactory.create(netModuleParam));
    this.provideNetworkMonitorProvider = DoubleCheck.provider(NetModule_ProvideNetworkMonitorFactory.create(netModuleParam, provideContextProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam, provideNetworkMonitorProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModuleParam, provideOkHttpClientProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(NetModule_ProvideApiServiceFactory.create(netModuleParam, provideRetrofitProvider));
  }

  @Override
  public ApiService getApiService() {
    // getApiService, getOkHttp and getRetrofit all read from the same cached chain. The
    // OkHttpClient they return is the one inside the Retrofit behind the ApiService.
    return provideApiServiceProvider.get();
  }

  @Override
  public OkHttpClient getOkHttp() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public BaseDownLoadFileImpl getDownLoadFileImpl() {
    // Not cached here. NetModule's provider method runs again on every call.
    return NetModule_ProvideDownLoadFileImplFactory.provideDownLoadFileImpl(netModule);
  }

  public static final class Builder {
    private NetModule netModule;

    private Builder() {
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public NetComponent build() {
      // Throws if netModule(...) was never called. Each build() makes a separate component whose
      // chain is created again from scratch.
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      return new DaggerNetComponent(netModule);
    }
  }
}
