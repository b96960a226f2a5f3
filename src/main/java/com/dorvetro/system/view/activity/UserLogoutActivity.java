/*
 * Account cancellation screen. Its button reads the stored user's mobile number and, when the
 * number has exactly 11 characters, asks the presenter to check it. getRetrieveResult, the
 * callback this screen acts on, opens UserLogoutActivityV2 with that number. The other two
 * contract callbacks do nothing here.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.presenter.UserLogoutContract;
import com.dorvetro.system.presenter.UserLogoutPresenter;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.ToastUtils;

public class UserLogoutActivity extends BaseActivity<UserLogoutPresenter> implements UserLogoutContract.View {
    @BindView(R.id.btn_cancel)
    public Button btn_cancel;

    @BindView(R.id.v3_about_us_bar)
    public FrameLayout mBar;
    /**
     * Set just before the check is sent, so getRetrieveResult forwards the same number that was
     * checked.
     */
    String phoneNum;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_logout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView titleTv = mBar.findViewById(R.id.v3_bar_title);
        titleTv.setText("账号注销");
        mBar.findViewById(R.id.v3_bar_goback).setOnClickListener((view -> {
            AppManager.getAppManager().finishActivity(this);
        }));
        btn_cancel.setOnClickListener((view -> {
            switchCheckView();
        }));
    }

    private void switchCheckView() {

        UserInfoBean userInfoData = AppUtils.getUserInfoData();
        // A missing user, an empty number or any length other than 11 characters shows the
        // invalid-number toast and sends nothing.
        if (userInfoData != null && !TextUtils.isEmpty(userInfoData.getMobile()) && userInfoData.getMobile().length() == 11) {
            phoneNum = userInfoData.getMobile();
            mPresenter.checkRetrieve(phoneNum);
        } else {
            ToastUtils.showShortToast(this, "请输入正确手机号！");
        }
    }


    @Override
    public void getUserLogoutResult() {
    }

    @Override
    public void getRetrieveResult() {
        Intent intent = new Intent(this, UserLogoutActivityV2.class);
        intent.putExtra("loginphone", phoneNum);
        startActivity(intent);
    }

    @Override
    public void getCheckCodeByPhoneResult() {
    }
}
