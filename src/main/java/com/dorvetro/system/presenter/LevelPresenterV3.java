/*
 * Loads the level list and submits the student's chosen level through ApiService, reporting each
 * success to the attached view. Both requests share the same scheduler and result handling and are
 * registered with addSubscribe, so detaching the view disposes them.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.LevelListBean;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class LevelPresenterV3 extends RxPresenter<LevelContractV3.View> implements LevelContractV3.Presenter {

    private ApiService mApiService;

    @Inject
    public LevelPresenterV3(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void getLeveInfoList() {
        addSubscribe(mApiService.getLeveInfoList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<List<LevelListBean>>(getView()) {
                    @Override
                    public void onNext(List<LevelListBean> list) {
                        getView().onGetLevelListSuccess(list);
                    }
                }));
    }

    @Override
    public void updateStudentLevel(int levelId) {
        // levelId is sent as given; the reply is discarded, and onUpdateLevelSuccess receives no
        // data.
        addSubscribe(mApiService.updateStudentLevel(levelId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        getView().onUpdateLevelSuccess();
                    }
                }));
    }
}
