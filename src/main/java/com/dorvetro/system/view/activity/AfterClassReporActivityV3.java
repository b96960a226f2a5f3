package com.dorvetro.system.view.activity;

import com.dorvetro.system.R;
import com.dorvetro.system.presenter.ClassRoomPresenter;

public class AfterClassReporActivityV3 extends BaseActivity<ClassRoomPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bare;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}
