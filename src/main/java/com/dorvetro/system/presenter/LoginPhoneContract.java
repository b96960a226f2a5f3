/*
 * Pairs a phone login view and presenter. Login takes a phone, a code and an optional third code,
 * and checkRetrieve requests a code whose success reaches getRetrieveResult.
 */
package com.dorvetro.system.presenter;

import java.util.Map;

public interface LoginPhoneContract {

    interface View extends BaseContract.View {
        void loginSucess(Map<String,String> model);

        void getRetrieveResult();

    }


    interface Presenter extends BaseContract.Presenter<LoginPhoneContract.View> {
        void login(String phone,String code,String thirdCode);

        void checkRetrieve(String phone);
    }

}
