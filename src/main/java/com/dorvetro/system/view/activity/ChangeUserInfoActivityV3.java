/*
 * Collects a child's sex, name and birthday on one form. It then either saves them through the
 * presenter or, when opened with direction 7, passes them to ScoreActivityV3 without saving.
 * getIntentData prefills the form and sets up the buttons for the mode. The sex listener from
 * initView clears the name on every change, and a new name comes back from SelectNameActivityV3
 * through onActivityResult. The next button checks sex, name and birthday in that order, and after
 * a successful save the values are stored and the screen closes.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

public class ChangeUserInfoActivityV3 extends BaseActivity<ChangeUserInfoPresenter> implements ChangeUserInfoContract.View {
    /**
     * Used both as the request code for the name picker and as the result code expected back;
     * ChangeUserInfoActivity2 shares it.
     */
    public static final int SELECT_NAME = 1;

    public String selectName;
    public String birthday;
    /**
     * -1 until a sex is known; 1 and 0 follow the boy and girl buttons.
     */
    private int sexStates = -1;
    /**
     * Mode from the launching intent: 7 sends the form on to scoring, and any other value,
     * including a missing extra (-1), saves directly.
     */
    private int direction;
    @BindView(R.id.v3_info_sex_boy)
    public RadioButton sexBoy;
    @BindView(R.id.v3_info_sex_gril)
    public RadioButton sexGril;
    @BindView(R.id.v3_info_sex_rg)
    public RadioGroup sexRg;
    @BindView(R.id.v3_info_birthday_tv)
    public TextView birthdayTv;
    @BindView(R.id.v3_info_name_tv)
    public TextView nameTv;
    @BindView(R.id.v3_info_next)
    public Button nextBtn;
    @BindView(R.id.v3_info_goback)
    public ImageView btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_user_info_v3;
    }

    @Override
    protected void initView() {
        super.initView();
        sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.v3_info_sex_boy:
                        sexStates = 1;
                        break;
                    case R.id.v3_info_sex_gril:
                        sexStates = 0;
                        break;
                }
                //修改性别就得重新选姓名
                selectName = "";
                nameTv.setText(selectName);
            }
        });
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        selectName = intent.getStringExtra("name");
        birthday = intent.getStringExtra("birthday");
        sexStates = intent.getIntExtra("sex", -1);
        direction = intent.getIntExtra("direction", -1);
        // A value other than 0 or 1 leaves both buttons unchecked, so the user must pick one
        // before choosing a name.
        if (sexStates == 0) sexGril.setChecked(true);
        else if (sexStates == 1) sexBoy.setChecked(true);
        nameTv.setText(selectName);
        birthdayTv.setText(birthday);
        // Outside mode 7 the next button is relabelled and the back image shown; in mode 7 the
        // back image is hidden.
        if (direction != 7) {
            nextBtn.setText("确定");
            btnBack.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Dispatches clicks by view id; any other id does nothing.
     */
    public void changeInfoBtn(View view) {
        switch (view.getId()) {
            case R.id.v3_info_goback:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.v3_info_name_tv:
                if (sexStates < 0) {
                    ToastUtils.showShortToast(this, "请选择宝贝性别！");
                    return;
                }
                Intent intent = new Intent(ChangeUserInfoActivityV3.this, SelectNameActivityV3.class);
                intent.putExtra("sex", sexStates);
                startActivityForResult(intent, SELECT_NAME);
                break;
            case R.id.v3_info_birthday_tv:

                // The tapped view is the birthday text view itself, which is handed to the dialog.
                // Nothing is saved here; next reads birthday back from that text.
                DateTimeBottomDialogUtil.createDialog(this, (TextView) view);
                break;
            case R.id.v3_info_next:
                if (sexStates < 0) {
                    ToastUtils.showShortToast(this, "请选择宝贝性别！");
                    return;
                }
                // The name is taken from the visible text, so a name cleared by a sex change fails
                // the check below.
                selectName = nameTv.getText().toString();
                if (TextUtils.isEmpty(selectName)) {
                    ToastUtils.showShortToast(this, "请选择宝贝姓名！");
                    return;
                }
                birthday = birthdayTv.getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtils.showShortToast(this, "请选择出生日期！");
                    return;
                }
                if (direction != 7) {
                    //直接上传数据
                    mPresenter.saveUserData(selectName, sexStates, birthday);
                } else {
                    //转到评分页面
                    Intent intent1 = new Intent(this, ScoreActivityV3.class);
                    intent1.putExtra("name", selectName);
                    intent1.putExtra("birthday", birthday);
                    // Sex is sent as a string, for example 1 becomes "1", unlike the int extra
                    // this screen reads. A receiver calling getIntExtra would get its default
                    // instead.
                    intent1.putExtra("sex", sexStates + "");
                    // This screen is not finished after starting scoring, so it stays beneath it.
                    startActivity(intent1);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // As in the other edit screen, only resultCode is checked, so a cancelled picker (code 0)
        // leaves the name as it was. Unlike there, nothing is saved until next is pressed.
        if (resultCode == SELECT_NAME) {
            selectName = data.getStringExtra("name");
            nameTv.setText(selectName);
        }
    }

    @Override
    public void onSaveUserInfoSuceess() {
        UserInfoBean userInfoData = AppUtils.getUserInfoData();
        userInfoData.setNameEn(selectName);
        userInfoData.setAge(birthday);
        userInfoData.setSex(sexStates);
        AppUtils.saveUserInfoData(userInfoData);
        // The screen closes only after the values have been written to the stored user info.
        AppManager.getAppManager().finishActivity(this);
    }
}
