/*
 * Injectable presenter built on RxPresenter that adds no methods of its own, so Dagger can supply
 * it.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;

import javax.inject.Inject;

public class ClassRemindPresenter extends RxPresenter<BaseContract.View> {

    @Inject
    public ClassRemindPresenter(ApiService apiService) {
    }
}
