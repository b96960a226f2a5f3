/*
 * Reuses the MikeRateView countdown (start, the one-second tick and cleanup on detach) but draws
 * it differently: a filled circle, a ring whose sweep shrinks with the remaining seconds, and the
 * seconds as a number in the middle. stop() cancels the pending tick and sets the remaining count
 * to zero, leaving only the plain circle.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 类描述：配音录音按钮，录音时圆环和剩余秒数倒计时，到 0 或 stop() 停止
 */
public class MikeCountDownView extends MikeRateView {

    public MikeCountDownView(Context context) {
        this(context, null);
    }

    public MikeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
        mRemain = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 4;
        // Taking the stroke width off the diameter keeps the ring inside the view.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        mRect.set(left, top, left + size, top + size);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FF9A2E"));
        canvas.drawOval(mRect, mPaint);
        // At zero, whether counted down or stopped, only the filled circle is shown.
        if (mRemain <= 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.WHITE);
        // The sweep starts at 12 o'clock: 6 of 10 seconds left gives 216 degrees.
        canvas.drawArc(mRect, -90, 360f * mRemain / mTotal, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(size * 0.4f);
        float baseline = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(mRemain), getWidth() / 2f, baseline, mPaint);
    }
}
