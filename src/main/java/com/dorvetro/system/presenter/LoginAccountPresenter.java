/*
 * Sends account login, registration, password reset and check-code requests through the injected
 * ApiService and hands each success to the view. Every method builds one request and composes it
 * with RxUtil.rxSchedulerHelper and then handleMyResult(getView(), true). It then subscribes a
 * CommonSubscriber bound to the view and passes the result of subscribeWith to addSubscribe from
 * RxPresenter. Only login builds its body from a map via HttpUtils; the other three pass strings
 * to ApiService directly. All four subscribers return true from isError.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.ResponseModel;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.HttpUtils;
import com.dorvetro.system.model.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginAccountPresenter extends RxPresenter<LoginAccountContract.View> implements LoginAccountContract.Presenter {

    /**
     * Set by the injecting constructor and used by every request method.
     */
    private ApiService mApiService;

    @Inject
    public LoginAccountPresenter(ApiService apiService) {
        mApiService = apiService;
    }


    @Override
    public void accountLogin(String userName, String password) {
        // HashMap accepts null values, so a null userName or password still goes into the map
        // under its key.
        Map<String, Object> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", password);
        // The first transformer is typed on the ResponseModel wrapper and the second on
        // Map<String, String>, so onNext receives the unwrapped map rather than the ResponseModel.
        addSubscribe(mApiService.login(HttpUtils.getRequestBody(params)).compose(RxUtil.<ResponseModel<Map<String, String>>>rxSchedulerHelper())
                .compose(RxUtil.<Map<String, String>>handleMyResult(getView(),true))
                .subscribeWith(new CommonSubscriber<Map<String, String>>(getView()) {

                    @Override
                    public String getLoadingTxt() {
                        return "登录中...";
                    }

                    @Override
                    public void onNext(Map<String, String> user) {
                        getView().accountLoginResult(user);
                    }

                    @Override
                    public boolean isError() {
                        return true;
                    }
                }));
    }


    @Override
    public void accountRegister(String userName, String password, String checkcode) {
        addSubscribe(mApiService.regUser(userName, password, checkcode).compose(RxUtil.<ResponseModel<Map<String, String>>>rxSchedulerHelper())
                .compose(RxUtil.<Map<String, String>>handleMyResult(getView(),true))
                .subscribeWith(new CommonSubscriber<Map<String, String>>(getView()) {

                    @Override
                    public String getLoadingTxt() {
                        return "注册中...";
                    }

                    @Override
                    public void onNext(Map<String, String> user) {
                        // A successful registration is reported through accountLoginResult, so the
                        // view handles the new account's map the same way as a login.
                        getView().accountLoginResult(user);

                    }

                    @Override
                    public boolean isError() {
                        return true;
                    }
                }));

    }

    @Override
    public void accountReset(String userName, String password, String checkcode) {
        // The response data is typed as Object and ignored; the view only learns that the reset
        // succeeded.
        addSubscribe(mApiService.updatePassword(userName, password, checkcode).compose(RxUtil.<ResponseModel<Object>>rxSchedulerHelper())
                .compose(RxUtil.<Object>handleMyResult(getView(),true))
                .subscribeWith(new CommonSubscriber<Object>(getView()) {
                    @Override
                    public boolean isError() {
                        return true;
                    }

                    @Override
                    public void onNext(Object result) {

                        getView().accountResetResult();
                    }

                }));
    }

    @Override
    public void sendCheckNum(String userName) {
        // This is the same sendCode endpoint that LoginPhonePresenter.checkRetrieve calls; here
        // success goes to sendCheckResult.
        addSubscribe(mApiService.sendCode(userName).compose(RxUtil.<ResponseModel<Object>>rxSchedulerHelper())
                .compose(RxUtil.<Object>handleMyResult(getView(),true))
                .subscribeWith(new CommonSubscriber<Object>(getView()) {
                    @Override
                    public boolean isError() {
                        return true;
                    }

                    @Override
                    public void onNext(Object result) {

                        getView().sendCheckResult();

                    }
                }));
    }
}
