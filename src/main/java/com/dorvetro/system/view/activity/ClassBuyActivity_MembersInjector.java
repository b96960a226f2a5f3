/*
 * Injects ClassBuyActivity's presenter: create wraps a Provider, and injectMembers stores one
 * ClassBuyPresenter from it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dorvetro.system.view.activity;

import com.dorvetro.system.presenter.ClassBuyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassBuyActivity_MembersInjector implements MembersInjector<ClassBuyActivity> {
  private final Provider<ClassBuyPresenter> mPresenterProvider;

  public ClassBuyActivity_MembersInjector(Provider<ClassBuyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassBuyActivity> create(
      Provider<ClassBuyPresenter> mPresenterProvider) {
    return new ClassBuyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassBuyActivity instance) {
    // get runs once per injection, so whether activities share a presenter depends on the
    // Provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
