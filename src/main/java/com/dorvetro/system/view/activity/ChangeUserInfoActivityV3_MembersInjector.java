/*
 * Injects ChangeUserInfoActivityV3's presenter. The provider is held from construction. Each
 * injectMembers call takes a presenter from it and passes that, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dorvetro.system.view.activity;

import com.dorvetro.system.presenter.ChangeUserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserInfoActivityV3_MembersInjector implements MembersInjector<ChangeUserInfoActivityV3> {
  private final Provider<ChangeUserInfoPresenter> mPresenterProvider;

  public ChangeUserInfoActivityV3_MembersInjector(
      Provider<ChangeUserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeUserInfoActivityV3> create(
      Provider<ChangeUserInfoPresenter> mPresenterProvider) {
    return new ChangeUserInfoActivityV3_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeUserInfoActivityV3 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
