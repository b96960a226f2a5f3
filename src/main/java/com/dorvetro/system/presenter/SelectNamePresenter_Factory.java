/*
 * Dagger factory that supplies SelectNamePresenter objects, each built on an ApiService from the
 * stored Provider.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectNamePresenter_Factory implements Factory<SelectNamePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public SelectNamePresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SelectNamePresenter get() {
    // Each call asks the provider for an ApiService and returns a newly constructed presenter.
    return new SelectNamePresenter(apiServiceProvider.get());
  }

  public static SelectNamePresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SelectNamePresenter_Factory(apiServiceProvider);
  }

  public static SelectNamePresenter newInstance(ApiService apiService) {
    // Static path that builds a presenter from the given ApiService without a provider.
    return new SelectNamePresenter(apiService);
  }
}
