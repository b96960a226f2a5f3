/*
 * Base RxJava subscriber that ties a request to a View. It shows a loading dialog on start, hides
 * it on completion or error, and then toasts an error message. Subclasses write onNext and may
 * override the four hooks to switch these steps off or change the loading text. With a null view,
 * all UI work is skipped.
 */
package com.dorvetro.system.model.util;

import android.app.Activity;
import android.text.TextUtils;

import com.dorvetro.system.model.exception.ApiException;
import com.dorvetro.system.model.exception.NoNetworkException;
import com.dorvetro.system.presenter.BaseContract;
import com.dorvetro.system.util.ToastUtils;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private BaseContract.View mView;

    protected CommonSubscriber(BaseContract.View view) {
        this.mView = view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mView != null && isShowLoading()) {
            mView.showLoading(getLoadingTxt());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Returns before any UI work when no view was given, so errors on a view-less subscriber
        // produce no toast.
        if (mView == null) {
            return;
        }
        if (isHideLoading()) {
            mView.hideLoading();
        }
        if (isError()) {
            Activity activity = mView.getActivity();
            if (activity != null) {
                ToastUtils.showShortToast(activity, getErrorMsg(e));
            }
        }
    }

    @Override
    public void onComplete() {
        if (mView != null && isHideLoading()) {
            mView.hideLoading();
        }
    }

    private String getErrorMsg(Throwable e) {
        // Only ApiException and NoNetworkException carrying a non-empty message show their own
        // text. Any other throwable, or an empty message, falls back to the generic retry message.
        if ((e instanceof ApiException || e instanceof NoNetworkException) && !TextUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        return "请求失败，请稍后重试";
    }

    /**
     * 出错时是否提示错误信息
     */
    public boolean isError() {
        return true;
    }

    /**
     * 开始时是否显示加载框
     */
    public boolean isShowLoading() {
        return true;
    }

    /**
     * 结束时是否关闭加载框
     */
    public boolean isHideLoading() {
        return true;
    }

    /**
     * 加载框文字
     */
    public String getLoadingTxt() {
        return "加载中...";
    }
}
