/*
 * Shows the user's invite code and counts, and shares an invite link to WeChat or WeChat Moments
 * through JShare. initView asks the presenter for invite info, and the success callback fills the
 * texts, builds the share dialog and only then attaches the share button's click, so the button
 * does nothing before info arrives. Share outcomes come back through mPlatActionListener, which
 * posts each toast to the main thread.
 */
package com.dorvetro.system.view.activity;

import android.widget.TextView;

import com.dorvetro.system.R;
import com.dorvetro.system.databinding.IncludeToolsBarBinding;
import com.dorvetro.system.model.entity.UserInviteInfoBean;
import com.dorvetro.system.presenter.InviteContract;
import com.dorvetro.system.presenter.InvitePresenter;
import com.dorvetro.system.util.ToastUtils;
import com.dorvetro.system.view.widget.ShareDialog;

import java.util.HashMap;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public class InviteActivity extends BaseActivity<InvitePresenter> implements InviteContract.View {

    /**
     * Created in getUserInviteInfoSuccess; a later success replaces it with a dialog that captures
     * the newer bean.
     */
    public ShareDialog shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        IncludeToolsBarBinding.bind(findViewById(R.id.invite_bar)).setTitleName(getString(R.string.me_invite));
        mPresenter.getUserInviteInfo();
    }

    @Override
    public void getUserInviteInfoSuccess(UserInviteInfoBean userInviteInfoBean) {
        ((TextView) findViewById(R.id.invite_code)).setText(getString(R.string.invite_code, userInviteInfoBean.getInviteCode()));
        ((TextView) findViewById(R.id.invite_count)).setText(getString(R.string.invite_count,
                userInviteInfoBean.getInviteCount(), userInviteInfoBean.getGiftLessonCount()));
        // The lambda captures this bean, so every share uses the title, text and URL from the
        // response that built the dialog.
        shareDialog = new ShareDialog.Builder(this).setShareBtnCallBack(shareType -> {
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(userInviteInfoBean.getShare_title());
            shareParams.setText(userInviteInfoBean.getShare_desc());
            shareParams.setShareType(3);
            shareParams.setUrl(userInviteInfoBean.getInviteUrl());
            // The wechat share type goes to Wechat.Name; any other type goes to
            // WechatMoments.Name.
            JShareInterface.share(shareType == ShareDialog.ShareType.wechat ? Wechat.Name : WechatMoments.Name,
                    shareParams, mPlatActionListener);
        }).create();
        // Set only here, so shareDialog is never null when the click runs.
        findViewById(R.id.invite_share).setOnClickListener(v -> shareDialog.show());
    }

    /**
     * Initialised with the object, so it exists before any share starts. Each callback is wrapped
     * in runOnUiThread so the toast runs on the main thread whichever thread JShare reports on.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            runOnUiThread(() -> ToastUtils.showShortToast(getApplicationContext(), "分享成功"));
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            // Error code 40009 gets its own message; every other code gets the generic failure
            // text.
            runOnUiThread(() -> ToastUtils.showShortToast(getApplicationContext(),
                    errorCode == 40009 ? "分享失败:请安装微信！" : "分享失败！"));
        }

        @Override
        public void onCancel(Platform platform, int action) {
            runOnUiThread(() -> ToastUtils.showShortToast(getApplicationContext(), "分享取消"));
        }
    };
}
