/*
 * Reports a class preview as finished by sending the class id to updatePreViewStatus, without
 * calling any view method afterwards. The request is composed with RxUtil.rxSchedulerHelper and
 * handleMyResult(getView(), false) and kept through addSubscribe.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.ResponseModel;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;

import javax.inject.Inject;

public class VideoPresenter extends RxPresenter<VideoContract.View> implements VideoContract.Presenter {

    private ApiService mApiService;

    @Inject
    public VideoPresenter(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void finshClassPreview(int classId) {

        addSubscribe(mApiService.updatePreViewStatus(classId).compose(RxUtil.<ResponseModel<Object>>rxSchedulerHelper())
                .compose(RxUtil.<Object>handleMyResult(getView(),false))
                .subscribeWith(new CommonSubscriber<Object>(getView()) {

                    // All three hooks here return false. This is the only subscriber in these
                    // presenters that overrides the show-loading and hide-loading hooks.
                    @Override
                    public boolean isError() {
                        return false;
                    }

                    @Override
                    public boolean isHideLoading() {
                        return false;
                    }

                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    // Left empty: the response data is discarded and no view method is called.
                    @Override
                    public void onNext(Object s) {
                    }
                }));

    }
}
