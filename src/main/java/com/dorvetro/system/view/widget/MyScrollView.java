/*
 * A plain ScrollView subclass whose constructors only forward to ScrollView.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 类描述：成长体系的滚动页（截图分享用）
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
