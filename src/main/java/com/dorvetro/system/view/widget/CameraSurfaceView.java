/*
 * A plain SurfaceView subclass with no added behavior; both constructors only forward to
 * SurfaceView for code and layout inflation.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 类描述：设备检测的摄像头预览
 */
public class CameraSurfaceView extends SurfaceView {

    public CameraSurfaceView(Context context) {
        super(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
