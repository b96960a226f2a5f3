package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import javax.inject.Inject;

public class ChangePassWordPresenter extends RxPresenter<BaseContract.View> {

    private ApiService mApiService;

    @Inject
    public ChangePassWordPresenter(ApiService apiService) {
        mApiService = apiService;
    }
}
