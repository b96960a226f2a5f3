/*
 * Sends a password change request with the old and new passwords and tells the view it succeeded
 * once a result arrives. All CommonSubscriber defaults apply except the loading text.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;

import javax.inject.Inject;

public class ChangePassWordPresenter extends RxPresenter<ChangePassWordContract.View> implements ChangePassWordContract.Presenter {

    private ApiService mApiService;

    @Inject
    public ChangePassWordPresenter(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void changePassWord(String oldPassword, String newPassword) {
        addSubscribe(mApiService.changePassword(oldPassword, newPassword)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<Object>(getView()) {
                    @Override
                    public String getLoadingTxt() {
                        // Shows a "modifying" message in place of the default loading text while
                        // the request runs.
                        return "修改中...";
                    }

                    @Override
                    public void onNext(Object o) {
                        getView().changePassWordSucess();
                    }
                }));
    }
}
