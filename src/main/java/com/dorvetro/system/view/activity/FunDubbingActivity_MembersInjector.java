/*
 * Supplies FunDubbingActivity's presenter through Dagger: injectMembers takes a
 * FunDubbingPresenter from the stored provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which assigns it on the activity.
 */
package com.dorvetro.system.view.activity;

import com.dorvetro.system.presenter.FunDubbingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FunDubbingActivity_MembersInjector implements MembersInjector<FunDubbingActivity> {
  private final Provider<FunDubbingPresenter> mPresenterProvider;

  public FunDubbingActivity_MembersInjector(Provider<FunDubbingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the provider is kept and queried once
   * per injectMembers call.
   */
  public static MembersInjector<FunDubbingActivity> create(
      Provider<FunDubbingPresenter> mPresenterProvider) {
    return new FunDubbingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FunDubbingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
