/*
 * Pairs a view that is told of login success or an int error code with a presenter that logs in by
 * openid.
 */
package com.dorvetro.system.presenter;

import java.util.Map;

public interface LoginContract {

	interface View extends BaseContract.View {
		void loginSucess(Map<String,String> model);
		void loginError(int errorCode);
	}

	interface Presenter extends BaseContract.Presenter<LoginContract.View> {
		void wechatLogin(String openid);
	}
}
