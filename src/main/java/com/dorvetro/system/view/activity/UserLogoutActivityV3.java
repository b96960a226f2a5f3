/*
 * Sends the phone number and code received from UserLogoutActivityV2 to the presenter's
 * userLogoutApprove when next is tapped. On success, getUserLogoutResult clears local login state
 * and opens LoginActivityV3. That clean-up closes every activity AppManager tracks, removes the
 * stored token and user info, drops any WeChat authorisation and deletes the push alias before
 * starting the login screen.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.Wechat;
import cn.jpush.android.api.JPushInterface;

import com.dorvetro.system.R;
import com.dorvetro.system.databinding.IncludeToolsBarBinding;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.presenter.UserLogoutContract;
import com.dorvetro.system.presenter.UserLogoutPresenter;
import com.dorvetro.system.util.SPUtils;

public class UserLogoutActivityV3 extends BaseActivity<UserLogoutPresenter> implements UserLogoutContract.View {

    private String phoneNum;
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_logout_v3;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getIntentData() {
        // Both extras are written by UserLogoutActivityV2; getStringExtra gives null for any extra
        // that was not supplied.
        phoneNum = getIntent().getStringExtra("loginphone");
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void initView() {
        super.initView();
        IncludeToolsBarBinding.bind(findViewById(R.id.v3_logout_bar)).setTitleName("账号注销");
        findViewById(R.id.v3_logout_next).setOnClickListener(view -> mPresenter.userLogoutApprove(phoneNum, code));
    }

    @Override
    public void getUserLogoutResult() {
        //账号已注销：退出登录
        AppManager.getAppManager().finishAllActivity();
        // Both stored session keys are removed, so nothing read from SPUtils afterwards still
        // holds the old login.
        SPUtils.remove("userToken");
        SPUtils.remove("userInfo");
        if (JShareInterface.isAuthorize(Wechat.Name)) {
            JShareInterface.removeAuthorize(Wechat.Name, null);
        }
        // The second argument is JPush's request sequence number, which JPush hands back in its
        // alias result callback.
        JPushInterface.deleteAlias(this, 10003);
        startActivity(new Intent(this, LoginActivityV3.class));
    }

    @Override
    public void getRetrieveResult() {
    }

    @Override
    public void getCheckCodeByPhoneResult() {
    }
}
