/*
 * Drives a single phone-and-password screen that switches between three modes, login, password
 * reset and registration, held in switchState. Button clicks and the back key arrive through
 * loginAccountBtn, goBack and onKeyDown, and changeSwitchState rewrites the title, hint, button
 * text and visible groups for the current mode while clearing every input. Validated input goes to
 * the injected presenter, which answers through accountLoginResult, accountResetResult and
 * sendCheckResult. A successful login stores the phone and token with SPUtils and routes either to
 * the profile screen or to the class list. A confirmed code request starts a 60-second countdown
 * on the code button.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.presenter.LoginAccountContract;
import com.dorvetro.system.presenter.LoginAccountPresenter;
import com.dorvetro.system.util.SPUtils;
import com.dorvetro.system.util.ToastUtils;

import java.util.Map;

/**
 * 账号密码页面
 */
public class LoginAccountActivity extends BaseActivity<LoginAccountPresenter> implements LoginAccountContract.View {
    @BindView(R.id.login_account_title)
    public TextView title;      //标题 ：账号登录，忘记密码,注册
    @BindView(R.id.login_account_phone)
    public EditText mLoginPhone;//输入账号 ：可输入手机号暂定;
    @BindView(R.id.login_account_code)
    public EditText mLoginCode;//输入密码 /新密码（6-16位）;
    @BindView(R.id.login_account_check_txt)
    public EditText mLoginCheck;//输入验证码,仅在忘记密码和注册时可见;
    @BindView(R.id.login_account_login)
    public TextView mLoginAccount;//登录 ：登录，完成，注册;
    @BindView(R.id.login_account_eye)
    public ImageView mLoginCheckEye;//密码可见图标按钮;
    @BindView(R.id.login_account_check_btn)
    public TextView mCheckBtn;//验证码获取/验证码倒计时按钮;
    @BindView(R.id.login_account_customer_service)
    public TextView customer_server;//客户电话;
    @BindView(R.id.login_account_login_gp)
    public Group loginAccountGroup;//登录时要显示的内容;
    @BindView(R.id.login_account_check_gp)
    public Group loginCheckGroup;//注册 / 重置密码时要显示的内容;
    @BindView(R.id.login_account_agreement)
    public LinearLayout mAgreement;//用户协议;
    @BindView(R.id.login_account_check)
    public CheckBox mCheck;//协议勾选框;
    @BindView(R.id.login_account_agreement_tx1)
    public TextView mAgreement_tx1;//用户服务协议;
    @BindView(R.id.login_account_agreement_tx2)
    public TextView mAgreement_tx2;//隐私保护政策;
    @BindView(R.id.login_account_agreement_tx3)
    public TextView mAgreement_tx3;//老师培训协议;
    /**
     * Null until the first code request; each openCheckTimer call replaces it, and closeCheckTimer
     * stops it.
     */
    public CountDownTimer countDownTimer;//验证码倒计时

    private boolean isPhoneChange = false;//手机号码输入框的内容是否改变;
    private boolean isCodeChange = false;//密码输入框的内容是否改变;
    private boolean isEyeOpen = false; //眼睛状态
    private String phone;//用户输入的手机号
    private String password;//用户输入的密码
    private String checkNum;//用户输入的验证码
    //登录的状态
    private final int LOGING_STATE = 0;
    //三种登录状态
    private final int RESET_STATE = 1;
    /**
     * These are final fields with constant initializers, so Java treats them as constant variables
     * and accepts them as case labels in the switch statements below.
     */
    private final int REGISTER_STATE = 2;
    /**
     * Current mode, starting as login; it changes only in loginAccountBtn, goBack and
     * accountResetResult, and each of those calls changeSwitchState right after.
     */
    private int switchState = LOGING_STATE;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_account;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The listeners below use the view fields, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        //监听输入
        mLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both flags only ever go from false to true, so once each field has fired at
                // least once the button stays enabled. The setText("") calls in changeSwitchState
                // also fire these watchers.
                isPhoneChange = true;
                if (isCodeChange) {
                    //同时变化过，开启登录按钮;
                    mLoginAccount.setEnabled(true);
                }
            }
        });
        mLoginCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isCodeChange = true;
                if (isPhoneChange) {
                    //同时变化过，开启登录按钮;
                    mLoginAccount.setEnabled(true);
                }
            }
        });
        //设置客服电话的文字颜色

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("客服电话: 400-000-0000");
        // The text is 18 characters long ("客服电话: " is 6 and the number is 12), so the span from
        // index 5 to 18 colors the space after the colon and the whole number.
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryDark)), 5, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        customer_server.setText(stringBuilder);

        //开启网页
        mAgreement_tx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView("https://m.learning-portal.example/gen-page/?id=0c411be1-f052-45d8-b2a9-4c29fc4ae4ac");
            }
        });
        mAgreement_tx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView("https://m.learning-portal.example/gen-page?id=adfbfa68-c29a-4206-8786-5086f2e1a980");
            }
        });
        mAgreement_tx3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebView("https://m.learning-portal.example/gen-page?id=8231f024-6456-4293-8e8f-f43c19b70bd1");
            }
        });
    }

    /**
     * Opens the in-app web screen, passing the page as the "gameUrl" extra and an "Orientation"
     * extra of 1.
     */
    private void openWebView(String url) {
        Intent intent = new Intent(this, WebviewActivityV3.class);
        intent.putExtra("gameUrl", url);
        intent.putExtra("Orientation", 1);
        startActivity(intent);
    }

    /**
     * Called by the presenter after a login request. A null map does nothing, so the screen stays
     * as it was.
     */
    @Override
    public void accountLoginResult(Map<String, String> map) {
        if (map != null) {
            //账号（密码不留存）
            SPUtils.putString("username", phone);
            SPUtils.remove("password");
            SPUtils.putString("userToken", map.get("userToken"));
            // Values go through String.valueOf and Double.parseDouble, so text such as "100.0"
            // becomes 100 after the int cast. A missing key gives the text "null", which throws
            // NumberFormatException.
            int code = (int) Double.parseDouble(String.valueOf(map.get("code")));
            int giveCount = (int) Double.parseDouble(String.valueOf(map.get("giveCount")));
            //结束所有activity
            AppManager.getAppManager().finishAllActivity();
            // The activity stack has just been cleared through AppManager. This one intent, with
            // direction 7, serves both the first-registration case and the negative-level case
            // below.
            Intent intent = new Intent(this, ChangeUserInfoActivityV3.class);
            intent.putExtra("direction", 7);
            // Code 100 means first registration: firstReg becomes true and giveCount is stored
            // before the info screen opens.
            if (code == 100) {
                //需要注册填写信息的页面 ；
                SPUtils.putBoolean("firstReg", true);
                SPUtils.putInt("giveCount", giveCount);
                startActivity(intent);
            } else {
                //已经注册过的页面 ，判断更新的年级；
                SPUtils.putBoolean("firstReg", false);
                // For example, a level of "-1.0" gives -1 and reopens the info screen, while 0 or
                // more opens the class list.
                int level = (int) Double.parseDouble(String.valueOf(map.get("level")));
                if (level < 0) {
                    //年级为负数，需要更新年级；
                    startActivity(intent);
                } else {
                    //进入课程列表 ；
                    Intent intent1 = new Intent(this, ClassListActivityV3.class);
                    startActivity(intent1);
                }
            }
        }
    }

    /**
     * After a reset, the screen returns to login mode, and changeSwitchState clears the fields so
     * the new password must be typed again.
     */
    @Override
    public void accountResetResult() {
        //重置密码
        switchState = LOGING_STATE;
        changeSwitchState();
    }

    /**
     * The countdown starts only when the presenter confirms the code was sent, not when the button
     * is clicked.
     */
    @Override
    public void sendCheckResult() {
        //发送验证码
        openCheckTimer();
    }

    /**
     * Handles clicks by view id; one method serves every button on the screen.
     */
    public void loginAccountBtn(View v) {

        switch (v.getId()) {
            case R.id.login_account_goback:
                //返回 当重置密码或者注册的状态；
                goBack();
                break;
            case R.id.login_account_login:
                //登录 ,判断是否有短信验证，暂无短信验证;
                phone = mLoginPhone.getText().toString();
                // Checks run in order: phone, password, agreement box. The first failure shows a
                // toast and stops. The phone is kept in a field so that accountLoginResult can
                // store it later.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(this, "请输入手机号！");
                    return;
                }
                password = mLoginCode.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(this, "请输入密码");
                    return;
                }
                if (!mCheck.isChecked()) {
                    ToastUtils.showShortToast(this, "请阅读后勾选下方协议");
                    return;
                }
                // The code is read in every mode but required only in reset and register mode;
                // login sends just the phone and password.
                checkNum = mLoginCheck.getText().toString();
                switch (switchState) {
                    case LOGING_STATE:
                        mPresenter.accountLogin(phone, password);
                        break;
                    case RESET_STATE:
                        if (TextUtils.isEmpty(checkNum)) {
                            ToastUtils.showShortToast(this, "请输入验证码！");
                            return;
                        }
                        mPresenter.accountReset(phone, password, checkNum);

                        break;
                    case REGISTER_STATE:

                        if (TextUtils.isEmpty(checkNum)) {
                            ToastUtils.showShortToast(this, "请输入验证码！");
                            return;
                        }
                        mPresenter.accountRegister(phone, password, checkNum);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.login_account_check_btn:
                //获取验证码
                phone = mLoginPhone.getText().toString();
                // Only the phone is needed to request a code. The button stays enabled until
                // sendCheckResult starts the countdown.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(this, "请输入手机号！");
                    return;
                }
                //发送验证码
                mPresenter.sendCheckNum(phone);
                break;
            case R.id.login_account_eye:
                //切换密码可见与不可见：
                switchEyeState(!isEyeOpen);
                break;
            case R.id.login_account_forget:
                //忘记密码：
                switchState = RESET_STATE;
                changeSwitchState();
                break;
            case R.id.login_account_register:
            // Both register ids lead to the same mode change.
            case R.id.login_account_register_baseline:
                //注册：
                switchState = REGISTER_STATE;
                changeSwitchState();

                break;
            case R.id.login_account_customer_service:
                //客服电话: 拨打电话;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                startActivity(intent);

                break;
        }
    }

    /**
     * 切换密码可见或不可见
     * @param isOpen 密码可见状态
     * */
    private void switchEyeState(boolean isOpen) {
        // The flag is stored first so that the next eye click passes its opposite.
        isEyeOpen = isOpen;
        if (isOpen) {
            mLoginCheckEye.setImageResource(R.mipmap.login_password_eye_open);
            // setInputType replaces the whole type, so the class flag is combined with the
            // variation: VISIBLE_PASSWORD shows the characters and PASSWORD masks them.
            mLoginCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mLoginCheckEye.setImageResource(R.mipmap.login_password_eye_close);
            mLoginCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * 切换登录状态
     * */
    private void changeSwitchState() {
        // Every branch clears all three inputs and masks the password, so no text carries over
        // between modes. Login shows the login group and hides the code group, while reset and
        // register do the reverse. The agreement row is hidden only in reset mode.
        switch (switchState) {
            case LOGING_STATE:
                title.setText("账号密码登录");
                mLoginPhone.setText("");
                mLoginCheck.setText("");
                mLoginCode.setText("");
                mLoginCode.setHint("密码");
                mLoginAccount.setText("登录");
                switchEyeState(false);
                mAgreement.setVisibility(View.VISIBLE);
                loginCheckGroup.setVisibility(View.GONE);//登录时不显示验证码
                loginAccountGroup.setVisibility(View.VISIBLE);

                break;
            case RESET_STATE:
                title.setText("重置密码");
                mLoginPhone.setText("");
                mLoginCheck.setText("");
                mLoginCode.setText("");
                mLoginCode.setHint("新密码（6-16位字符）");
                mLoginAccount.setText("完成");
                switchEyeState(false);
                mAgreement.setVisibility(View.GONE);
                loginAccountGroup.setVisibility(View.GONE);
                loginCheckGroup.setVisibility(View.VISIBLE);

                break;
            case REGISTER_STATE:
                title.setText("注册");
                mLoginPhone.setText("");
                mLoginCheck.setText("");
                mLoginCode.setText("");
                mLoginCode.setHint("新密码（6-16位字符）");
                mLoginAccount.setText("注册");
                switchEyeState(false);
                mAgreement.setVisibility(View.VISIBLE);
                loginAccountGroup.setVisibility(View.GONE);
                loginCheckGroup.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

    }

    /**
     * 开启获取验证码的倒计时
     * */
    private void openCheckTimer() {
        //停止旧的timer并创建新的;
        closeCheckTimer();
        //把点击的验证 按钮设置为不可在点击;
        mCheckBtn.setEnabled(false);
        // The old timer was closed before the button was disabled, because closeCheckTimer calls
        // onFinish, which re-enables it. The timer runs 60000 ms in steps of 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so for example 59400 ms remaining shows "59".
                String tick = (int) (millisUntilFinished / 1000) + "";
                mCheckBtn.setText(tick);
            }

            @Override
            public void onFinish() {

                // Restores the button so a new code can be requested.
                mCheckBtn.setEnabled(true);
                mCheckBtn.setText("获取验证码");
            }
        }.start();
    }

    /**
     * 结束倒计时
     * */
    private void closeCheckTimer() {
        // cancel() does not run onFinish, so onFinish is called by hand first to restore the
        // button's text and enabled state.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so that no tick writes to the views of a destroyed
        // screen.
        closeCheckTimer();
        super.onDestroy();
    }

    /**
     * 回退
     * */
    private void goBack() {
        // Reset and register mode fall back to login mode; in login mode, AppManager closes this
        // activity.
        if (switchState == REGISTER_STATE || switchState == RESET_STATE) {
            //当注册或密码重置状态时，点击的是back按钮，则返回到密码登录页面
            switchState = LOGING_STATE;
            changeSwitchState();

        } else {
            //其他情况 关闭当前activity
            AppManager.getAppManager().finishActivity(this);

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //重写返回键为自定义回退至账号登录页；
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //处理自己的逻辑
            goBack();
            // Returning true consumes the back key, so the default finish never runs; other keys
            // go on to super.
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
