/*
 * Profile edit contract: save the birthday alone, sex with name, or all three together, with one
 * success callback for every case.
 */
package com.dorvetro.system.presenter;

public interface ChangeUserInfoContract {

    interface View extends BaseContract.View {
        void onSaveUserInfoSuceess();
    }

    interface Presenter extends BaseContract.Presenter<ChangeUserInfoContract.View> {
        void saveUserBirthday(String birthday);

        void saveUserName(int sex, String name);

        void saveUserData(String name, int sex, String birthday);
    }

}
