/*
 * Fetches the record data for one class id through the injected ApiService and passes the
 * RecordsBean to the view's grid update. The request goes through RxUtil.rxSchedulerHelper and
 * then handleMyResult with false. Its subscriber, kept by addSubscribe, returns false from
 * isError, whereas the account login presenter's subscribers return true.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.RecordsBean;
import com.dorvetro.system.model.entity.ResponseModel;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;

import javax.inject.Inject;

public class RecordPresenter extends RxPresenter<RecordContract.View> implements RecordContract.Presenter {

    private ApiService mApiService;

    @Inject
    public RecordPresenter(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void getClassRecordData(int classId) {

        addSubscribe(mApiService.getClassRecordData(classId).compose(RxUtil.<ResponseModel<RecordsBean>>rxSchedulerHelper())
                .compose(RxUtil.<RecordsBean>handleMyResult(getView(),false))
                .subscribeWith(new CommonSubscriber<RecordsBean>(getView()) {

                    @Override
                    public boolean isError() {
                        return false;
                    }

                    @Override
                    public void onNext(RecordsBean result) {

                        // Receives the RecordsBean already unwrapped from ResponseModel, as the
                        // handleMyResult type argument shows.
                        getView().updateGridViewData(result);

                    }
                }));
    }




}
