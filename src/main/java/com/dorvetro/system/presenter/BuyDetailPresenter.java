/*
 * Runs a purchase in three steps: create an order on the server, pay it with PayTask, then check
 * the order and report the student lesson string. Each request is registered through addSubscribe
 * and passes through the shared scheduler and result transformers.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;
import com.pay.PayTask;

import java.util.Map;

import javax.inject.Inject;

public class BuyDetailPresenter extends RxPresenter<BuyDetailContract.View> implements BuyDetailContract.Presenter {

    private ApiService mApiService;

    @Inject
    public BuyDetailPresenter(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void buy(int productId) {
        addSubscribe(mApiService.createOrder(productId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<Map<String, String>>(getView()) {
                    @Override
                    public void onNext(Map<String, String> order) {
                        // The orderId from the create response drives both payment and the check.
                        // A false result from PayTask.pay ends the flow with payFail, and no check
                        // is sent.
                        if (PayTask.pay(order.get("orderId"))) {
                            checkOrder(order.get("orderId"));
                        } else {
                            getView().payFail();
                        }
                    }
                }));
    }

    private void checkOrder(String orderId) {
        addSubscribe(mApiService.checkOrder(orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<Map<String, String>>(getView()) {
                    @Override
                    public void onNext(Map<String, String> result) {
                        // Passes the studentLesson entry of the check response, which is null if
                        // the map lacks that key.
                        getView().buySuccess(result.get("studentLesson"));
                    }
                }));
    }
}
