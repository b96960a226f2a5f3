/*
 * A VideoView that reports its playback position in milliseconds to a listener every 500 ms while
 * playing. It can either fill its bounds or keep the default video sizing. Every start() restarts
 * the reporting task, which reports once and then reposts itself only while isPlaying() holds, so
 * a pause ends the chain after at most one more report. stopPlayback and detaching cancel the
 * task. isRun is set true by startPlay and false by stopPlayback, but not by start() alone.
 */
package com.dorvetro.system.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 类描述：配音视频播放；播放中定时回调当前位置（毫秒）
 */
public class MyVideoView extends VideoView {

    private static final int POSITION_INTERVAL = 500;

    public boolean isRun;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mFix;
    private PlayCurrentPostionCall mPostionCall;

    private final Runnable mPostionTask = new Runnable() {
        @Override
        public void run() {
            if (mPostionCall != null) {
                mPostionCall.getCurrentPostion(getCurrentPosition());
            }
            if (isPlaying()) {
                mHandler.postDelayed(this, POSITION_INTERVAL);
            }
        }
    };

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true：视频铺满控件；false：按视频比例显示
     */
    public void setFix(boolean fix) {
        mFix = fix;
        // Sizing is decided in onMeasure, so a layout pass is requested.
        requestLayout();
    }

    public void setPostionCall(PlayCurrentPostionCall postionCall) {
        mPostionCall = postionCall;
    }

    public void startPlay() {
        isRun = true;
        start();
    }

    @Override
    public void start() {
        super.start();
        // Removing before posting stops repeated start calls from running parallel reporting
        // chains.
        mHandler.removeCallbacks(mPostionTask);
        // Uses post rather than postDelayed so the first position is reported right away.
        mHandler.post(mPostionTask);
    }

    @Override
    public void stopPlayback() {
        isRun = false;
        mHandler.removeCallbacks(mPostionTask);
        super.stopPlayback();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mFix) {
            // Takes the size the parent's specs offer and ignores the video's dimensions, so the
            // view fills that space.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the reporting task so it stops running once the view leaves the window.
        mHandler.removeCallbacks(mPostionTask);
    }

    public interface PlayCurrentPostionCall {

        void getCurrentPostion(int postion);
    }
}
