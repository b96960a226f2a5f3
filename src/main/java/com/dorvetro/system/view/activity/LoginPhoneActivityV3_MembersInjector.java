/*
 * Dagger members injector for LoginPhoneActivityV3. Each injectMembers call takes a
 * LoginPhonePresenter from the provider and hands it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dorvetro.system.view.activity;

import com.dorvetro.system.presenter.LoginPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneActivityV3_MembersInjector implements MembersInjector<LoginPhoneActivityV3> {
  private final Provider<LoginPhonePresenter> mPresenterProvider;

  public LoginPhoneActivityV3_MembersInjector(Provider<LoginPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginPhoneActivityV3> create(
      Provider<LoginPhonePresenter> mPresenterProvider) {
    return new LoginPhoneActivityV3_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginPhoneActivityV3 instance) {
    // A fresh get() is made on each injection, so sharing of presenters follows the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
