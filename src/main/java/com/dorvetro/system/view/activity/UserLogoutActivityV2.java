package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.presenter.UserLogoutContract;
import com.dorvetro.system.presenter.UserLogoutPresenter;

public class UserLogoutActivityV2 extends BaseActivity<UserLogoutPresenter> implements UserLogoutContract.View {

    private String phoneNum;
    private EditText mCodeEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_logout_v2;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getIntentData() {
        phoneNum = getIntent().getStringExtra("loginphone");
    }

    @Override
    protected void initView() {
        super.initView();
        FrameLayout bar = findViewById(R.id.v3_logout_bar);
        TextView titleTv = bar.findViewById(R.id.v3_bar_title);
        titleTv.setText("账号注销");
        bar.findViewById(R.id.v3_bar_goback).setOnClickListener(view -> AppManager.getAppManager().finishActivity(this));
        TextView tipsTv = findViewById(R.id.v3_logout_tips);
        tipsTv.setText(getString(R.string.check_num_tips) + phoneNum);
        mCodeEt = findViewById(R.id.v3_logout_code);
        findViewById(R.id.v3_logout_next).setOnClickListener(view ->
                mPresenter.checkCodeByPhone(phoneNum, mCodeEt.getText().toString().trim()));
    }

    @Override
    public void getUserLogoutResult() {
    }

    @Override
    public void getRetrieveResult() {
    }

    @Override
    public void getCheckCodeByPhoneResult() {
        Intent intent = new Intent(this, UserLogoutActivityV3.class);
        intent.putExtra("loginphone", phoneNum);
        intent.putExtra("code", mCodeEt.getText().toString().trim());
        startActivity(intent);
    }
}
