/*
 * Each save variant builds a partial map of profile fields and posts it as JSON through the single
 * saveUserInfo request. The keys are Age, Sex and NameEn, and only the keys put in the map are
 * sent. Success from any variant triggers the same view callback.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.HttpUtils;
import com.dorvetro.system.model.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ChangeUserInfoPresenter extends RxPresenter<ChangeUserInfoContract.View> implements ChangeUserInfoContract.Presenter {

    private ApiService mApiService;

    @Inject
    public ChangeUserInfoPresenter(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void saveUserBirthday(String birthday) {
        Map<String, Object> params = new HashMap<>();
        // The birthday travels under the Age key, so the body holds just that one key.
        params.put("Age", birthday);
        saveUserInfo(params);
    }

    @Override
    public void saveUserName(int sex, String name) {
        Map<String, Object> params = new HashMap<>();
        // For example, sex 1 and name Tom give a JSON object with Sex 1 and NameEn Tom. Key order
        // is not fixed, since HashMap keeps none.
        params.put("Sex", sex);
        params.put("NameEn", name);
        saveUserInfo(params);
    }

    @Override
    public void saveUserData(String name, int sex, String birthday) {
        Map<String, Object> params = new HashMap<>();
        params.put("NameEn", name);
        params.put("Sex", sex);
        params.put("Age", birthday);
        saveUserInfo(params);
    }

    private void saveUserInfo(Map<String, Object> params) {
        // Passes true to handleMyResult, whereas the other presenters shown pass false. The
        // returned UserInfoBean is never read; only its arrival matters.
        addSubscribe(mApiService.saveUserInfo(HttpUtils.getRequestBody(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), true))
                .subscribeWith(new CommonSubscriber<UserInfoBean>(getView()) {
                    @Override
                    public String getLoadingTxt() {
                        return "保存中...";
                    }

                    @Override
                    public boolean isError() {
                        // Returns true, the same as the CommonSubscriber default, so errors are
                        // toasted.
                        return true;
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        getView().onSaveUserInfoSuceess();
                    }
                }));
    }
}
