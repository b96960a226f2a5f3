/*
 * Dagger factory that creates VideoPresenter objects from a Provider of ApiService.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public VideoPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VideoPresenter get() {
    // Gets an ApiService from the provider on each call and returns a new presenter built on it.
    return new VideoPresenter(apiServiceProvider.get());
  }

  public static VideoPresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new VideoPresenter_Factory(apiServiceProvider);
  }

  public static VideoPresenter newInstance(ApiService apiService) {
    // Builds a presenter directly from the given ApiService.
    return new VideoPresenter(apiService);
  }
}
