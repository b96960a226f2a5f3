/*
 * Walks each sign-in route from LoginActivityV3 and checks where it ends, using JShareInterface's
 * test hooks for WeChat and the server's record of sent codes and issued tokens. Every successful
 * route checks the same three things through assertSignedIn. It must start
 * ChangeUserInfoActivityV3 with direction 7, store the server's token under userToken and set
 * firstReg to whether the account was new. The phone test binds an openid to a phone, so a later
 * WeChat login with that openid succeeds; the account test registers, resets the password and then
 * signs in. The last test checks that agreement links start WebviewActivityV3 and how that screen
 * sets its orientation.
 */
package com.dorvetro.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.InputType;
import android.view.View;

import cn.jiguang.share.android.api.JShareInterface;

import com.dorvetro.server.StandInServer;
import com.dorvetro.system.util.SPUtils;
import com.dorvetro.system.view.activity.ChangeUserInfoActivityV3;
import com.dorvetro.system.view.activity.LoginAccountActivity;
import com.dorvetro.system.view.activity.LoginActivityV3;
import com.dorvetro.system.view.activity.LoginPhoneActivityV3;
import com.dorvetro.system.view.activity.WebviewActivityV3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in from the launcher: WeChat, phone code, account and password, and the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800000011";
    /**
     * Kept so the tests can read the last verification code and the token issued for the phone.
     */
    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Screens.server();
        // Reset before each test, since tests set an openid or read the last share.
        JShareInterface.resetForTest();
    }

    @Test
    public void wechatNotInstalledThenUnboundOpenidGoesToPhoneSignIn() {
        LoginActivityV3 login = Screens.open(LoginActivityV3.class);
        login.findViewById(R.id.v3_login_wechat_btn).performClick();
        // The first click is refused with the agreement toast until mCheck is checked.
        assertEquals("请阅读后勾选下方协议", ShadowToast.getTextOfLatestToast());
        login.mCheck.setChecked(true);
        login.findViewById(R.id.v3_login_wechat_btn).performClick();
        // With no openid set, the app reports WeChat as not installed and starts nothing.
        Screens.waitFor(() -> "未安装微信！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Screens.next(login));

        // This openid is bound to no phone, so the user is sent to phone sign-in with the openid
        // passed on as wechatid.
        JShareInterface.setWechatOpenidForTest("wx-1");
        login.findViewById(R.id.v3_login_wechat_btn).performClick();
        Intent next = started(login);
        assertEquals(LoginPhoneActivityV3.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-1", next.getStringExtra("wechatid"));
        assertEquals("该微信未绑定手机号，请先手机号登录。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneSignInWithWrongThenRightCodeBindsWechat() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("wechatid", "wx-1");
        LoginPhoneActivityV3 phone = Screens.open(LoginPhoneActivityV3.class, intent);
        phone.phone_input.setText(PHONE);
        phone.mCheck.setChecked(true);
        phone.phone_login.performClick();
        // Ends once the server holds a code for the phone and the resend button is disabled for
        // its countdown.
        Screens.waitFor(() -> mServer.lastCode(PHONE) != null && !phone.check_btn.isEnabled());
        assertTrue(phone.check_btn.getText().toString().startsWith("重新获取 "));
        assertEquals("验证码已发送至 " + PHONE, phone.checkPhoneNum.getText().toString());

        // The back control returns to the phone input group; clicking login again asks for a new
        // code, so lastCode is read only after that click.
        phone.findViewById(R.id.v3_loginphone_go_bank).performClick();
        assertEquals(View.VISIBLE, phone.phone_input_group.getVisibility());
        assertEquals(View.GONE, phone.phone_check_group.getVisibility());
        phone.phone_login.performClick();
        String code = mServer.lastCode(PHONE);
        // A code sure to differ from the real one: 1111 when the real code is 0000, otherwise
        // 0000. No button is clicked after setText, yet the wrong-code toast still follows.
        phone.etgCode.setText(code.equals("0000") ? "1111" : "0000");
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        phone.etgCode.setText(code);
        // The first phone sign-in creates the account, so firstReg is true.
        assertSignedIn(started(phone), true);

        LoginActivityV3 login = Screens.open(LoginActivityV3.class);
        login.mCheck.setChecked(true);
        // The openid is now bound to the phone, so WeChat sign-in goes straight through with
        // firstReg false.
        JShareInterface.setWechatOpenidForTest("wx-1");
        login.findViewById(R.id.v3_login_wechat_btn).performClick();
        assertSignedIn(started(login), false);
    }

    @Test
    public void accountRegisterResetWrongPasswordAndSignIn() {
        LoginAccountActivity account = Screens.open(LoginAccountActivity.class);
        // Register mode shows its own title; sendCode fills the phone and code, and mLoginCode
        // takes the new password.
        account.findViewById(R.id.login_account_register).performClick();
        assertEquals("注册", account.title.getText().toString());
        sendCode(account);
        account.mLoginCode.setText("abc123");
        account.mCheck.setChecked(true);
        account.mLoginAccount.performClick();
        assertSignedIn(started(account), true);

        account = Screens.open(LoginAccountActivity.class);
        account.findViewById(R.id.login_account_forget).performClick();
        assertEquals("重置密码", account.title.getText().toString());
        sendCode(account);
        account.mLoginCode.setText("xyz789");
        account.mCheck.setChecked(true);
        account.mLoginAccount.performClick();
        // account is reassigned above, so it is copied into an effectively final local that the
        // lambda can capture.
        LoginAccountActivity reset = account;
        // After the reset the screen returns to its account-and-password mode, which shows in the
        // title.
        Screens.waitFor(() -> "账号密码登录".equals(reset.title.getText().toString()));

        account.mLoginPhone.setText(PHONE);
        // The password set at registration is refused after the reset.
        account.mLoginCode.setText("abc123");
        account.mLoginAccount.performClick();
        Screens.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The eye toggle switches the password field to visible text.
        account.mLoginCheckEye.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, account.mLoginCode.getInputType());
        account.mLoginCode.setText("xyz789");
        account.mLoginAccount.performClick();
        assertSignedIn(started(account), false);
        assertEquals("", SPUtils.getString("password")); // the password is not kept
    }

    @Test
    public void agreementLinksOpenThePageInAWebView() {
        LoginActivityV3 login = Screens.open(LoginActivityV3.class);
        login.findViewById(R.id.v3_login_user_agreement_tx2).performClick();
        Intent page = Screens.next(login);
        assertEquals(WebviewActivityV3.class.getName(), page.getComponent().getClassName());
        LoginAccountActivity account = Screens.open(LoginAccountActivity.class);
        account.mAgreement_tx1.performClick();
        assertEquals(WebviewActivityV3.class.getName(), Screens.next(account).getComponent().getClassName());

        // The intent the agreement link started is reused to open the page, so its gameUrl must be
        // the URL the WebView last loaded.
        WebviewActivityV3 web = Screens.open(WebviewActivityV3.class, page);
        assertEquals(page.getStringExtra("gameUrl"), shadowOf(web.mWebView).getLastLoadedUrl());
        // The agreement page is portrait, while Orientation 0 below gives landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.getRequestedOrientation());
        web.findViewById(R.id.v3_bar_goback).performClick();
        assertTrue(web.isFinishing());
        WebviewActivityV3 game = Screens.open(WebviewActivityV3.class, new Intent().putExtra("gameUrl", "about:blank").putExtra("Orientation", 0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
    }

    /**
     * Enters the phone and asks for a code. Once the button's countdown has disabled it, it types
     * the code the server recorded.
     */
    private void sendCode(LoginAccountActivity account) {
        account.mLoginPhone.setText(PHONE);
        account.mCheckBtn.performClick();
        Screens.waitFor(() -> !account.mCheckBtn.isEnabled());
        account.mLoginCheck.setText(mServer.lastCode(PHONE));
    }

    /**
     * Checks the screen that a successful sign-in starts, along with the saved token and the
     * first-registration flag.
     */
    private void assertSignedIn(Intent next, boolean firstReg) {
        assertEquals(ChangeUserInfoActivityV3.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("direction", 0));
        assertEquals(mServer.tokenOf(PHONE), SPUtils.getString("userToken"));
        assertEquals(firstReg, SPUtils.getBoolean("firstReg"));
    }

    /**
     * Waits until a started activity is queued, then takes it with Screens.next.
     */
    private static Intent started(Activity activity) {
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return Screens.next(activity);
    }
}
