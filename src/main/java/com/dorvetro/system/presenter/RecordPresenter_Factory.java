/*
 * Dagger factory that creates RecordPresenter objects from a Provider of ApiService.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordPresenter_Factory implements Factory<RecordPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public RecordPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RecordPresenter get() {
    // Takes a fresh ApiService from the provider on each call and builds a new presenter around
    // it.
    return new RecordPresenter(apiServiceProvider.get());
  }

  public static RecordPresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RecordPresenter_Factory(apiServiceProvider);
  }

  public static RecordPresenter newInstance(ApiService apiService) {
    // Builds a presenter straight from a supplied ApiService.
    return new RecordPresenter(apiService);
  }
}
