/*
 * Two-stage phone login in one activity. The number-entry and code-entry groups are swapped by
 * visibility, and states records which one is shown. switchCheckView checks the number and asks
 * the presenter to send a code. getRetrieveResult, a view callback, then starts a 60-second resend
 * countdown held in mDisposable. When VerificationCodeView reports a complete code, the
 * presenter's login receives phoneNum, the code and openId, and loginSucess routes the user as
 * LoginActivityV3 does. openId comes from the wechatid extra that LoginActivityV3 adds when a
 * WeChat login needs a phone login first.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.presenter.LoginPhoneContract;
import com.dorvetro.system.presenter.LoginPhonePresenter;
import com.dorvetro.system.util.SPUtils;
import com.dorvetro.system.util.ToastUtils;
import com.dorvetro.system.view.widget.VerificationCodeView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginPhoneActivityV3 extends BaseActivity<LoginPhonePresenter> implements LoginPhoneContract.View {
    public static final String TAG = "LoginPhoneActivityV3";
    @BindView(R.id.v3_loginphone_phone_et)
    public EditText phone_input;
    @BindView(R.id.etg_code)
    public VerificationCodeView etgCode;
    @BindView(R.id.v3_loginphone_login)
    public Button phone_login;
    @BindView(R.id.v3_loginphone_phone_group)
    public Group phone_input_group;
    @BindView(R.id.v3_loginphone_check_group)
    public Group phone_check_group;
    @BindView(R.id.v3_loginphone_check_btn)
    public Button check_btn;
    @BindView(R.id.v3_loginphone_check_phone_txt)
    public TextView checkPhoneNum;
    @BindView(R.id.v3_login_phone_agreement_check)
    public CheckBox mCheck;
    @BindView(R.id.v3_login_phone_agreement)
    public LinearLayout mAgreement;

    /**
     * Null when the activity was opened without a wechatid extra, as by the phone button in
     * LoginActivityV3; it is passed to login unchanged.
     */
    public String openId;  // 微信openid
    /**
     * 0 while number entry is shown, 1 while code entry is shown; goBack decides from it.
     */
    private int states = 0;
    /**
     * The number a code was last requested for. switchCheckView compares new input with it to skip
     * re-requesting for an unchanged number, and login uses it rather than the current text.
     */
    public String phoneNum;


    /**
     * Holds the countdown subscription, so a new countdown, a return to number entry and onDestroy
     * can stop it.
     */
    public Disposable mDisposable; // 验证码获取

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        phone_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The login button is enabled for any non-empty text; the 11-character rule is checked
            // only when the button is pressed.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    phone_login.setEnabled(false);
                } else {
                    phone_login.setEnabled(true);
                }
            }
        });
        // A complete code triggers login at once, with no separate submit step; phoneNum is the
        // number accepted by switchCheckView.
        etgCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String code) {
                mPresenter.login(phoneNum, code, openId);
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // getStringExtra returns null when no wechatid extra was sent.
        openId = getIntent().getStringExtra("wechatid");
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    public void loginphonebtn(View view) {
        switch (view.getId()) {
            case R.id.v3_loginphone_login: // 登陆
                switchCheckView();
                break;
            // The resend button always requests a code for the stored phoneNum. switchCheckView,
            // by contrast, skips the request when the number is unchanged.
            case R.id.v3_loginphone_check_btn:
                mPresenter.checkRetrieve(phoneNum);
                break;
            case R.id.v3_loginphone_go_bank:
                goBack();
                break;
            case R.id.v3_login_phone_agreement_tx1:
                openWebView("https://m.agreement-pages.example/gen-page/?id=0c411be1-f052-45d8-b2a9-4c29fc4ae4ac");
                break;
            case R.id.v3_login_phone_agreement_tx2:
                openWebView("https://m.agreement-pages.example/gen-page?id=adfbfa68-c29a-4206-8786-5086f2e1a980");
                break;
            case R.id.v3_login_phone_agreement_tx3:
                openWebView("https://m.agreement-pages.example/gen-page?id=8231f024-6456-4293-8e8f-f43c19b70bd1");
                break;

            default:
                break;
        }
    }

    private void openWebView(String gameUrl) {
        Intent intent = new Intent(this, WebviewActivityV3.class);
        intent.putExtra("gameUrl", gameUrl);
        intent.putExtra("Orientation", 1);
        startActivity(intent);
    }

    /**
     * Moves from number entry to code entry. It stops with a toast if the agreement box is
     * unticked or the text is not exactly 11 characters. For example, entering the same 11 digits
     * again after going back skips checkRetrieve, so no new code is requested and no countdown
     * restarts, while a different number triggers a request.
     */
    private void switchCheckView() {
        if (!mCheck.isChecked()) {
            ToastUtils.showShortToast(this, "请阅读后勾选下方协议");
            return;
        }
        String phoneNumInput;
        if (!TextUtils.isEmpty(phone_input.getText().toString()) && phone_input.getText().toString().length() == 11) {
            phoneNumInput = phone_input.getText().toString();

            if (!phoneNumInput.equals(phoneNum))
                mPresenter.checkRetrieve(phoneNumInput);
            // phoneNum is updated after the comparison, so the check above still sees the previous
            // number.
            phoneNum = phoneNumInput;
        } else {
            ToastUtils.showShortToast(LoginPhoneActivityV3.this, "请输入正确手机号！");
            return;
        }
        states = 1;
        phone_input_group.setVisibility(View.GONE);
        phone_check_group.setVisibility(View.VISIBLE);
        mAgreement.setVisibility(View.GONE);
        // The tip shows the check_num_tips string followed by the number.
        checkPhoneNum.setText(getString(R.string.check_num_tips) + phoneNum);
    }

    /**
     * Returns to number entry, clears the typed code and stops any running countdown.
     */
    private void switchPhoneView() {
        states = 0;
        phone_input_group.setVisibility(View.VISIBLE);
        phone_check_group.setVisibility(View.GONE);
        mAgreement.setVisibility(View.VISIBLE);
        etgCode.setEmpty();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * The back control finishes the activity only from number entry; from code entry it steps back
     * to number entry.
     */
    private void goBack() {
        if (states == 0) {
            AppManager.getAppManager().finishActivity(this);
        } else {
            switchPhoneView();
        }

    }

    /**
     * Runs the resend countdown. interval emits 0, 1, 2 and so on, one per second, starting
     * immediately, and take(61) keeps 0 to 60. For numbers 0 to 59, time runs from 60 down to 1,
     * and the button is disabled and labelled with the seconds left. At number 60, time is 0, so
     * the label resets and the button is enabled again.
     */
    private void openRetrieveTimer() {

        // Any earlier countdown is disposed first so two timers never write to the same button.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // interval ticks on RxJava's computation scheduler by default, so observeOn moves onNext
        // to the main thread before the button is touched.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60 + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The Disposable is captured here into mDisposable; the Observer's own
                    // onSubscribe below ignores it.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mDisposable = disposable;
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long number) {
                        long time = 60 - number;
                        if (time > 0) {
                            check_btn.setText(getResources().getString(R.string.check_retrieve) + " " + time);
                            check_btn.setEnabled(false);
                        } else {
                            check_btn.setText(getResources().getString(R.string.check_retrieve));
                            check_btn.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same routing as LoginActivityV3.loginSucess, but it also saves the entered phone text as
     * username first. A missing code or giveCount, or a missing level when code is not 100, makes
     * parseDouble throw.
     */
    @Override
    public void loginSucess(Map<String, String> map) {
        SPUtils.putString("username", phone_input.getText().toString());
        SPUtils.putString("userToken", map.get("userToken"));
        int code = (int) Double.parseDouble(String.valueOf(map.get("code")));
        int giveCount = (int) Double.parseDouble(String.valueOf(map.get("giveCount")));
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(LoginPhoneActivityV3.this, ChangeUserInfoActivityV3.class);
        intent.putExtra("direction", 7);
        if (code == 100) {
            SPUtils.putBoolean("firstReg", true);
            SPUtils.putInt("giveCount", giveCount);

            startActivity(intent);
        } else {
            SPUtils.putBoolean("firstReg", false);
            int level = (int) Double.parseDouble(String.valueOf(map.get("level")));
            if(level<0){
                startActivity(intent);
            }
            else{
                startActivity(new Intent(LoginPhoneActivityV3.this, ClassListActivityV3.class));
            }
        }

    }

    /**
     * View callback that starts, or restarts, the resend countdown.
     */
    @Override
    public void getRetrieveResult() {
        openRetrieveTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops ticks from reaching check_btn after destruction, and nulling the
        // field prevents a second dispose.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
