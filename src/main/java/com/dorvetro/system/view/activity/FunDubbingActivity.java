/*
 * Screen that lets the user dub a video one sentence at a time. On start it asks the presenter for
 * the dubbing config and then downloads the package. Only when getDownLoadResult reports 0 is
 * isPrepared set, which unlocks playback, recording and composing. Each record press starts the
 * presenter's recording for the shown sentence, plays the silent clip and schedules an automatic
 * stop. Results come back through getDiscern and getVolumeNum, which update the trophies and the
 * remaining count. Once every sentence has a result, compose builds the final video and
 * composeVideoFinsh opens the result screen.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chivox.EvaluationResult;
import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.model.entity.FundubbingPostBean;
import com.dorvetro.system.model.entity.FundubbingPostBeans;
import com.dorvetro.system.model.entity.Mp4RecordConfigVo;
import com.dorvetro.system.model.entity.PeiYinConfigBean;
import com.dorvetro.system.presenter.FunDubbingContract;
import com.dorvetro.system.presenter.FunDubbingPresenter;
import com.dorvetro.system.util.ToastUtils;
import com.dorvetro.system.view.adapter.FunDubbingPGAdapt;
import com.dorvetro.system.view.widget.CustomViewPager;
import com.dorvetro.system.view.widget.MikeCountDownView;
import com.dorvetro.system.view.widget.MyLoadImage;
import com.dorvetro.system.view.widget.MyVideoView;

import java.util.ArrayList;
import java.util.List;

/*
 * 【趣配音】逐句配音，全部配完后合成视频
 */
public class FunDubbingActivity extends BaseActivity<FunDubbingPresenter> implements FunDubbingContract.View {
    @BindView(R.id.fun_dubbing_pg)
    public CustomViewPager mWordVp;
    @BindView(R.id.fun_dubbing_load_progress)
    public MyLoadImage myLoadImage;
    @BindView(R.id.fun_dubbing_times)
    public TextView mLoadTimeTxt;
    @BindView(R.id.fun_dubbing_record)
    public MikeCountDownView mMikeCountDown;
    @BindView(R.id.fun_dubbing_trophy1)
    public ImageView mTrophy1;
    @BindView(R.id.fun_dubbing_trophy2)
    public ImageView mTrophy2;
    @BindView(R.id.fun_dubbing_trophy3)
    public ImageView mTrophy3;
    @BindView(R.id.fun_dubbing_trophy4)
    public ImageView mTrophy4;
    @BindView(R.id.fun_dubbing_trophy5)
    public ImageView mTrophy5;
    @BindView(R.id.fun_dubbing_unfinshs)
    public TextView mUnFinshs;
    @BindView(R.id.fun_dubbing_compose)
    public ImageView mCompose;
    @BindView(R.id.fun_dubbing_videoview)
    public MyVideoView mVideoView;
    @BindView(R.id.fun_dubbing_playvideo)
    public ImageView mPlayView;
    @BindView(R.id.fun_dubbing_load_gp)
    public Group mCountDownGp;
    @BindView(R.id.fun_dubbing_trophy_gp)
    public Group mTrophyGp;
    @BindView(R.id.fun_dubbing_load_bg1)
    public ImageView mLoadSvgaBg1;
    @BindView(R.id.fun_dubbing_load_bg2)
    public ImageView mLoadSvgaBg2;
    @BindView(R.id.fun_dubbing_load_txt)
    public TextView mLoadSvgaTxt;
    @BindView(R.id.fun_dubbing_load_ll)
    public LinearLayout mLoadLl;
    @BindView(R.id.fun_dubbing_left)
    public ImageView mLeftImg;
    @BindView(R.id.fun_dubbing_right)
    public ImageView mRightImg;

    /**
     * Chapter id from the launching intent, 0 if absent; every presenter call and file path lookup
     * uses it.
     */
    public int chaptId;
    /**
     * Set when the config arrives; compose needs isPrepared, which is set only after this.
     */
    public PeiYinConfigBean mConfig;
    public FunDubbingPGAdapt mAdapt;
    public boolean isPrepared;//配音包是否准备完成
    public int mRecordPosition = -1;//正在录音的句子，-1 没有录音
    private int mEndPosition;//片段播放到此（毫秒）暂停，0 不限
    private final Handler mHandler = new Handler();
    /**
     * Stops recording when the sentence's time runs out. It is posted on mHandler and removed on
     * an early stop, when a result arrives, and on destroy.
     */
    private final Runnable mStopRecord = new Runnable() {
        @Override
        public void run() {
            mPresenter.stopRecord();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_dubbing;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        chaptId = getIntent().getIntExtra("chaptId", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // Tapping a page replays that sentence's segment of the original video, but only once the
        // package is ready.
        mAdapt = new FunDubbingPGAdapt(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPrepared) return;
                Mp4RecordConfigVo data = mAdapt.getCurrentData(mWordVp.getCurrentItem());
                playVideo(3, data.getStart_time(), data.getEnd_time());
            }
        });
        mWordVp.setAdapter(mAdapt);
        // Each page change shows the trophies for that sentence's result, or hides them if it has
        // none.
        mWordVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTrophy(mAdapt.getCurrentData(position).getResult());
            }
        });
        // When a segment end is set and reached, playback pauses and the limit is cleared, so a
        // later full playback is not cut short.
        mVideoView.setPostionCall(new MyVideoView.PlayCurrentPostionCall() {
            @Override
            public void getCurrentPostion(int postion) {
                if (mEndPosition > 0 && postion >= mEndPosition) {
                    mVideoView.pause();
                    mEndPosition = 0;
                }
            }
        });
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funDubbingBtn(v);
            }
        };
        mLeftImg.setOnClickListener(click);
        mRightImg.setOnClickListener(click);
        mMikeCountDown.setOnClickListener(click);
        mCompose.setOnClickListener(click);
        mPlayView.setOnClickListener(click);
        mTrophyGp.setVisibility(View.GONE);
        // The loading group stays visible until the package download succeeds.
        mCountDownGp.setVisibility(View.VISIBLE);
        // Starts the chain: a successful config load triggers the download, and a successful
        // download enables the controls.
        mPresenter.getFunDubbingConfig(chaptId, 1);
    }

    public void funDubbingBtn(View view) {
        int current = mWordVp.getCurrentItem();
        switch (view.getId()) {
            case R.id.fun_dubbing_left:
                mWordVp.setCurrentItem(current - 1);
                break;
            case R.id.fun_dubbing_right:
                mWordVp.setCurrentItem(current + 1);
                break;
            case R.id.fun_dubbing_playvideo:
                if (!isPrepared) return;
                playVideo(3, 0, 0);
                break;
            case R.id.fun_dubbing_record:
                if (!isPrepared) return;
                // A second press while recording stops it early. The pending automatic stop is
                // cancelled first so stopRecord is not called twice.
                if (mRecordPosition >= 0) {
                    mHandler.removeCallbacks(mStopRecord);
                    mPresenter.stopRecord();
                    return;
                }
                Mp4RecordConfigVo data = mAdapt.getCurrentData(current);
                // Remembers which sentence is recording, because the user may swipe away before
                // the result arrives; getDiscern stores the result at this position.
                mRecordPosition = current;
                mPresenter.startRecord(chaptId, data.getRecord_id(), data.getSents_en());
                // Recording time is the segment length rounded up plus one second. For example,
                // start 1.2 and end 3.5 gives ceil(2.3) + 1 = 4 seconds, and the automatic stop
                // fires after 4000 ms.
                int seconds = (int) Math.ceil(data.getEnd_time() - data.getStart_time()) + 1;
                mMikeCountDown.start(seconds);
                mHandler.postDelayed(mStopRecord, seconds * 1000);
                // Plays the silent version of the same segment while the user speaks.
                playVideo(7, data.getStart_time(), data.getEnd_time());
                break;
            case R.id.fun_dubbing_compose:
                // Composing is blocked while a recording is in progress.
                if (!isPrepared || mRecordPosition >= 0) return;
                int unFinshs = getUnFinshs();
                if (unFinshs > 0) {
                    ToastUtils.showShortToast(this, "还有" + unFinshs + "句没有配音哦");
                    return;
                }
                // Playback is paused before composing; progress and the outcome arrive through
                // composeProgress, composeVideoFinsh or composeVideoFail.
                mVideoView.pause();
                showLoading("视频合成中");
                mPresenter.startComposeVideo(chaptId, mConfig.getRecord_list(), -1);
                break;
        }
    }

    /**
     * 播放视频片段，type 3 原视频 7 无声视频，end 为 0 时播完
     */
    private void playVideo(int type, double start, double end) {
        // The URI is reloaded on every play, so switching between the original and the silent
        // video works from any state.
        mVideoView.setVideoURI(Uri.parse(mPresenter.getFilePaths(chaptId, -1, type)));
        mVideoView.seekTo((int) (start * 1000));
        // Stored in milliseconds for the position callback: end 3.5 gives 3500, and playback
        // pauses once the reported position reaches 3500.
        mEndPosition = (int) (end * 1000);
        mVideoView.startPlay();
        mPlayView.setVisibility(View.GONE);
    }

    private int getUnFinshs() {
        int unFinshs = 0;
        for (Mp4RecordConfigVo data : mConfig.getRecord_list()) {
            // A sentence counts as done once it holds an evaluation result.
            if (data.getResult() == null) unFinshs++;
        }
        return unFinshs;
    }

    private void showTrophy(EvaluationResult result) {
        if (result == null) {
            mTrophyGp.setVisibility(View.GONE);
            return;
        }
        mTrophyGp.setVisibility(View.VISIBLE);
        ImageView[] trophys = {mTrophy1, mTrophy2, mTrophy3, mTrophy4, mTrophy5};
        for (int i = 0; i < trophys.length; i++) {
            // Trophy i lights when overall / 10 reaches max(1, 2i), meaning an overall of at least
            // 10, 20, 40, 60 and 80. An overall of 65 passes the first four, so four trophies
            // light.
            trophys[i].setImageResource(result.getOverall() / 10 >= Math.max(1, i * 2)
                    ? R.mipmap.fundubbing_result_trophy1 : R.mipmap.fundubbing_result_trophy0);
        }
    }

    @Override
    public void getFunDubbingConfigSuccess(PeiYinConfigBean peiYinConfigBean) {
        mConfig = peiYinConfigBean;
        // The adapter pages come from the same record list that getUnFinshs and compose walk, so
        // positions line up.
        mAdapt.addDatas(peiYinConfigBean.getRecord_list());
        mUnFinshs.setText("还有" + getUnFinshs() + "句");
        // The outcome of the download returns through getDownLoadResult.
        mPresenter.startDownLoad(chaptId, peiYinConfigBean.getPackage_url(), mPresenter.getFilePaths(chaptId, -1, 4));
    }

    @Override
    public void getDownLoadResult(int result) {
        // 1 means the download failed, and any other non-zero value is reported as an unpack
        // failure. In either case the screen closes, because nothing can play.
        if (result != 0) {
            ToastUtils.showShortToast(this, result == 1 ? "配音包下载失败，请检查网络" : "配音包解压失败");
            AppManager.getAppManager().finishActivity(this);
            return;
        }
        isPrepared = true;
        mCountDownGp.setVisibility(View.GONE);
        // Loads the original video once the package is ready.
        mVideoView.setVideoURI(Uri.parse(mPresenter.getFilePaths(chaptId, -1, 3)));
    }

    @Override
    public void getDiscern(EvaluationResult evaluationResult) {
        // The result ends the recording, so the pending automatic stop is dropped.
        mHandler.removeCallbacks(mStopRecord);
        // The result is stored at the recorded position, not the current page, because the user
        // may have swiped during recording.
        mAdapt.changeItemDetails(evaluationResult, mRecordPosition);
        if (mRecordPosition == mWordVp.getCurrentItem()) showTrophy(evaluationResult);
        int unFinshs = getUnFinshs();
        // Once every sentence has a result, the label changes to invite composing.
        mUnFinshs.setText(unFinshs > 0 ? "还有" + unFinshs + "句" : "去合成");
    }

    @Override
    public void getVolumeNum(int volume) {
        // Scales the mic button with volume, so volume 100 gives 1.5x.
        mMikeCountDown.setScaleX(1 + volume / 200f);
        mMikeCountDown.setScaleY(1 + volume / 200f);
        // A volume of 0 is treated as the end of recording: the countdown stops, the video pauses
        // and mRecordPosition is cleared, so recording and composing are allowed again.
        if (volume == 0) {
            mMikeCountDown.stop();
            mVideoView.pause();
            mRecordPosition = -1;
        }
    }

    @Override
    public void composeVideoFinsh() {
        hideLoading();
        List<FundubbingPostBean> postBeans = new ArrayList<>();
        for (Mp4RecordConfigVo data : mConfig.getRecord_list()) {
            // Compose only starts when getUnFinshs is 0, so every entry has a result to read here.
            postBeans.add(new FundubbingPostBean(data.getRecord_id(), data.getSents_en(), data.getResult().getOverall()));
        }
        Intent intent = new Intent(this, FunDubbingResultActivity.class);
        // Passes the composed video path and the share text to the result screen.
        intent.putExtra("MP4_config", new FundubbingPostBeans(chaptId, mPresenter.getFilePaths(chaptId, -1, 5), postBeans,
                mConfig.getShare_title(), mConfig.getShare_desc(), mConfig.getShare_linkurl(), mConfig.getShare_imgurl()));
        intent.putExtra("isMix", false);
        startActivity(intent);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void composeVideoFail() {
        hideLoading();
        ToastUtils.showShortToast(this, "视频合成失败，请重新合成");
    }

    @Override
    public void composeProgress(int progress) {
        showLoading("视频合成中 " + progress + "s");
    }

    @Override
    protected void onDestroy() {
        // Clears every pending callback, including an automatic stop, before the presenter
        // releases its resources, so no stopRecord runs after the release.
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.releaseData();
        super.onDestroy();
    }
}
