/*
 * Base presenter that holds the attached view and collects subscriptions; detachView clears the
 * view and disposes every subscription added since the last detach.
 */
package com.dorvetro.system.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxPresenter<V extends BaseContract.View> implements BaseContract.Presenter<V> {

    protected V mView;

    private CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            // Nulled after disposal so a later addSubscribe creates a fresh container; a disposed
            // CompositeDisposable would dispose any newly added subscription at once.
            mCompositeDisposable = null;
        }
    }

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }

    public V getView() {
        return mView;
    }
}
