/*
 * Supplies LevelPresenterV3 instances to Dagger: get builds a new presenter on each call with the
 * provider's current ApiService, create wraps a provider, and newInstance takes an ApiService
 * directly.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelPresenterV3_Factory implements Factory<LevelPresenterV3> {
  private final Provider<ApiService> apiServiceProvider;

  public LevelPresenterV3_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LevelPresenterV3 get() {
    return new LevelPresenterV3(apiServiceProvider.get());
  }

  public static LevelPresenterV3_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LevelPresenterV3_Factory(apiServiceProvider);
  }

  public static LevelPresenterV3 newInstance(ApiService apiService) {
    return new LevelPresenterV3(apiService);
  }
}
