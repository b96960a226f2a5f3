/*
 * Lets the user edit a child's sex, name and birthday on an existing profile, saving each change
 * through the presenter as soon as it is made. getIntentData reads the starting values from the
 * launching intent, and initView shows them, so it relies on that having run first. Choosing a sex
 * swaps the large icon and the two button colours, and clears the name. A successful save writes
 * the screen's current name, birthday and sex into the stored user info.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.presenter.ChangeUserInfoContract;
import com.dorvetro.system.presenter.ChangeUserInfoPresenter;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.DateTimeBottomDialogUtil;
import com.dorvetro.system.util.ToastUtils;

public class ChangeUserInfoActivity2 extends BaseActivity<ChangeUserInfoPresenter> implements ChangeUserInfoContract.View {
    @BindView(R.id.info2_sex_radiogp)
    public RadioGroup userSexRadioGp;
    @BindView(R.id.info2_name)
    public TextView userName;
    @BindView(R.id.info2_birthday)
    public TextView userBirthday;

    @BindView(R.id.v3_info2_sex_nan)
    public RadioButton userSexNan;
    @BindView(R.id.v3_info2_sex_nv)
    public RadioButton userSexNv;
    @BindView(R.id.v3_info2_icon)
    public ImageView userIcon;

    public String selectName;
    public String birthday;
    /**
     * -1 means no sex is known; 1 and 0 follow the two radio buttons, as set in the listener
     * below. The name picker is refused while this is below zero.
     */
    private int sexStates = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_user_info2;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        selectName = intent.getStringExtra("name");
        birthday = intent.getStringExtra("birthday");
        // Missing extras leave both strings null and sexStates at -1; setText(null) then shows
        // empty text.
        sexStates = intent.getIntExtra("sex", -1);
    }

    @Override
    protected void initView() {
        super.initView();
        userName.setText(selectName);
        userBirthday.setText(birthday);

        // With -1 neither branch runs, so no button is checked and the icon is left unchanged
        // here.
        if (sexStates == 0) {
            // The listener is attached only after this call, so this initial check does not clear
            // the name passed in.
            userSexRadioGp.check(R.id.v3_info2_sex_nv);

            userIcon.setImageResource(R.mipmap.v3_bg_nv_big_icon);
            userSexNv.setTextColor(Color.WHITE);
            userSexNan.setTextColor(getResources().getColor(R.color.v3_item_txt));
        } else if (sexStates == 1) {
            userSexRadioGp.check(R.id.v3_info2_sex_nan);

            userIcon.setImageResource(R.mipmap.v3_bg_nan_big_icon);
            userSexNan.setTextColor(Color.WHITE);
            userSexNv.setTextColor(getResources().getColor(R.color.v3_item_txt));
        }

        userSexRadioGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.v3_info2_sex_nan:
                        sexStates = 1;
                        userIcon.setImageResource(R.mipmap.v3_bg_nan_big_icon);
                        userSexNan.setTextColor(Color.WHITE);
                        userSexNv.setTextColor(getResources().getColor(R.color.v3_item_txt));
                        break;
                    case R.id.v3_info2_sex_nv:
                        sexStates = 0;
                        userIcon.setImageResource(R.mipmap.v3_bg_nv_big_icon);
                        userSexNv.setTextColor(Color.WHITE);
                        userSexNan.setTextColor(getResources().getColor(R.color.v3_item_txt));
                        break;
                }
                //修改性别就得重新选姓名
                selectName = "";
                userName.setText(selectName);
            }
        });
    }

    /**
     * Dispatches clicks by view id; any other id does nothing.
     */
    public void changeUserInfo2(View view) {
        switch (view.getId()) {
            case R.id.v3_info2_goback:
                // Back opens MeActivityV3 anew and then finishes this screen through AppManager.
                startActivity(new Intent(this, MeActivityV3.class));
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.info2_change_name:
                if (sexStates < 0) {
                    ToastUtils.showShortToast(this, "请选择宝贝性别！");
                    return;
                }

                Intent intent = new Intent(this, SelectNameActivityV3.class);
                intent.putExtra("sex", sexStates);
                // Reuses the other edit screen's request code; the reply is matched on resultCode
                // in onActivityResult.
                startActivityForResult(intent, ChangeUserInfoActivityV3.SELECT_NAME);

                break;
            case R.id.info2_change_birthday:

                // The callback reads the date back from userBirthday, which was handed to the
                // dialog, and saves that same text, so birthday and the saved value match.
                DateTimeBottomDialogUtil.createDialog(this, userBirthday, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        birthday = userBirthday.getText().toString();
                        mPresenter.saveUserBirthday(userBirthday.getText().toString());
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is compared, so the picker must return SELECT_NAME (1) as its result
        // code. A cancelled pick returns 0 and is ignored, so data is not read in that case.
        if (resultCode == ChangeUserInfoActivityV3.SELECT_NAME) {
            selectName = data.getStringExtra("name");
            userName.setText(selectName);
            // Saves right away with the current sexStates, the sex the name was picked for.
            mPresenter.saveUserName(sexStates, selectName);
        }
    }

    @Override
    public void onSaveUserInfoSuceess() {
        // Runs after either kind of save and writes all three fields from this screen's state, not
        // only the one that changed.
        UserInfoBean userInfoData = AppUtils.getUserInfoData();
        userInfoData.setNameEn(selectName);
        userInfoData.setAge(birthday);
        userInfoData.setSex(sexStates);
        AppUtils.saveUserInfoData(userInfoData);
    }
}
