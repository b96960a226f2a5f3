/*
 * Checks a verification code for the phone number passed in the "loginphone" extra, then forwards
 * both values to UserLogoutActivityV3. The tips line shows that number, and tapping next sends the
 * number and the typed code to the presenter's checkCodeByPhone. When the presenter reports
 * success through getCheckCodeByPhoneResult, the next screen is started. initView relies on
 * phoneNum having already been read from the extra.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvetro.system.R;
import com.dorvetro.system.databinding.IncludeToolsBarBinding;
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
        IncludeToolsBarBinding.bind(findViewById(R.id.v3_logout_bar)).setTitleName("账号注销");
        TextView tipsTv = findViewById(R.id.v3_logout_tips);
        tipsTv.setText(getString(R.string.check_num_tips) + phoneNum);
        mCodeEt = findViewById(R.id.v3_logout_code);
        // The code is read and trimmed at tap time, and nothing here checks it, so an empty field
        // is sent as an empty string.
        findViewById(R.id.v3_logout_next).setOnClickListener(view ->
                mPresenter.checkCodeByPhone(phoneNum, mCodeEt.getText().toString().trim()));
    }

    /**
     * Only the check-code callback does anything here; this one and getRetrieveResult are contract
     * members left empty.
     */
    @Override
    public void getUserLogoutResult() {
    }

    @Override
    public void getRetrieveResult() {
    }

    @Override
    public void getCheckCodeByPhoneResult() {
        // Uses the same "loginphone" key that UserLogoutActivityV3 reads, and adds the trimmed
        // code under "code".
        Intent intent = new Intent(this, UserLogoutActivityV3.class);
        intent.putExtra("loginphone", phoneNum);
        intent.putExtra("code", mCodeEt.getText().toString().trim());
        startActivity(intent);
    }
}
