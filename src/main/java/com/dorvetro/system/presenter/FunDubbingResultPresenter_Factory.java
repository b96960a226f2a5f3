/*
 * Supplies FunDubbingResultPresenter instances to Dagger: get builds a new presenter on each call
 * with the ApiService the provider returns at that moment, create wraps a provider, and
 * newInstance builds one from an ApiService passed in directly.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunDubbingResultPresenter_Factory implements Factory<FunDubbingResultPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public FunDubbingResultPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FunDubbingResultPresenter get() {
    return new FunDubbingResultPresenter(apiServiceProvider.get());
  }

  public static FunDubbingResultPresenter_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new FunDubbingResultPresenter_Factory(apiServiceProvider);
  }

  public static FunDubbingResultPresenter newInstance(ApiService apiService) {
    return new FunDubbingResultPresenter(apiService);
  }
}
