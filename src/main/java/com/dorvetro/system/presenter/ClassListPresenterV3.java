package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import javax.inject.Inject;

public class ClassListPresenterV3 extends RxPresenter<BaseContract.View> {

    private ApiService mApiService;

    @Inject
    public ClassListPresenterV3(ApiService apiService) {
        mApiService = apiService;
    }
}
