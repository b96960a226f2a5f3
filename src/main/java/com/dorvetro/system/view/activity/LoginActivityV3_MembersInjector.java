/*
 * Dagger members injector for LoginActivityV3. Each injectMembers call takes a LoginPresenter from
 * the provider and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dorvetro.system.view.activity;

import com.dorvetro.system.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityV3_MembersInjector implements MembersInjector<LoginActivityV3> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginActivityV3_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivityV3> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivityV3_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivityV3 instance) {
    // get() is called once per injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
