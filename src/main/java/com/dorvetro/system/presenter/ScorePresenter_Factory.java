/*
 * Dagger factory that creates ScorePresenter objects from a Provider of ApiService.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScorePresenter_Factory implements Factory<ScorePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public ScorePresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ScorePresenter get() {
    // Fetches an ApiService from the provider on each call and returns a new presenter built on
    // it.
    return new ScorePresenter(apiServiceProvider.get());
  }

  public static ScorePresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ScorePresenter_Factory(apiServiceProvider);
  }

  public static ScorePresenter newInstance(ApiService apiService) {
    // Builds a presenter straight from a supplied ApiService.
    return new ScorePresenter(apiService);
  }
}
