/*
 * A vertical strip of the letters A to Z in equal rows. Pressing or sliding over it highlights the
 * letter under the finger and reports that letter's character code to the listener each time the
 * letter changes. Lifting or cancelling the touch clears the highlight without a callback.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 类描述：A-Z 字母索引条，按住或滑过字母时回调该字母（字符码）
 */
public class WaveSideBar extends View {

    private static final int LETTER_COUNT = 26;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is highlighted; otherwise 0-25, with 0 for A.
     */
    private int mChoose = -1;
    private OnTouchLetterChangeListener mListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / LETTER_COUNT;
        // Text is 70% of the smaller of row height and view width, so the letters fit both ways.
        mPaint.setTextSize(Math.min(itemHeight, getWidth()) * 0.7f);
        for (int i = 0; i < LETTER_COUNT; i++) {
            boolean chosen = i == mChoose;
            mPaint.setColor(chosen ? Color.parseColor("#FF9A2E") : Color.parseColor("#666666"));
            mPaint.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float baseline = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(String.valueOf((char) ('A' + i)), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The row comes from touch y: on a 520 px bar each row is 20 px, so y = 65 gives
                // 3.25, index 3, the letter D.
                int index = (int) (event.getY() / getHeight() * LETTER_COUNT);
                // Clamping makes a drag above or below the bar report A or Z instead of leaving
                // the range.
                index = Math.max(0, Math.min(LETTER_COUNT - 1, index));
                // The listener is called only when the letter changes, so sliding within one row
                // reports once.
                if (index != mChoose) {
                    mChoose = index;
                    invalidate();
                    if (mListener != null) {
                        // Passes the character code as an int, for example 65 for A.
                        mListener.onLetterChange('A' + index);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                // Resetting to -1 on UP and CANCEL lets the next touch report even the same letter
                // again.
                mChoose = -1;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchLetterChangeListener {

        void onLetterChange(int letter);
    }
}
