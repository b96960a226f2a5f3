/*
 * Contract for the invite screen: the presenter fetches the user's invite info, and the view
 * receives it on success.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.entity.UserInviteInfoBean;

public class InviteContract {

    public interface View extends BaseContract.View {
       void getUserInviteInfoSuccess(UserInviteInfoBean userInviteInfoBean);
    }

    public interface Presenter extends BaseContract.Presenter<View> {
        void getUserInviteInfo();
    }

}
