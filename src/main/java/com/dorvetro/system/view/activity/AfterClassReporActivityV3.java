/*
 * Opens a URL passed in the intent inside a WebView under the toolbar, with JavaScript and DOM
 * storage turned on for the page, and destroys the WebView when the activity goes away.
 */
package com.dorvetro.system.view.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvetro.system.R;
import com.dorvetro.system.databinding.IncludeToolsBarBinding;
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
        // Dagger fills mPresenter, which the base class then attaches to this view.
        getActivityComponent().inject(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        IncludeToolsBarBinding.bind(findViewById(R.id.after_class_report_bar)).setTitleName("课后报告");
        mWebView = findViewById(R.id.after_class_report_web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("reportUrl"));
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView before the base teardown releases its resources while the
        // activity still exists.
        mWebView.destroy();
        super.onDestroy();
    }
}
