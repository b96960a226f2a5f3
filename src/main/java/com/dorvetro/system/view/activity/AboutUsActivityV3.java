package com.dorvetro.system.view.activity;

import android.content.pm.PackageManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;

public class AboutUsActivityV3 extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initView() {
        super.initView();
        FrameLayout bar = findViewById(R.id.v3_about_us_bar);
        TextView titleTv = bar.findViewById(R.id.v3_bar_title);
        titleTv.setText("关于我们");
        bar.findViewById(R.id.v3_bar_goback).setOnClickListener(view -> AppManager.getAppManager().finishActivity(this));
        TextView versionTv = findViewById(R.id.v3_about_us_version);
        try {
            versionTv.setText(getString(R.string.about_version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
