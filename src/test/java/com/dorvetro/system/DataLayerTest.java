package com.dorvetro.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dorvetro.server.StandInServer;
import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.presenter.LoginAccountContract;
import com.dorvetro.system.presenter.LoginAccountPresenter;
import com.dorvetro.system.presenter.LoginContract;
import com.dorvetro.system.presenter.LoginPhoneContract;
import com.dorvetro.system.presenter.LoginPresenter;
import com.dorvetro.system.presenter.LoginPhonePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The data layer through the real presenters against the stand-in server, with a minimal view. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private StandInServer server;
    private ApiService api;
    private final TestView view = new TestView();

    @Before
    public void setUp() throws Exception {
        server = Screens.server();
        api = AiRoomApplication.getInstance().getNetComponent().getApiService();
        view.activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private String register(String phone, String password) {
        LoginAccountPresenter presenter = new LoginAccountPresenter(api);
        presenter.attachView(view);
        presenter.sendCheckNum(phone);
        Screens.waitFor(() -> view.codeSent);
        presenter.accountRegister(phone, password, server.lastCode(phone));
        Screens.waitFor(() -> view.user != null);
        return view.user.get("userToken");
    }

    @Test
    public void accountLoginRefusesAWrongPasswordThenSignsIn() {
        register("13800000001", "secret1");
        view.user = null;
        LoginAccountPresenter presenter = new LoginAccountPresenter(api);
        presenter.attachView(view);

        presenter.accountLogin("13800000001", "wrong");
        Screens.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(view.user);

        presenter.accountLogin("13800000001", "secret1");
        Screens.waitFor(() -> view.user != null);
        assertEquals("0", view.user.get("code"));
    }

    @Test
    public void phoneLoginWithAWrongCodeShowsTheServersMessage() {
        LoginPhonePresenter presenter = new LoginPhonePresenter(api);
        presenter.attachView(view);
        presenter.checkRetrieve("13800000002");
        Screens.waitFor(() -> view.codeSent);
        String wrong = server.lastCode("13800000002").equals("0000") ? "1111" : "0000";

        presenter.login("13800000002", wrong, null);
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(view.user);
    }

    @Test
    public void anUnboundWechatOpenidAsksForThePhone() {
        LoginPresenter presenter = new LoginPresenter(api);
        presenter.attachView(view);
        presenter.wechatLogin("openid-unbound");
        Screens.waitFor(() -> view.loginError == 1);
        assertNull(view.user);
    }

    @Test
    public void aCallWithoutNetworkIsRefused() {
        ConnectivityManager cm = (ConnectivityManager) view.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginPresenter presenter = new LoginPresenter(api);
        presenter.attachView(view);
        presenter.wechatLogin("openid-unbound");
        Screens.waitFor(() -> view.loginError == 0);
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    static class TestView implements LoginContract.View, LoginPhoneContract.View, LoginAccountContract.View {
        Activity activity;
        Map<String, String> user;
        boolean codeSent;
        int loginError = -1;

        public Activity getActivity() { return activity; }
        public void showLoading(String msg) { }
        public void hideLoading() { }
        public void loginSucess(Map<String, String> model) { user = model; }
        public void loginError(int errorCode) { loginError = errorCode; }
        public void getRetrieveResult() { codeSent = true; }
        public void accountLoginResult(Map<String, String> model) { user = model; }
        public void accountResetResult() { }
        public void sendCheckResult() { codeSent = true; }
    }
}
