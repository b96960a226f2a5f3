/*
 * Wraps three phone-based requests: checkRetrieve calls sendCode, checkCodeByPhone checks a phone
 * and code, and userLogoutApprove calls userLogout with both. Each passes true to handleMyResult,
 * where the other presenters pass false, and each returns true from isError. Each success calls a
 * view method with no arguments and discards the reply. The presenter enforces no order among the
 * three calls.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;

import javax.inject.Inject;

public class UserLogoutPresenter extends RxPresenter<UserLogoutContract.View> implements UserLogoutContract.Presenter {

    private ApiService mApiService;

    @Inject
    public UserLogoutPresenter(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void userLogoutApprove(String phone, String code) {
        // The reply is discarded; getUserLogoutResult only signals success.
        addSubscribe(mApiService.userLogout(phone, code)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), true))
                .subscribeWith(new CommonSubscriber<Object>(getView()) {
                    @Override
                    public boolean isError() {
                        return true;
                    }

                    @Override
                    public void onNext(Object o) {
                        getView().getUserLogoutResult();
                    }
                }));
    }

    @Override
    public void checkRetrieve(String phone) {
        // Only the phone is sent, through ApiService.sendCode, and success is reported through
        // getRetrieveResult.
        addSubscribe(mApiService.sendCode(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), true))
                .subscribeWith(new CommonSubscriber<Object>(getView()) {
                    @Override
                    public boolean isError() {
                        return true;
                    }

                    @Override
                    public void onNext(Object o) {
                        getView().getRetrieveResult();
                    }
                }));
    }

    @Override
    public void checkCodeByPhone(String phone, String code) {
        // Success reaches getCheckCodeByPhoneResult with no data from the reply.
        addSubscribe(mApiService.checkCodeByPhone(phone, code)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), true))
                .subscribeWith(new CommonSubscriber<Object>(getView()) {
                    @Override
                    public boolean isError() {
                        return true;
                    }

                    @Override
                    public void onNext(Object o) {
                        getView().getCheckCodeByPhoneResult();
                    }
                }));
    }
}
