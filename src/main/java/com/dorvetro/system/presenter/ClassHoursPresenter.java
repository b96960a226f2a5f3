/*
 * Requests class hours and forwards the resulting ClassHoursBean to the view. Loading and error
 * toasts use the CommonSubscriber defaults.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.ClassHoursBean;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;

import javax.inject.Inject;

public class ClassHoursPresenter extends RxPresenter<ClassHoursContract.View> implements ClassHoursContract.Presenter {

    private ApiService mApiService;

    @Inject
    public ClassHoursPresenter(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void getClassHours() {
        // Each call starts a new request registered with addSubscribe, so calling twice runs two
        // requests and can deliver two results.
        addSubscribe(mApiService.getClassHours()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<ClassHoursBean>(getView()) {
                    @Override
                    public void onNext(ClassHoursBean classHoursBean) {
                        getView().showClassHours(classHoursBean);
                    }
                }));
    }
}
