/*
 * Gives LoginAccountActivity its presenter: it keeps a Provider, and each injectMembers call takes
 * a presenter from it and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dorvetro.system.view.activity;

import com.dorvetro.system.presenter.LoginAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAccountActivity_MembersInjector implements MembersInjector<LoginAccountActivity> {
  private final Provider<LoginAccountPresenter> mPresenterProvider;

  public LoginAccountActivity_MembersInjector(Provider<LoginAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginAccountActivity> create(
      Provider<LoginAccountPresenter> mPresenterProvider) {
    return new LoginAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginAccountActivity instance) {
    // get() is called once per injection; whether the same instance comes back depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
