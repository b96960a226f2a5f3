/*
 * Lets the user choose a level from a list loaded by the presenter. The success callback turns
 * each level into a RadioButton whose view id is the level id, checks the stored level, then
 * listens for changes. Each change is sent to the presenter at once, and mLevelId carries the
 * chosen id until onUpdateLevelSuccess writes it into the stored user info.
 */
package com.dorvetro.system.view.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorvetro.system.R;
import com.dorvetro.system.databinding.IncludeToolsBarBinding;
import com.dorvetro.system.model.entity.LevelListBean;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.presenter.LevelContractV3;
import com.dorvetro.system.presenter.LevelPresenterV3;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.ToastUtils;

import java.util.List;

public class LevelActivityV3 extends BaseActivity<LevelPresenterV3> implements LevelContractV3.View {

    public RadioGroup mLevelGroup;
    private UserInfoBean mUserInfo;
    /**
     * The id last sent to the presenter; it is copied into the user info only after the server
     * confirms.
     */
    private int mLevelId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_v3;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        IncludeToolsBarBinding.bind(findViewById(R.id.level_bar)).setTitleName(getString(R.string.me_level));
        mLevelGroup = findViewById(R.id.level_rg);
        mUserInfo = AppUtils.getUserInfoData();
        mPresenter.getLeveInfoList();
    }

    @Override
    public void onGetLevelListSuccess(List<LevelListBean> response) {
        for (LevelListBean level : response) {
            RadioButton button = new RadioButton(this);
            // Using the level id as the view id lets check() take the stored level and the
            // listener receive level ids directly.
            button.setId(level.getLevelID());
            button.setText(level.getLevelName() + "\n" + level.getLevelDesc());
            button.setPadding(0, 24, 0, 24);
            mLevelGroup.addView(button);
        }
        // Checked before the listener is attached, so the initial selection does not send an
        // update.
        mLevelGroup.check(mUserInfo.getLevel());
        mLevelGroup.setOnCheckedChangeListener((group, checkedId) -> {
            mLevelId = checkedId;
            mPresenter.updateStudentLevel(checkedId);
        });
    }

    @Override
    public void onUpdateLevelSuccess() {
        // The local copy changes only on success; a failed update leaves the stored level as it
        // was.
        mUserInfo.setLevel(mLevelId);
        AppUtils.saveUserInfoData(mUserInfo);
        ToastUtils.showShortToast(this, "级别修改成功");
    }
}
