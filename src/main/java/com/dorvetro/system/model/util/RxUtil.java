/*
 * Reusable Flowable transformers for API calls. One moves subscription onto the io scheduler and
 * delivery onto the Android main thread. Another unwraps a ResponseModel by its return code, and
 * the one-argument overload passes the stream through unchanged.
 */
package com.dorvetro.system.model.util;

import android.app.Activity;
import android.text.TextUtils;

import com.dorvetro.system.model.entity.ResponseModel;
import com.dorvetro.system.model.exception.ApiException;
import com.dorvetro.system.presenter.BaseContract;
import com.dorvetro.system.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * 统一线程处理：io 线程请求，主线程回调
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        // Only operators after observeOn run on the main thread, so apply this after any mapping
        // that should stay off it.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 统一返回结果处理：returncode 为 0 时取出 data，否则以服务器的 message 报错
     *
     * @param isShowSuccessMsg 成功时是否提示服务器的 message
     */
    public static <T> FlowableTransformer<ResponseModel<T>, T> handleMyResult(final BaseContract.View view, final boolean isShowSuccessMsg) {
        return upstream -> upstream.flatMap(model -> {
            if (model.getReturncode() == 0) {
                // A toast needs a non-null view with a live activity and a non-empty message; if
                // any is missing the toast is skipped silently.
                if (isShowSuccessMsg && view != null && !TextUtils.isEmpty(model.getMessage())) {
                    Activity activity = view.getActivity();
                    if (activity != null) {
                        ToastUtils.showShortToast(activity, model.getMessage());
                    }
                }
                // RxJava 2 rejects null items, so null data becomes a bare Object and the stream
                // still emits exactly once.
                return Flowable.just(model.getData() != null ? model.getData() : (T) new Object());
            }
            // A non-zero code ends the stream with onError, carrying the server message.
            return Flowable.error(new ApiException(model.getMessage()));
        });
    }

    /**
     * 不拆包，原样返回 ResponseModel（由调用方判断 returncode）
     */
    public static <T> FlowableTransformer<T, T> handleMyResult(final BaseContract.View view) {
        return upstream -> upstream;
    }
}
