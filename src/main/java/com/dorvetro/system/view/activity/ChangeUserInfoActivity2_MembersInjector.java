/*
 * Injects ChangeUserInfoActivity2's presenter. The provider is kept from construction. Each
 * injectMembers call asks the provider for a presenter and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dorvetro.system.view.activity;

import com.dorvetro.system.presenter.ChangeUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserInfoActivity2_MembersInjector implements MembersInjector<ChangeUserInfoActivity2> {
  private final Provider<ChangeUserInfoPresenter> mPresenterProvider;

  public ChangeUserInfoActivity2_MembersInjector(
      Provider<ChangeUserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeUserInfoActivity2> create(
      Provider<ChangeUserInfoPresenter> mPresenterProvider) {
    return new ChangeUserInfoActivity2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeUserInfoActivity2 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
