/*
 * A dialog with no title, built in code from a heading and two buttons. Each button dismisses the
 * dialog and then passes its ShareType to the callback. The constructor is private, so instances
 * come only from Builder: set the callback, then call create(). The callback is optional; with
 * none set, the buttons only dismiss.
 */
package com.dorvetro.system.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvetro.system.util.ScreenUtils;

/**
 * 类描述：分享框，分享到微信好友或朋友圈
 */
public class ShareDialog extends Dialog {

    private ShareDialog(Context context, final ShareBtnCallBack callBack) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // One value serves as both the column padding and the button row spacing argument.
        int padding = ScreenUtils.dip2px(context, 20);

        LinearLayout root = CommonDialog.column(context, padding);
        root.addView(CommonDialog.text(context, "分享到", "#333333", 16));
        LinearLayout buttons = CommonDialog.buttonRow(root, padding);

        TextView wechat = CommonDialog.button(context, "微信", Color.parseColor("#2DC100"), Color.WHITE);
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the dialog is already closing when the callback
                // runs.
                dismiss();
                if (callBack != null) {
                    callBack.onCallBack(ShareType.wechat);
                }
            }
        });
        buttons.addView(wechat, CommonDialog.buttonParams(context, 0));

        TextView friends = CommonDialog.button(context, "朋友圈", Color.parseColor("#2DC100"), Color.WHITE);
        friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.onCallBack(ShareType.wechat_friends);
                }
            }
        });
        buttons.addView(friends, CommonDialog.buttonParams(context, ScreenUtils.dip2px(context, 12)));

        setContentView(root);
        // A transparent window background leaves only the content layout visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public enum ShareType {
        /**
         * wechat is sent by the first button and wechat_friends by the second.
         */
        wechat, wechat_friends
    }

    public interface ShareBtnCallBack {

        void onCallBack(ShareType shareType);
    }

    public static class Builder {

        private final Context mContext;
        private ShareBtnCallBack mCallBack;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setShareBtnCallBack(ShareBtnCallBack callBack) {
            mCallBack = callBack;
            return this;
        }

        /**
         * Each create() builds a new dialog with the callback set at that moment.
         */
        public ShareDialog create() {
            return new ShareDialog(mContext, mCallBack);
        }
    }
}
