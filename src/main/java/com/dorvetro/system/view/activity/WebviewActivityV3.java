/*
 * Shows the page named by the "gameUrl" extra in a WebView with JavaScript enabled, after locking
 * the screen orientation from the "Orientation" extra.
 */
package com.dorvetro.system.view.activity;

import android.content.pm.ActivityInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvetro.system.R;
import com.dorvetro.system.databinding.IncludeToolsBarBinding;
import com.dorvetro.system.presenter.AfterClassGamePresenterV3;

public class WebviewActivityV3 extends BaseActivity<AfterClassGamePresenterV3> {

    public WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_v3;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Only the value 0 selects landscape. A missing extra defaults to 1, and every value other
     * than 0 gives portrait.
     */
    @Override
    public void getIntentData() {
        super.getIntentData();
        // 1: 竖屏（协议页）, 0: 横屏（课后游戏）
        setRequestedOrientation(getIntent().getIntExtra("Orientation", 1) == 0
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void initView() {
        super.initView();
        IncludeToolsBarBinding.bind(findViewById(R.id.v3_webview_bar));
        mWebView = findViewById(R.id.v3_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, link taps would be handed to an outside browser; the default
        // client loads them in this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("gameUrl"));
    }
}
