/*
 * Draws a five-axis radar chart. First comes a grey grid of four rings with spokes and axis
 * labels. Then each entry, up to three, is drawn as an outline whose five scores are clamped to
 * 0-100 and scaled along their axes. The entry at index mSelect is also filled translucently and
 * stroked thicker. setDimensionBean replaces the data and resets the selection to the first entry,
 * while setSelect only moves the highlight. pentagon() rebuilds the single shared mPath that the
 * following drawPath uses, so it must run just before each shape is drawn.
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
 * 类描述：五维能力图（听、说、读、词汇、互动，0-100），最多三个月，选中的月份填充显示
 */
public class DimensionView extends View {

    private static final String[] LABELS = {"听力", "口语", "阅读", "词汇", "互动"};
    /**
     * One color per drawn entry; the array length limits how many entries are drawn, and any
     * further entries are skipped.
     */
    private static final String[] COLORS = {"#FF9A2E", "#4DA3FF", "#2ECC71"};

    private final List<GrowthSystemBean.PentagonDataBean> mDataBeans = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;
    /**
     * Index of the highlighted entry; a value outside the drawn range highlights nothing.
     */
    private int mSelect;

    public DimensionView(Context context) {
        this(context, null);
    }

    public DimensionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mDensity * 11);
    }

    public void setDimensionBean(List<GrowthSystemBean.PentagonDataBean> dataBeans) {
        mDataBeans.clear();
        if (dataBeans != null) {
            mDataBeans.addAll(dataBeans);
        }
        mSelect = 0;
        invalidate();
    }

    public void setSelect(int index) {
        mSelect = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 28 dp is kept clear around the chart for the labels, which sit 14 dp beyond the outer
        // ring.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mDensity * 28;
        // A view too small for that margin draws nothing.
        if (radius <= 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        for (int level = 1; level <= 4; level++) {
            // A scale of 1 on every axis gives regular pentagons at 1/4, 2/4, 3/4 and the full
            // radius.
            pentagon(cx, cy, radius * level / 4, new float[]{1, 1, 1, 1, 1});
            canvas.drawPath(mPath, mPaint);
        }
        for (int k = 0; k < 5; k++) {
            canvas.drawLine(cx, cy, x(cx, radius, k), y(cy, radius, k), mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#666666"));
        for (int k = 0; k < 5; k++) {
            float r = radius + mDensity * 14;
            // Shifting by half of descent plus ascent centers the text vertically on the label
            // point.
            float baseline = y(cy, r, k) - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LABELS[k], x(cx, r, k), baseline, mPaint);
        }
        for (int i = 0; i < mDataBeans.size() && i < COLORS.length; i++) {
            GrowthSystemBean.PentagonDataBean bean = mDataBeans.get(i);
            pentagon(cx, cy, radius, new float[]{percent(bean.getListen_score()), percent(bean.getSpeak_score()),
                    percent(bean.getRead_score()), percent(bean.getWord_score()), percent(bean.getInteract_score())});
            int color = Color.parseColor(COLORS[i]);
            if (i == mSelect) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(color);
                // setColor also resets alpha, so alpha is set after it to make the fill
                // translucent.
                mPaint.setAlpha(0x66);
                canvas.drawPath(mPath, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // The selected outline is 2 dp wide and the others 1 dp.
            mPaint.setStrokeWidth(mDensity * (i == mSelect ? 2 : 1));
            mPaint.setColor(color);
            canvas.drawPath(mPath, mPaint);
        }
    }

    private void pentagon(float cx, float cy, float radius, float[] scales) {
        mPath.reset();
        for (int k = 0; k < 5; k++) {
            float px = x(cx, radius * scales[k], k);
            float py = y(cy, radius * scales[k], k);
            if (k == 0) {
                mPath.moveTo(px, py);
            } else {
                mPath.lineTo(px, py);
            }
        }
        mPath.close();
    }

    private float x(float cx, float radius, int k) {
        // Axis k points at -90 + 72k degrees. Because canvas y grows downward, axis 0 points
        // straight up and the others follow clockwise in 72 degree steps. For k = 1 and radius 100
        // the angle is -18 degrees, giving x = cx + 95.1 and y = cy - 30.9.
        return cx + radius * (float) Math.cos(Math.toRadians(-90 + 72 * k));
    }

    private float y(float cy, float radius, int k) {
        return cy + radius * (float) Math.sin(Math.toRadians(-90 + 72 * k));
    }

    private float percent(double value) {
        return (float) Math.max(0, Math.min(100, value)) / 100f;
    }
}
