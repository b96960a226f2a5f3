/*
 * Supplies GrowthSystemPresenter instances to Dagger: get builds a new presenter on each call with
 * the ApiService the provider returns at that moment, create wraps a provider, and newInstance
 * builds one from an ApiService passed in directly.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowthSystemPresenter_Factory implements Factory<GrowthSystemPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public GrowthSystemPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GrowthSystemPresenter get() {
    return new GrowthSystemPresenter(apiServiceProvider.get());
  }

  public static GrowthSystemPresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new GrowthSystemPresenter_Factory(apiServiceProvider);
  }

  public static GrowthSystemPresenter newInstance(ApiService apiService) {
    return new GrowthSystemPresenter(apiService);
  }
}
