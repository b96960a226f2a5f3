/*
 * Builds a dialog in code that says the lesson has ended and offers up to two buttons. One opens
 * the game URL in WebviewActivityV3 in landscape, and the other opens the report URL in
 * AfterClassReporActivityV3. Each button is added only when its URL is non-empty, so with neither
 * URL the dialog shows just the title and message. Instances come only from Builder, whose create
 * passes the stored values to the private constructor. Layout pieces come from CommonDialog
 * helpers.
 */
package com.dorvetro.system.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvetro.system.util.ScreenUtils;
import com.dorvetro.system.view.activity.AfterClassReporActivityV3;
import com.dorvetro.system.view.activity.WebviewActivityV3;

/**
 * 类描述：下课弹框，去玩课后游戏或看课后报告
 */
public class AfterClassReportDialog extends Dialog {

    private AfterClassReportDialog(final Context context, String title, final String gameUrl, final String reportUrl) {
        super(context);
        // This must come before setContentView, because requestWindowFeature throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = ScreenUtils.dip2px(context, 20);

        LinearLayout root = CommonDialog.column(context, padding);
        root.addView(CommonDialog.text(context, title, "#333333", 18));
        TextView message = CommonDialog.text(context, "本节课已结束，快去看看吧！", "#666666", 14);
        message.setPadding(0, ScreenUtils.dip2px(context, 10), 0, 0);
        root.addView(message);
        LinearLayout buttons = CommonDialog.buttonRow(root, padding);

        if (!TextUtils.isEmpty(gameUrl)) {
            TextView game = CommonDialog.button(context, "课后游戏", Color.parseColor("#4DA3FF"), Color.WHITE);
            game.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebviewActivityV3.class);
                    intent.putExtra("gameUrl", gameUrl);
                    // 0 is the value WebviewActivityV3 turns into landscape. Nothing here
                    // dismisses the dialog, so it stays open behind the new screen.
                    intent.putExtra("Orientation", 0);
                    context.startActivity(intent);
                }
            });
            buttons.addView(game, CommonDialog.buttonParams(context, 0));
        }

        if (!TextUtils.isEmpty(reportUrl)) {
            TextView report = CommonDialog.button(context, "课后报告", Color.parseColor("#FF9A2E"), Color.WHITE);
            report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AfterClassReporActivityV3.class);
                    intent.putExtra("reportUrl", reportUrl);
                    context.startActivity(intent);
                }
            });
            // Only a second button gets the 12 dp leading gap; on its own, the report button
            // starts flush.
            int margin = buttons.getChildCount() > 0 ? ScreenUtils.dip2px(context, 12) : 0;
            buttons.addView(report, CommonDialog.buttonParams(context, margin));
        }

        setContentView(root);
    }

    public static class Builder {

        private final Context mContext;
        private String mGameUrl;
        private String mReportUrl;
        private String mTitle;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setChatId(int chatId) {
            return this;
        }

        public Builder setGameUrl(String gameUrl) {
            mGameUrl = gameUrl;
            return this;
        }

        public Builder setReportUrl(String reportUrl) {
            mReportUrl = reportUrl;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Any value that was not set is null. Null URLs hide their buttons, and a null title goes
         * to CommonDialog.text unchanged.
         */
        public AfterClassReportDialog create() {
            return new AfterClassReportDialog(mContext, mTitle, mGameUrl, mReportUrl);
        }
    }
}
