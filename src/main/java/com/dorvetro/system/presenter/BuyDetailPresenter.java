package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import javax.inject.Inject;

public class BuyDetailPresenter extends RxPresenter<BaseContract.View> {

    private ApiService mApiService;

    @Inject
    public BuyDetailPresenter(ApiService apiService) {
        mApiService = apiService;
    }
}
