/*
 * A plain ImageView subclass whose constructors only forward to ImageView.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 类描述：FunDubbing 的加载图片
 */
public class MyLoadImage extends ImageView {

    public MyLoadImage(Context context) {
        super(context);
    }

    public MyLoadImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
