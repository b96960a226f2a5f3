/*
 * Fetches the product list on each call and hands the whole ProductInfosBean to the view. Loading
 * and error toasts come from CommonSubscriber; the isError override returns true, the same as the
 * default.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.ProductInfosBean;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;

import javax.inject.Inject;

public class ClassBuyPresenter extends RxPresenter<ClassBuyContract.View> implements ClassBuyContract.Presenter {

    private ApiService mApiService;

    @Inject
    public ClassBuyPresenter(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void getProductList() {
        addSubscribe(mApiService.getProductList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<ProductInfosBean>(getView()) {
                    @Override
                    public boolean isError() {
                        return true;
                    }

                    @Override
                    public void onNext(ProductInfosBean productInfosBean) {
                        // The bean is passed as received, so a null product list inside it reaches
                        // the view unchanged.
                        getView().getProductListSuccess(productInfosBean);
                    }
                }));
    }
}
