package com.dorvetro.system.view.activity;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvetro.system.R;
import com.dorvetro.system.presenter.ChangePassWordPresenter;

public class ChangePassWordActivity extends BaseActivity<ChangePassWordPresenter> {
    @BindView(R.id.v3_changepass_bar)
    public FrameLayout mBar;
    @BindView(R.id.login_account_eye)
    public ImageView mCheckEye;
    @BindView(R.id.change_password_old)
    public EditText mOldPassWord;
    @BindView(R.id.change_password_new)
    public EditText mNewPassWord;
    @BindView(R.id.change_password_txt)
    public TextView mChangePassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pass_word;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}
