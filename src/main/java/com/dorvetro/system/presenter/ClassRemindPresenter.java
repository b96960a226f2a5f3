package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import javax.inject.Inject;

public class ClassRemindPresenter extends RxPresenter<BaseContract.View> {

    private ApiService mApiService;

    @Inject
    public ClassRemindPresenter(ApiService apiService) {
        mApiService = apiService;
    }
}
