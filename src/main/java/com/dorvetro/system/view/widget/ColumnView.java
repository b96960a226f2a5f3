/*
 * Draws a bar chart with one equal-width slot per entry and two bars per slot: the entry's own
 * score and the all-students score, each read as a 0-100 percentage. addDataBeans replaces the
 * data and asks for both a new measure and a redraw, because the requested width grows with the
 * entry count. onDraw and onTouchEvent both split the padded width into slots through step(), so a
 * tap's x maps to the slot drawn there. A tap on a slot passes that entry to the OnSelectCourse
 * listener.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvetro.system.model.entity.GrowthSystemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：成长体系柱状图（跟读、答题），每课两根柱子：自己的和全部学生的百分比；点击一课回调 onSelectCourse
 */
public class ColumnView extends View {

    /**
     * The view's own list: clearing and refilling it leaves the caller's list untouched, and later
     * changes to the caller's list don't change the chart.
     */
    private final List<GrowthSystemBean.ColumnDataBean> mDataBeans = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private OnSelectCourse mOnSelectCourse;

    public ColumnView(Context context) {
        this(context, null);
    }

    public ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mDensity * 10);
    }

    public void addDataBeans(List<GrowthSystemBean.ColumnDataBean> dataBeans) {
        mDataBeans.clear();
        if (dataBeans != null) {
            mDataBeans.addAll(dataBeans);
        }
        // The width depends on the entry count, so a re-measure is needed, not only a redraw.
        requestLayout();
        invalidate();
    }

    public void setOnSelectCourse(OnSelectCourse onSelectCourse) {
        mOnSelectCourse = onSelectCourse;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 64 dp per entry plus padding; with density 2, 5 entries and no padding that is
        // 640 px, which resolveSize limits under an AT_MOST or EXACTLY spec.
        int width = (int) (mDataBeans.size() * mDensity * 64) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = mDensity * 16;
        // Top leaves 16 dp above a full bar; bottom leaves 24 dp under the baseline for the
        // labels.
        float bottom = getHeight() - mDensity * 24;
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawLine(0, bottom, getWidth(), bottom, mPaint);
        if (mDataBeans.isEmpty()) {
            mPaint.setColor(Color.parseColor("#999999"));
            canvas.drawText("暂无数据", getWidth() / 2f, (top + bottom) / 2, mPaint);
            return;
        }
        float step = step();
        // Each bar is a quarter of a slot wide, at most 12 dp, and the two bars sit either side of
        // the slot center with a 1 dp gap on each side.
        float barWidth = Math.min(step / 4, mDensity * 12);
        for (int i = 0; i < mDataBeans.size(); i++) {
            GrowthSystemBean.ColumnDataBean bean = mDataBeans.get(i);
            float center = getPaddingLeft() + step * (i + 0.5f);
            // A score of 75 with top 32 and bottom 232 gives y = 232 - 200 * 0.75 = 82.
            float my = bottom - (bottom - top) * percent(bean.getY_my_number());
            float all = bottom - (bottom - top) * percent(bean.getY_all_number());
            mPaint.setColor(Color.parseColor("#FF9A2E"));
            canvas.drawRect(center - barWidth - mDensity, my, center - mDensity, bottom, mPaint);
            mPaint.setColor(Color.parseColor("#4DA3FF"));
            canvas.drawRect(center + mDensity, all, center + barWidth + mDensity, bottom, mPaint);
            mPaint.setColor(Color.parseColor("#999999"));
            String name = bean.getChapter_ename() == null ? "" : bean.getChapter_ename();
            canvas.drawText(name, center, bottom + mDensity * 16, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming DOWN is needed so the view also receives the matching UP.
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                if (!mDataBeans.isEmpty() && event.getX() >= getPaddingLeft()) {
                    // Dividing the padded x by the slot width picks the slot: with 4 entries over
                    // 400 px, x = 250 gives index 2. A tap in the right padding yields an index
                    // past the end, and the bound check below ignores it.
                    int index = (int) ((event.getX() - getPaddingLeft()) / step());
                    if (index < mDataBeans.size() && mOnSelectCourse != null) {
                        mOnSelectCourse.onSelectCourse(mDataBeans.get(index));
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private float step() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / mDataBeans.size();
    }

    private float percent(double value) {
        // Clamps to 0..100 and then scales to 0..1, so 130 draws as a full bar and -5 as no bar.
        return (float) Math.max(0, Math.min(100, value)) / 100f;
    }

    public interface OnSelectCourse {

        void onSelectCourse(GrowthSystemBean.ColumnDataBean data);
    }
}
