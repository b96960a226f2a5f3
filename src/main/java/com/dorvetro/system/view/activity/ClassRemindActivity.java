/*
 * A bare screen that only inflates activity_bare and injects its presenter; it defines no views or
 * callbacks of its own.
 */
package com.dorvetro.system.view.activity;

import com.dorvetro.system.R;
import com.dorvetro.system.presenter.ClassRemindPresenter;

public class ClassRemindActivity extends BaseActivity<ClassRemindPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bare;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}
