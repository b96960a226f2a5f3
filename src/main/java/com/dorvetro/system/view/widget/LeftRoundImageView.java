package com.dorvetro.system.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 类描述：课程报告封面图片
 */
public class LeftRoundImageView extends ImageView {

    public LeftRoundImageView(Context context) {
        super(context);
    }

    public LeftRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
