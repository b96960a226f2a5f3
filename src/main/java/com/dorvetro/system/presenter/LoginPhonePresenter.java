/*
 * Logs in by phone and code, and requests a check code, through the injected ApiService, calling
 * the view back on success. Both requests pass through RxUtil.rxSchedulerHelper and handleMyResult
 * and end in a CommonSubscriber kept by addSubscribe. Login passes false to handleMyResult, while
 * checkRetrieve passes true. Neither subscriber overrides isError.
 */
package com.dorvetro.system.presenter;

import android.text.TextUtils;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.ResponseModel;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.HttpUtils;
import com.dorvetro.system.model.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginPhonePresenter extends RxPresenter<LoginPhoneContract.View> implements LoginPhoneContract.Presenter {

    private ApiService mApiService;

    @Inject
    public LoginPhonePresenter(ApiService apiService) {
        mApiService = apiService;
    }


    @Override
    public void login(String phone, String code, String thirdCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserName", phone);
        params.put("Code", code);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the body with only
        // UserName and Code; a value such as "abc" adds a ThirdCode entry.
        if (!TextUtils.isEmpty(thirdCode)) params.put("ThirdCode", thirdCode);
        addSubscribe(mApiService.LoginByPhone(HttpUtils.getRequestBody(params)).compose(RxUtil.<ResponseModel<Map<String, String>>>rxSchedulerHelper())
                .compose(RxUtil.<Map<String,String>>handleMyResult(getView(),false))
                .subscribeWith(new CommonSubscriber<Map<String, String>>(getView()) {

                    @Override
                    public String getLoadingTxt() {
                        return "登录中...";
                    }


                    @Override
                    public void onNext(Map<String, String> result) {

                        //登录成功
                        getView().loginSucess(result);
                    }
                }));
    }



    @Override
    public void checkRetrieve(String phone) {

        // No body map is built here: the phone string goes straight to sendCode, and the returned
        // data is ignored.
        addSubscribe(mApiService.sendCode(phone).compose(RxUtil.<ResponseModel<Object>>rxSchedulerHelper())
                .compose(RxUtil.<Object>handleMyResult(getView(),true))
                .subscribeWith(new CommonSubscriber<Object>(getView()) {

                    @Override
                    public void onNext(Object result) {

                        getView().getRetrieveResult();
                    }
                }));
    }
}
