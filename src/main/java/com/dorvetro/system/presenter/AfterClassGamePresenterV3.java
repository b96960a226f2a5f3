/*
 * Presenter with an injectable constructor that takes an ApiService but keeps no reference to it
 * and defines no requests.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import javax.inject.Inject;

public class AfterClassGamePresenterV3 extends RxPresenter<BaseContract.View> {

    @Inject
    public AfterClassGamePresenterV3(ApiService apiService) {
    }
}
