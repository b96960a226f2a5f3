package com.dorvetro.system.view.activity;

import com.dorvetro.system.R;

public class LevelExplainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bare;
    }

    @Override
    protected void initInject() {
    }
}
