/*
 * Declares three presenter calls keyed by phone, two of which also take a code, and three view
 * callbacks that take no arguments.
 */
package com.dorvetro.system.presenter;

public interface UserLogoutContract {

    interface View extends BaseContract.View {
        void getUserLogoutResult();
        void getRetrieveResult();
        void getCheckCodeByPhoneResult();
    }


    interface Presenter extends BaseContract.Presenter<UserLogoutContract.View> {
        void userLogoutApprove(String phone,String code);

        void checkRetrieve(String phone);

        void checkCodeByPhone(String phone,String code);
    }

}
