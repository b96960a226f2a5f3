/*
 * Password change contract: the presenter sends the old and new passwords, and the view is told
 * only of success.
 */
package com.dorvetro.system.presenter;

public interface ChangePassWordContract {

    interface View extends BaseContract.View {
        void changePassWordSucess();
    }


    interface Presenter extends BaseContract.Presenter<ChangePassWordContract.View> {
        void changePassWord(String oldPassword, String newPassword);
    }

}
