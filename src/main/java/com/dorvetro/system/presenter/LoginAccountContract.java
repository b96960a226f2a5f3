/*
 * Pairs a view with a presenter for account login, registration, password reset and check-code
 * sending. In LoginAccountPresenter each presenter call is answered by one of the view's
 * callbacks.
 */
package com.dorvetro.system.presenter;

import java.util.Map;

public interface LoginAccountContract {

    interface View extends BaseContract.View {
        /**
         * Used for both login and registration in LoginAccountPresenter.
         */
        void accountLoginResult(Map<String, String> user);
        void accountResetResult();
        void sendCheckResult();
    }


    interface Presenter extends BaseContract.Presenter<LoginAccountContract.View> {
        void accountLogin(String userName, String password);
        void accountRegister(String userName,String password,String checkcode);
        void accountReset(String userName,String password,String checkcode);
        void sendCheckNum(String userName);
    }

}
