/*
 * Injects ClassListActivityV3's presenter: create wraps a Provider, and injectMembers stores one
 * ClassListPresenterV3 from it through BaseActivity_MembersInjector.injectMPresenter, as for the
 * other activities.
 */
package com.dorvetro.system.view.activity;

import com.dorvetro.system.presenter.ClassListPresenterV3;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassListActivityV3_MembersInjector implements MembersInjector<ClassListActivityV3> {
  private final Provider<ClassListPresenterV3> mPresenterProvider;

  public ClassListActivityV3_MembersInjector(Provider<ClassListPresenterV3> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassListActivityV3> create(
      Provider<ClassListPresenterV3> mPresenterProvider) {
    return new ClassListActivityV3_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassListActivityV3 instance) {
    // One get call per injection; sharing of presenter instances depends on the Provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
