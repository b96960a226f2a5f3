/*
 * Dagger factory that builds LoginAccountPresenter instances from a Provider of ApiService.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginAccountPresenter_Factory implements Factory<LoginAccountPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public LoginAccountPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginAccountPresenter get() {
    // Asks the provider for an ApiService on every call and returns a fresh presenter each time.
    return new LoginAccountPresenter(apiServiceProvider.get());
  }

  public static LoginAccountPresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LoginAccountPresenter_Factory(apiServiceProvider);
  }

  public static LoginAccountPresenter newInstance(ApiService apiService) {
    // Builds a presenter from an ApiService given directly, without any provider.
    return new LoginAccountPresenter(apiService);
  }
}
