/*
 * Change-password screen. An eye icon toggles both password fields between hidden and visible
 * text, and the submit text sends the old and new passwords to the presenter. The presenter calls
 * back on success, which shows a toast and closes the screen.
 */
package com.dorvetro.system.view.activity;

import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvetro.system.R;
import com.dorvetro.system.databinding.IncludeToolsBarBinding;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.presenter.ChangePassWordContract;
import com.dorvetro.system.presenter.ChangePassWordPresenter;
import com.dorvetro.system.util.ToastUtils;

public class ChangePassWordActivity extends BaseActivity<ChangePassWordPresenter> implements ChangePassWordContract.View {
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

    /**
     * Flipped by each eye tap; true means the fields show visible text.
     */
    private boolean isEyeOpen = false; //眼睛状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pass_word;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        IncludeToolsBarBinding.bind(mBar).setTitleName("修改密码");
        mCheckEye.setOnClickListener(view -> {
            //切换密码可见与不可见
            isEyeOpen = !isEyeOpen;
            // The icon and the input type follow the same flag, so they always change together.
            mCheckEye.setImageResource(isEyeOpen ? R.mipmap.login_password_eye_open : R.mipmap.login_password_eye_close);
            // TYPE_CLASS_TEXT is combined with a variation: the visible-password variation shows
            // the characters, and the password variation masks them. Both fields get the same
            // type, so they never differ.
            int type = InputType.TYPE_CLASS_TEXT | (isEyeOpen ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mOldPassWord.setInputType(type);
            mNewPassWord.setInputType(type);
        });
        mChangePassword.setOnClickListener(view ->
                mPresenter.changePassWord(mOldPassWord.getText().toString(), mNewPassWord.getText().toString()));
    }

    @Override
    public void changePassWordSucess() {
        ToastUtils.showShortToast(this, "修改成功");
        // Closes the screen through AppManager after the toast.
        AppManager.getAppManager().finishActivity(this);
    }
}
