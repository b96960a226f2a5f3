/*
 * A plain ViewPager subclass with no added behavior; both constructors just call ViewPager's.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 类描述：成长体系底部分页
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
