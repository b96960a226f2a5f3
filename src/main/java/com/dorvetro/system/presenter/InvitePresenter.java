/*
 * Fetches the current user's invite info from ApiService and, on success, passes the result to the
 * view. Errors are left to CommonSubscriber's default handling, since only onNext is overridden.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.UserInviteInfoBean;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;

import javax.inject.Inject;

public class InvitePresenter extends RxPresenter<InviteContract.View> implements InviteContract.Presenter {

    private ApiService mApiService;

    @Inject
    public InvitePresenter(ApiService apiService) {
        this.mApiService = apiService;
    }

    @Override
    public void getUserInviteInfo() {
        addSubscribe(mApiService.getUserInviteInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(),false))
                .subscribeWith(new CommonSubscriber<UserInviteInfoBean>(getView()){
                    @Override
                    public void onNext(UserInviteInfoBean userInviteInfoBean) {
                        // Reaches the view through the inherited mView field, where the other
                        // presenters call getView().
                        mView.getUserInviteInfoSuccess(userInviteInfoBean);
                    }
                }));
    }
}
