package com.dorvetro.system.view.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.presenter.ClassRoomPresenter;

/**
 * 课后报告：在 WebView 里显示下课弹框传来的报告地址（reportUrl）
 */
public class AfterClassReporActivityV3 extends BaseActivity<ClassRoomPresenter> {

    public WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_class_report;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.v3_bar_title)).setText("课后报告");
        findViewById(R.id.v3_bar_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity(AfterClassReporActivityV3.this);
            }
        });
        mWebView = findViewById(R.id.after_class_report_web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("reportUrl"));
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
