package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import javax.inject.Inject;

public class ScorePresenter extends RxPresenter<ScoreContract.View> {

    private ApiService mApiService;

    @Inject
    public ScorePresenter(ApiService apiService) {
        mApiService = apiService;
    }
}
