// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves.
// A plain stand-in: an ImageView that plays nothing; with a finite number of loops it
// reports onFinished() on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mLoops = 0;
    private SVGACallback mCallback;

    private final Runnable mFinish = new Runnable() {
        @Override
        public void run() {
            if (mCallback != null) {
                mCallback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        mLoops = loops;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public void startAnimation() {
        mHandler.removeCallbacks(mFinish);
        // Reports onFinished at once when loops > 0; the library plays every loop first.
        if (mLoops > 0) {
            mHandler.post(mFinish);
        }
    }

    public void stopAnimation() {
        mHandler.removeCallbacks(mFinish);
    }
}
