/*
 * Purchase contract: the presenter buys a product by id, and the view hears of payment failure or
 * of success with a student lesson string.
 */
package com.dorvetro.system.presenter;

public interface BuyDetailContract {

    interface View extends BaseContract.View {
        void payFail();

        void buySuccess(String studentLesson);
    }

    interface Presenter extends BaseContract.Presenter<BuyDetailContract.View> {
        void buy(int productId);
    }

}
