package com.dorvetro.system.view.activity;

import com.dorvetro.system.R;
import com.dorvetro.system.presenter.BuyDetailPresenter;

public class BuyDetailsActivity extends BaseActivity<BuyDetailPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bare;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}
