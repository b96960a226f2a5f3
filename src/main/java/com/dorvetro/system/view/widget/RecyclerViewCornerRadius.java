/*
 * An item decoration that clips the RecyclerView's canvas to a rounded rectangle covering the
 * whole view, with the radius in pixels set through setCornerRadius.
 */
package com.dorvetro.system.view.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 类描述：把 RecyclerView 裁成圆角
 */
public class RecyclerViewCornerRadius extends RecyclerView.ItemDecoration {

    private final RecyclerView mRecyclerView;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Starts at 0, so until setCornerRadius is called the clip is a plain rectangle.
     */
    private int mRadius;

    public RecyclerViewCornerRadius(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setCornerRadius(int radius) {
        mRadius = radius;
        // The clip is applied only on the next draw, so the list is invalidated.
        mRecyclerView.invalidate();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The path is rebuilt on every draw so it follows the list's current size.
        mRect.set(0, 0, parent.getWidth(), parent.getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        c.clipPath(mPath);
    }
}
