/*
 * Tells a GridLayoutManager that any position the adapter reports as a header takes the full row,
 * and every other position takes one span.
 */
package com.dorvetro.system.view.widget;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvetro.system.view.adapter.SelectNameAdapter;

/**
 * 类描述：分组列表里字母标题占满一行
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final SelectNameAdapter mAdapter;
    private final GridLayoutManager mLayoutManager;

    public SectionedSpanSizeLookup(SelectNameAdapter adapter, GridLayoutManager layoutManager) {
        mAdapter = adapter;
        mLayoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // With a span count of 3, a header fills all 3 cells and the items after it sit three to a
        // row.
        return mAdapter.isHeader(position) ? mLayoutManager.getSpanCount() : 1;
    }
}
