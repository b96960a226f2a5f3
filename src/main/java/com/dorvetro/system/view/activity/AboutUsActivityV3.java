/*
 * Shows the about page: sets the shared toolbar title and fills a version line with the installed
 * versionName taken from the package manager.
 */
package com.dorvetro.system.view.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.dorvetro.system.R;
import com.dorvetro.system.databinding.IncludeToolsBarBinding;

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
        IncludeToolsBarBinding.bind(findViewById(R.id.v3_about_us_bar)).setTitleName("关于我们");
        TextView versionTv = findViewById(R.id.v3_about_us_version);
        try {
            // The versionName is formatted into the about_version string resource. The lookup is
            // for this app's own package.
            versionTv.setText(getString(R.string.about_version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
