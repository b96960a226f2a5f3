package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import javax.inject.Inject;

public class LevelPresenterV3 extends RxPresenter<LevelContractV3.View> {

    private ApiService mApiService;

    @Inject
    public LevelPresenterV3(ApiService apiService) {
        mApiService = apiService;
    }
}
