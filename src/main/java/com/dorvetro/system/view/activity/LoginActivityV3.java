/*
 * Entry login screen that sends the user to phone or account login, opens agreement pages in a web
 * view, or runs WeChat authorization through JShare. The WeChat path is gated on the agreement
 * checkbox. loginbtn starts authorization, mAuthListener receives the openid and passes it to the
 * presenter's wechatLogin on the UI thread, and the presenter answers through loginSucess or
 * loginError. The openid field is the state shared across that round trip: loginError forwards it
 * to LoginPhoneActivityV3 as the wechatid extra, and that screen passes it along with its phone
 * login.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.presenter.LoginContract;
import com.dorvetro.system.presenter.LoginPresenter;
import com.dorvetro.system.util.SPUtils;
import com.dorvetro.system.util.ToastUtils;

import java.util.Map;

public class LoginActivityV3 extends BaseActivity<LoginPresenter> implements LoginContract.View {
    public static final String TAG = "LoginActivityV3";
    /**
     * Set only by a completed authorization callback and null until then; loginError reads it, so
     * it holds the openid from the last authorization.
     */
    public String openid;
    /**
     * Agreement checkbox, assigned by LoginActivityV3_ViewBinding. Only the WeChat branch checks
     * it; the phone and account buttons open their screens regardless.
     */
    @BindView(R.id.v3_login_user_agreement_check)
    public CheckBox mCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_v3;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
    /**
     * Shared click handler that dispatches on the clicked view's id. Two ids share the
     * account-login branch, and ids not listed fall through to default and do nothing.
     */
    public void loginbtn(View view) {
        switch (view.getId()) {
            case R.id.v3_login_phone_btn: // 手机号登陆
                Intent intent = new Intent(this, LoginPhoneActivityV3.class);
                startActivity(intent);
                break;
            case R.id.v3_login_account_line:
            case R.id.v3_login_account: // 账号登陆
                Intent intent2 = new Intent(this, LoginAccountActivity.class);
                startActivity(intent2);
                break;
            case R.id.v3_login_wechat_btn: // 微信登陆
                // The WeChat path returns early with a toast until the agreement box is ticked.
                if (!mCheck.isChecked()) {
                    ToastUtils.showShortToast(this, "请阅读后勾选下方协议");
                    return;
                }
                // Any existing WeChat authorization is removed first, with no listener, so the
                // authorize call below does not run on top of an earlier one; its result reaches
                // mAuthListener.
                if (JShareInterface.isAuthorize(Wechat.Name)) {
                    JShareInterface.removeAuthorize(Wechat.Name, null);

                }
                JShareInterface.authorize(Wechat.Name, mAuthListener);

                break;
            case R.id.v3_login_user_agreement_tx1:
                // The three agreement links open fixed pages through openWebView.
                openWebView("https://m.agreement-pages.example/gen-page/?id=0c411be1-f052-45d8-b2a9-4c29fc4ae4ac");
                break;
            case R.id.v3_login_user_agreement_tx2:
                openWebView("https://m.agreement-pages.example/gen-page?id=adfbfa68-c29a-4206-8786-5086f2e1a980");
                break;
            case R.id.v3_login_user_agreement_tx3:
                openWebView("https://m.agreement-pages.example/gen-page?id=8231f024-6456-4293-8e8f-f43c19b70bd1");
                break;
            default:
                break;
        }
    }


    /**
     * Receives JShare results, keyed by the action codes handled below. Only a completed
     * authorization (action 1 carrying AccessTokenInfo) moves the login forward. Other outcomes
     * are only logged, apart from the toast for error 40009.
     */
    AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            String message = null;
            switch (action) {
                case 1: // 授权
                    if (data instanceof AccessTokenInfo) {      //授权信息
                        String token = ((AccessTokenInfo) data).getToken();
                        long expiration = ((AccessTokenInfo) data).getExpiresIn();
                        String refresh_token = ((AccessTokenInfo) data).getRefeshToken();
                        // The openid is stored in the field before the post below, so loginError
                        // can forward it later.
                        openid = ((AccessTokenInfo) data).getOpenid();//用户在此平台的openid
                        String originData = data.getOriginData();
                        message = "授权成功:" + data.toString();
                        // The presenter call is posted to the UI thread, so it runs there
                        // whichever thread delivers this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.wechatLogin(openid);

                            }
                        });
                    }
                    break;
                case 8: // 获取个人信息
                    if (data instanceof UserInfo) {//用户信息
                        String openId = ((UserInfo) data).getOpenid();//用户在此平台的openid
                        String name = ((UserInfo) data).getName();
                        String headImageUrl = ((UserInfo) data).getImageUrl();
                        int gendar = ((UserInfo) data).getGender();
                        String originData = data.getOriginData();

                        message = "获取个人信息成功:" + data.toString();
                    }
                    break;
                case 7: //删除授权
                    message = "删除授权成功";
                    break;
            }
            // message stays null for action codes not listed, so the log then reads "onComplete:
            // null".
            Log.e(TAG, "onComplete: " + message);
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            String message = null;
            switch (action) {
                case 1:
                    message = "授权失败";
                    break;
                case 7:
                    message = "删除授权失败";
                    break;
                case 8:
                    message = "获取个人信息失败";
                    break;
            }
            // Error code 40009 is the only failure shown to the user, as a short toast; every
            // failure is also logged.
            if (errorCode == 40009) {
                ToastUtils.showShortToast(LoginActivityV3.this, "未安装微信！");
            }
            Log.e(TAG, "onError: " + message);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            String message = null;
            switch (action) {
                case 1:
                    message = "取消授权";
                    break;
                case 7:
                    break;
                case 8:
                    message = "取消获取个人信息";
                    break;
            }
            Log.e(TAG, "onCancel: " + message);
        }
    };

    /**
     * Stores the token, then reads code, giveCount and level as decimal text cast to int. For
     * example, "100.0" parses to 100.0 and casts to 100, and "-1.0" becomes -1. A missing key
     * becomes the text "null", and parseDouble throws NumberFormatException on it.
     */
    @Override
    public void loginSucess(Map<String, String> map) {
        SPUtils.putString("userToken", map.get("userToken"));
        int code = (int) Double.parseDouble(String.valueOf(map.get("code")));
        // giveCount is parsed before the branch, so it must be present even when code is not 100.
        int giveCount = (int) Double.parseDouble(String.valueOf(map.get("giveCount")));
        // AppManager is asked to finish all activities before one of the two next screens is
        // started.
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(this, ChangeUserInfoActivityV3.class);
        // This one intent, with direction 7, serves both the code-100 branch and the
        // negative-level branch.
        intent.putExtra("direction", 7);
        // Code 100 records firstReg true and the giveCount. Any other code records firstReg false
        // and then reads level, so level only has to be present in that case.
        if (code == 100) {
            SPUtils.putBoolean("firstReg", true);
            SPUtils.putInt("giveCount", giveCount);

            startActivity(intent);
        } else {
            SPUtils.putBoolean("firstReg", false);
            int level = (int) Double.parseDouble(String.valueOf(map.get("level")));
            // A negative level still goes to the profile screen; zero or above goes to the class
            // list.
            if(level<0){
                startActivity(intent);
            }
            else{
                startActivity(new Intent(this, ClassListActivityV3.class));
            }
        }
    }

    /**
     * Only code 1 is handled: the user is told to log in by phone, and LoginPhoneActivityV3 opens
     * with the stored openid as wechatid. Other codes are ignored here.
     */
    @Override
    public void loginError(int code) {
        if (code == 1) {
            ToastUtils.showLongToast(this, "该微信未绑定手机号，请先手机号登录。");
            Intent intent = new Intent(this, LoginPhoneActivityV3.class);
            // openid is still null if no authorization completed; the phone screen then reads null
            // from getStringExtra.
            intent.putExtra("wechatid", openid);
            startActivity(intent);
        }
    }
    /**
     * Opens WebviewActivityV3 with the page address under gameUrl and Orientation 1;
     * LoginPhoneActivityV3.openWebView sends the same extras.
     */
    private void openWebView(String gameUrl) {
        Intent intent = new Intent(this, WebviewActivityV3.class);
        intent.putExtra("gameUrl", gameUrl);
        intent.putExtra("Orientation", 1);
        startActivity(intent);
    }
}
