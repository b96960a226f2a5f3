/*
 * Logs in with an openid through wechatLogin and reports success or one of two error codes to the
 * view. handleMyResult is called with only the view and is typed on ResponseModel itself, so
 * onNext gets the whole response rather than just its data.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.ResponseModel;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;

import java.util.Map;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

	private ApiService mApiService;

	@Inject
	public LoginPresenter(ApiService apiService) {
		this.mApiService = apiService;
	}

	@Override
	public void wechatLogin(String openid) {
		addSubscribe(mApiService.wechatLogin(openid)
				.compose(RxUtil.<ResponseModel<Object>>rxSchedulerHelper())
				.compose(RxUtil.<ResponseModel<Object>>handleMyResult(getView()))
				.subscribeWith(new CommonSubscriber<ResponseModel<Object>>(getView()) {
					@Override
					public void onNext(ResponseModel<Object> model) {
						// A return code of 99 becomes loginError(1). Any other code counts as
						// success, and the response data is passed on as a string map.
						if(model.getReturncode() == 99) {
							mView.loginError(1);
						} else {
							mView.loginSucess((Map<String,String>) model.getData());
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// Runs after the superclass handling. A stream failure gives
						// loginError(0), which keeps it apart from the code 99 case.
						mView.loginError(0);
					}

                    @Override
                    public String getLoadingTxt() {
                        return "登录中...";
                    }
                }));
	}
}
