/*
 * Product list contract: the presenter requests products, and the view receives the whole
 * ProductInfosBean.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.entity.ProductInfosBean;

public interface ClassBuyContract {

    interface View extends BaseContract.View {
        void getProductListSuccess(ProductInfosBean productInfosBean);
    }

    interface Presenter extends BaseContract.Presenter<ClassBuyContract.View> {
        void getProductList();
    }

}
