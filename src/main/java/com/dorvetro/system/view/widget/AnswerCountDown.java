/*
 * Counts down whole seconds in a TextView and draws a ring behind the number whose orange arc
 * shrinks as time runs out. startCountDown shows the first value and posts mTick on the main
 * looper one second later. Each tick lowers mRemain and then either shows the new value and posts
 * itself again, or calls stopAnim on reaching zero, which clears the text and hides the ring. Any
 * pending tick is removed on restart, on stop and when the view is detached.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 类描述：答题倒计时，圆环和剩余秒数，到 0 停止
 */
public class AnswerCountDown extends TextView {

    /**
     * Bound to the main looper, so every tick runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mTotal;
    private int mRemain;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // With 3 seconds, the view shows 3, then 2, then 1, each a second apart. One second
            // after 1 the count reaches 0 and stopAnim clears the view, so 0 is never shown.
            mRemain--;
            if (mRemain <= 0) {
                stopAnim();
            } else {
                setText(String.valueOf(mRemain));
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public AnswerCountDown(Context context) {
        this(context, null);
    }

    public AnswerCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 4);
    }

    public void startCountDown(int seconds) {
        // Removing any pending tick first keeps a restart from running two tick chains at once.
        mHandler.removeCallbacks(mTick);
        // A zero or negative duration stops at once and leaves mTotal unchanged.
        if (seconds <= 0) {
            stopAnim();
            return;
        }
        mTotal = seconds;
        mRemain = seconds;
        setText(String.valueOf(mRemain));
        mHandler.postDelayed(mTick, 1000);
    }

    public void stopAnim() {
        mHandler.removeCallbacks(mTick);
        mRemain = 0;
        setText("");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is drawn only while counting. Only startCountDown makes mRemain positive, so
        // mTotal is at least 1 here.
        if (mRemain > 0) {
            float half = mPaint.getStrokeWidth() / 2;
            // The square is the smaller side minus one stroke width, centred, and the inset pulls
            // it in by half a stroke on each side. For example, a 100 px view with an 8 px stroke
            // (4 dp at density 2) draws an 84 px oval.
            float size = Math.min(getWidth(), getHeight()) - mPaint.getStrokeWidth();
            float left = (getWidth() - size) / 2;
            float top = (getHeight() - size) / 2;
            mRect.set(left, top, left + size, top + size);
            mRect.inset(half, half);
            mPaint.setColor(Color.parseColor("#33000000"));
            canvas.drawOval(mRect, mPaint);
            mPaint.setColor(Color.parseColor("#FF9A2E"));
            // The arc starts at the top (-90°) and sweeps clockwise in proportion to the time
            // left; 3 of 5 seconds gives 216°.
            canvas.drawArc(mRect, -90, 360f * mRemain / mTotal, false, mPaint);
        }
        // super draws the text after the ring, so the number sits on top.
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this, a posted tick would keep running and keep the view referenced after it
        // leaves the window.
        mHandler.removeCallbacks(mTick);
    }
}
