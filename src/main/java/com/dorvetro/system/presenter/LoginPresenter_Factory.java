/*
 * Dagger factory that turns a Provider of ApiService into new LoginPresenter objects.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public LoginPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Pulls an ApiService from the provider on each call and wraps it in a fresh presenter.
    return new LoginPresenter(apiServiceProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LoginPresenter_Factory(apiServiceProvider);
  }

  public static LoginPresenter newInstance(ApiService apiService) {
    // Constructs a presenter directly from the given ApiService.
    return new LoginPresenter(apiService);
  }
}
