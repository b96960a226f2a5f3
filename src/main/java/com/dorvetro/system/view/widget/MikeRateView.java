/*
 * Counts down whole seconds on the main thread and draws a rounded bar whose filled length is the
 * remaining share of the total, with the seconds left written on it. start() sets both counts and
 * posts mTick, which lowers mRemain by one each second and reposts itself until it reaches zero.
 * Nothing is drawn once the count is zero. The handler, tick, paint and rect are protected so
 * MikeCountDownView can drive the same countdown with its own drawing.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * 类描述：抢麦时间条，剩余时间越少条越短，到 0 停止
 */
public class MikeRateView extends View {

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mRect = new RectF();
    protected int mTotal;
    protected int mRemain;

    protected final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemain--;
            invalidate();
            if (mRemain > 0) {
                // Reposting only while time remains ends the chain at zero without an explicit
                // cancel.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public MikeRateView(Context context) {
        this(context, null);
    }

    public MikeRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void start(int seconds) {
        // Removing any pending tick first stops a restart from running two chains at once, which
        // would count down twice per second.
        mHandler.removeCallbacks(mTick);
        mTotal = seconds;
        // A negative input is stored as zero remaining, which draws nothing and posts no tick.
        mRemain = Math.max(seconds, 0);
        invalidate();
        if (mRemain > 0) {
            mHandler.postDelayed(mTick, 1000);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRemain <= 0) {
            return;
        }
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(Color.parseColor("#33000000"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // Only the right edge shrinks: 3 of 12 seconds on a 200 px view fills 50 px.
        mRect.right = getWidth() * (float) mRemain / mTotal;
        mPaint.setColor(Color.parseColor("#FF9A2E"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(getHeight() * 0.7f);
        float baseline = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText(mRemain + "s", getWidth() / 2f, baseline, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending tick so it stops firing once the view leaves the window.
        mHandler.removeCallbacks(mTick);
    }
}
