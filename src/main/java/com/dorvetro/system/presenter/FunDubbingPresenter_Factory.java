/*
 * Supplies FunDubbingPresenter instances to Dagger: get builds a new presenter on each call with
 * the ApiService the provider returns at that moment, create wraps a provider, and newInstance
 * builds one from an ApiService passed in directly.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunDubbingPresenter_Factory implements Factory<FunDubbingPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public FunDubbingPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FunDubbingPresenter get() {
    return new FunDubbingPresenter(apiServiceProvider.get());
  }

  public static FunDubbingPresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new FunDubbingPresenter_Factory(apiServiceProvider);
  }

  public static FunDubbingPresenter newInstance(ApiService apiService) {
    return new FunDubbingPresenter(apiService);
  }
}
