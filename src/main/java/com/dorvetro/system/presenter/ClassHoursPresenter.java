package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import javax.inject.Inject;

public class ClassHoursPresenter extends RxPresenter<BaseContract.View> {

    private ApiService mApiService;

    @Inject
    public ClassHoursPresenter(ApiService apiService) {
        mApiService = apiService;
    }
}
