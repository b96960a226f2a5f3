/*
 * Base for the app's activities. A fixed onCreate sequence lays out the screen, binds views, lets
 * the subclass inject its presenter and attaches it, then hands off to hooks for intent data and
 * view setup. Each activity registers with AppManager on create and unregisters on destroy, and
 * has a non-cancelable ProgressDialog for loading states.
 */
package com.dorvetro.system.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.di.components.ActivityComponent;
import com.dorvetro.system.di.components.DaggerActivityComponent;
import com.dorvetro.system.presenter.BaseContract;

import javax.inject.Inject;

import butterknife.ButterKnife;

public abstract class BaseActivity<T extends BaseContract.Presenter> extends Activity implements BaseContract.View {

    @Inject
    protected T mPresenter;

    protected ProgressDialog loadingDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Must follow setContentView, since ButterKnife binds to the views that the layout has
        // just created.
        ButterKnife.bind(this);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        // Injection has to come before attachView and before initView, since initView may already
        // use mPresenter.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        getIntentData();
        initView();
    }

    protected ActivityComponent getActivityComponent() {
        // Builds a fresh component on every call, taking the network graph from the application
        // singleton.
        return DaggerActivityComponent.builder()
                .netComponent(AiRoomApplication.getInstance().getNetComponent())
                .build();
    }

    protected abstract void initInject();

    protected abstract int getLayoutId();

    public void getIntentData() {
    }

    protected void initView() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading(String msg) {
        // Skips showing a dialog on a window that is going away.
        if (isFinishing()) {
            return;
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, then detaches the presenter from this view
        // before leaving AppManager.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
