package com.dorvetro.system.view.activity;

import com.dorvetro.system.R;
import com.dorvetro.system.presenter.LevelPresenterV3;

public class LevelActivityV3 extends BaseActivity<LevelPresenterV3> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bare;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}
