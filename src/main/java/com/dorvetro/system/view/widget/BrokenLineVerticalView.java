/*
 * Draws the y-axis labels for BrokenLineView: LEVELS + 1 numbers from 0 up to mMaxValue. It uses
 * the same chartTop and chartBottom, so the labels line up with the chart's grid lines when both
 * views have the same height. BrokenLineView calls setMaxValue whenever its scale changes, which
 * redraws the labels.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 类描述：折线图左侧的纵坐标刻度，由 BrokenLineView 设置最大值
 */
public class BrokenLineVerticalView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMaxValue = BrokenLineView.LEVELS;

    public BrokenLineVerticalView(Context context) {
        this(context, null);
    }

    public BrokenLineVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        mPaint.setColor(Color.parseColor("#999999"));
        mPaint.setTextSize(getResources().getDisplayMetrics().density * 10);
    }

    void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = BrokenLineView.chartTop(this);
        float bottom = BrokenLineView.chartBottom(this);
        // Labels are right-aligned 4 dp in from this view's right edge.
        float x = getWidth() - getResources().getDisplayMetrics().density * 4;
        for (int i = 0; i <= BrokenLineView.LEVELS; i++) {
            float y = bottom - (bottom - top) * i / BrokenLineView.LEVELS;
            // Moves the baseline so the text's vertical centre sits on the grid line at y.
            float baseline = y - (mPaint.descent() + mPaint.ascent()) / 2;
            // Integer division is exact for the multiples of LEVELS that BrokenLineView sends; a
            // max of 20 gives 0, 5, 10, 15, 20.
            canvas.drawText(String.valueOf(mMaxValue * i / BrokenLineView.LEVELS), x, baseline, mPaint);
        }
    }
}
