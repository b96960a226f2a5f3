/*
 * Exercises the data layer with a real LoginPresenter and a minimal LoginContract.View. One test
 * clears the active network and expects a WeChat login to end in error code 0 and a toast. The
 * other checks that RxUtil.handleMyResult passes a response with returncode 0 and no data on as
 * one value followed by completion. setUp takes the ApiService from the application's net
 * component and gives the view a started Activity.
 */
package com.dorvetro.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.ResponseModel;
import com.dorvetro.system.model.util.RxUtil;
import com.dorvetro.system.presenter.LoginContract;
import com.dorvetro.system.presenter.LoginPresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The data layer through a real presenter with a minimal view: a call without network is refused before it leaves. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private ApiService api;
    private final TestView view = new TestView();

    @Before
    public void setUp() throws Exception {
        // Called before the ApiService is fetched; its return value is not kept in this class.
        Screens.server();
        api = AiRoomApplication.getInstance().getNetComponent().getApiService();
        // setup() drives the activity through create, start and resume, so the activity can hand
        // out system services.
        view.activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aCallWithoutNetworkIsRefused() {
        ConnectivityManager cm = (ConnectivityManager) view.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo is how Robolectric's connectivity shadow reports that no connection
        // is active.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginPresenter presenter = new LoginPresenter(api);
        presenter.attachView(view);
        presenter.wechatLogin("openid-unbound");
        // loginError starts at -1, so reading 0 means loginError(int) was called with 0.
        Screens.waitFor(() -> view.loginError == 0);
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSuccessWithoutDataReachesTheSubscriber() {
        // The JSON has no data field, so Gson leaves done.getData() null.
        ResponseModel<Object> done = new Gson().fromJson("{\"returncode\":0,\"message\":\"ok\"}",
                new TypeToken<ResponseModel<Object>>() { }.getType());
        // handleMyResult gets the view and false; test() subscribes, and the response must arrive
        // as exactly one value with a completion, not an error.
        Flowable.just(done).compose(RxUtil.handleMyResult(view, false)).test().assertValueCount(1).assertComplete();
    }

    static class TestView implements LoginContract.View {
        Activity activity;
        /**
         * -1 marks that no error has been reported yet.
         */
        int loginError = -1;

        public Activity getActivity() { return activity; }
        public void showLoading(String msg) { }
        public void hideLoading() { }
        public void loginSucess(Map<String, String> model) { }
        public void loginError(int errorCode) { loginError = errorCode; }
    }
}
