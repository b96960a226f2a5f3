/*
 * A TextView that centers its text and draws a thin stroked ring behind it, sized to the shorter
 * side of the view.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 类描述：圆圈里显示文字（五维图的月份）
 */
public class CircleView extends TextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one density unit, so the ring is one dp wide at any screen density.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.parseColor("#FF9A2E"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centered on the circle's path, so subtracting its width keeps the ring
        // inside the bounds: a 100x60 px view with a 2 px stroke gets radius 29, with its outer
        // edge at 30.
        float radius = (Math.min(getWidth(), getHeight()) - mPaint.getStrokeWidth()) / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        // Calling super last paints the text on top of the ring.
        super.onDraw(canvas);
    }
}
