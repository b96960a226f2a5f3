/*
 * Dagger factory producing LoginPhonePresenter objects, each wired to an ApiService from the
 * stored Provider.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPhonePresenter_Factory implements Factory<LoginPhonePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public LoginPhonePresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginPhonePresenter get() {
    // Each call fetches an ApiService from the provider and constructs a new presenter, so no
    // instance is cached here.
    return new LoginPhonePresenter(apiServiceProvider.get());
  }

  public static LoginPhonePresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LoginPhonePresenter_Factory(apiServiceProvider);
  }

  /**
   * Static path that skips the provider and uses the given ApiService.
   */
  public static LoginPhonePresenter newInstance(ApiService apiService) {
    return new LoginPhonePresenter(apiService);
  }
}
