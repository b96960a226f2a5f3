/*
 * Dagger factory that supplies UserLogoutPresenter objects, each built on an ApiService from the
 * stored Provider.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLogoutPresenter_Factory implements Factory<UserLogoutPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  public UserLogoutPresenter_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserLogoutPresenter get() {
    // Each call asks the provider for an ApiService and returns a newly constructed presenter.
    return new UserLogoutPresenter(apiServiceProvider.get());
  }

  public static UserLogoutPresenter_Factory create(Provider<ApiService> apiServiceProvider) {
    return new UserLogoutPresenter_Factory(apiServiceProvider);
  }

  public static UserLogoutPresenter newInstance(ApiService apiService) {
    // Static path that builds a presenter from the given ApiService without a provider.
    return new UserLogoutPresenter(apiService);
  }
}
