/*
 * Plays the video named by the "videoUrl" extra in a MyVideoView and starts playback once it is
 * prepared. When playback completes and a positive "videoId" was passed, the presenter's
 * finshClassPreview gets that id. Without the extra the default 0 skips that call.
 */
package com.dorvetro.system.view.activity;

import android.net.Uri;

import com.dorvetro.system.R;
import com.dorvetro.system.databinding.IncludeToolsBarBinding;
import com.dorvetro.system.presenter.VideoContract;
import com.dorvetro.system.presenter.VideoPresenter;
import com.dorvetro.system.view.widget.MyVideoView;

public class VideoActivityV3 extends BaseActivity<VideoPresenter> implements VideoContract.View {

    public MyVideoView mVideoView;
    private int mVideoId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_v3;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // 拓展课的课程编号；上课记录的课堂视频没有
        mVideoId = getIntent().getIntExtra("videoId", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        IncludeToolsBarBinding.bind(findViewById(R.id.video_bar));
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setOnPreparedListener(mediaPlayer -> mVideoView.startPlay());
        mVideoView.setOnCompletionListener(mediaPlayer -> {
            if (mVideoId > 0) {
                mPresenter.finshClassPreview(mVideoId);
            }
        });
        // The URI is set after both listeners, so they are already in place when preparation or
        // completion fires.
        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoUrl")));
    }
}
