/*
 * Draws a line chart of LineDataBean values, with one 48 dp column per point over LEVELS + 1
 * horizontal grid lines. Each value is written above its dot and its date below the plot band.
 * setDataBeans copies the data, rounds the largest value up to a multiple of LEVELS for the scale,
 * passes that scale to the linked BrokenLineVerticalView, and requests a new layout because the
 * width depends on the point count. chartTop and chartBottom set the plot band that both views
 * share. With no data, only the grid and a placeholder message are drawn.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dorvetro.system.model.entity.GrowthSystemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：成长体系折线图（奖杯、单词、句子），每个数据一个点，下方是横坐标
 */
public class BrokenLineView extends View {

    /**
     * Number of grid intervals. It is also the smallest scale and the step the scale is rounded
     * to.
     */
    static final int LEVELS = 4;

    private final List<GrowthSystemBean.LineDataBean> mDataBeans = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;
    private BrokenLineVerticalView mVerticalView;
    /**
     * Top of the y scale, always a positive multiple of LEVELS.
     */
    private int mMaxValue = LEVELS;

    public BrokenLineView(Context context) {
        this(context, null);
    }

    public BrokenLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mDensity * 10);
    }

    /**
     * 16 dp below the top edge leaves room for value labels above the highest point.
     */
    static float chartTop(View view) {
        return view.getResources().getDisplayMetrics().density * 16;
    }

    /**
     * 24 dp above the bottom edge leaves room for the date labels drawn at bottom + 16 dp.
     */
    static float chartBottom(View view) {
        return view.getHeight() - view.getResources().getDisplayMetrics().density * 24;
    }

    /**
     * Sends the current scale right away, so the labels match data set earlier; verticalView must
     * not be null.
     */
    public void setBrokenLineVerticalView(BrokenLineVerticalView verticalView) {
        mVerticalView = verticalView;
        mVerticalView.setMaxValue(mMaxValue);
    }

    public void setDataBeans(List<GrowthSystemBean.LineDataBean> dataBeans) {
        mDataBeans.clear();
        if (dataBeans != null) {
            mDataBeans.addAll(dataBeans);
        }
        int max = 0;
        for (GrowthSystemBean.LineDataBean bean : mDataBeans) {
            max = Math.max(max, bean.getY_number());
        }
        // Rounds up to a multiple of LEVELS, with LEVELS as the minimum: a max of 0 gives 4, 13
        // gives 16, and 16 stays 16.
        mMaxValue = Math.max(LEVELS, (max + LEVELS - 1) / LEVELS * LEVELS);
        if (mVerticalView != null) {
            mVerticalView.setMaxValue(mMaxValue);
        }
        // requestLayout is needed because the measured width grows with the number of points.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted width is 48 dp per point plus padding; for example, 7 points at density 3
        // need 1008 px plus padding. resolveSize lets an exact or smaller parent size override it,
        // and the height simply follows the parent.
        int width = (int) (mDataBeans.size() * mDensity * 48) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = chartTop(this);
        float bottom = chartBottom(this);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        for (int i = 0; i <= LEVELS; i++) {
            float y = bottom - (bottom - top) * i / LEVELS;
            canvas.drawLine(0, y, getWidth(), y, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (mDataBeans.isEmpty()) {
            mPaint.setColor(Color.parseColor("#999999"));
            canvas.drawText("暂无数据", getWidth() / 2f, (top + bottom) / 2, mPaint);
            return;
        }
        // The available width is split evenly, and each point sits in the middle of its slot at (i
        // + 0.5) × step from the left padding.
        float step = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / mDataBeans.size();
        mPath.reset();
        for (int i = 0; i < mDataBeans.size(); i++) {
            float x = getPaddingLeft() + step * (i + 0.5f);
            // Maps the value into the plot band; with top 48, bottom 400 and a scale of 16, a
            // value of 4 lands at y 312.
            float y = bottom - (bottom - top) * mDataBeans.get(i).getY_number() / mMaxValue;
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        // The line is stroked before the dots are filled, so the dots cover its joints.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity * 2);
        mPaint.setColor(Color.parseColor("#FF9A2E"));
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mDataBeans.size(); i++) {
            GrowthSystemBean.LineDataBean bean = mDataBeans.get(i);
            float x = getPaddingLeft() + step * (i + 0.5f);
            float y = bottom - (bottom - top) * bean.getY_number() / mMaxValue;
            mPaint.setColor(Color.parseColor("#FF9A2E"));
            canvas.drawCircle(x, y, mDensity * 3, mPaint);
            // The value label sits 6 dp above its dot, in the same orange.
            canvas.drawText(String.valueOf(bean.getY_number()), x, y - mDensity * 6, mPaint);
            mPaint.setColor(Color.parseColor("#999999"));
            // A null date is drawn as an empty string.
            canvas.drawText(bean.getX_date() == null ? "" : bean.getX_date(), x, bottom + mDensity * 16, mPaint);
        }
    }
}
