/*
 * Supplies InvitePresenter instances to Dagger: get builds a new presenter on each call with the
 * provider's current ApiService, create wraps a provider, and newInstance takes an ApiService
 * directly.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public InvitePresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public InvitePresenter get() {
    return new InvitePresenter(apiServiceProvider.get());
  }

  public static InvitePresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new InvitePresenter_Factory(apiServiceProvider);
  }

  public static InvitePresenter newInstance(ApiService apiService) {
    return new InvitePresenter(apiService);
  }
}
