/*
 * Dagger members injector that fills the activity's presenter: create wraps a presenter provider,
 * and injectMembers takes a presenter from it and stores it through BaseActivity's injector.
 */
package com.dorvetro.system.view.activity;

import com.dorvetro.system.presenter.SelectNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectNameActivityV3_MembersInjector implements MembersInjector<SelectNameActivityV3> {
  private final Provider<SelectNamePresenter> mPresenterProvider;

  public SelectNameActivityV3_MembersInjector(Provider<SelectNamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectNameActivityV3> create(Provider<SelectNamePresenter> mPresenterProvider) {
    return new SelectNameActivityV3_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectNameActivityV3 instance) {
    // get is called on each injection, so every instance asks the provider afresh.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
