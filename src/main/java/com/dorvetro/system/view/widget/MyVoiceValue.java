/*
 * A plain View subclass with no drawing or state of its own.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 类描述：教室里的音量显示
 */
public class MyVoiceValue extends View {

    public MyVoiceValue(Context context) {
        super(context);
    }

    public MyVoiceValue(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
