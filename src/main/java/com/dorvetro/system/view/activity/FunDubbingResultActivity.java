/*
 * Shows the result of a fun-dubbing session: it plays the dubbed video from configBean's file
 * path, lists the per-item scores with their integer average, and shows the user's avatar and
 * name. Unless isMix is set, it asks the presenter to upload the video, and the presenter reports
 * back through uploadVideoProgress and uploadVideoFinsh. The share dialog opens only once that
 * upload has finished, or straight away for a replay. Saving goes through presenter.saveVideo and
 * comes back in saveSystemAlbum. The seek bar, the position callback and the prepared duration all
 * use milliseconds, and the orientation toggles hide or show the bottom panel for full screen.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.model.entity.FundubbingPostBeans;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.presenter.FunDubbingResultContract;
import com.dorvetro.system.presenter.FunDubbingResultPresenter;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.ToastUtils;
import com.dorvetro.system.view.adapter.FunDubbingResultAdapt;
import com.dorvetro.system.view.widget.MyVideoView;
import com.dorvetro.system.view.widget.ShareDialog;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.HashMap;

public class FunDubbingResultActivity extends BaseActivity<FunDubbingResultPresenter> implements FunDubbingResultContract.View {
    @BindView(R.id.fundubbing_result_load_txt)
    public TextView mLoadTxt;
    @BindView(R.id.fundubbing_result_load_run)
    public SVGAImageView mLoadImg;
    @BindView(R.id.fundubbing_result_video)
    public MyVideoView mVideoView;
    @BindView(R.id.fundubbing_result_upload_gp)
    public Group mUploadGp;
    @BindView(R.id.fundubbing_result_record_gp)
    public Group mReordGp;
    @BindView(R.id.fundubbing_result_upload_num)
    public TextView mUploadTxt;
    @BindView(R.id.fundubbing_result_recycle)
    public RecyclerView recyclerView;
    @BindView(R.id.fundubbing_result_score)
    public TextView mSoreAll;
    @BindView(R.id.fundubbing_result_icon)
    public ImageView mUserIcon;
    @BindView(R.id.fundubbing_result_sex)
    public ImageView mUserSex;
    @BindView(R.id.fundubbing_result_name)
    public TextView mUserName;
    @BindView(R.id.fundubbing_result_goback)
    public ImageView goBack;
    @BindView(R.id.fundubbing_result_bottom)
    public ConstraintLayout mLayoutBottom;
    @BindView(R.id.fundubbing_result_controller_center)
    public ImageView mVideoCenter;
    @BindView(R.id.fundubbing_result_controller_play)
    public ImageView mVideoPlay;
    @BindView(R.id.fundubbing_result_controller_current)
    public TextView mVideoCurrent;
    @BindView(R.id.fundubbing_result_controller_total)
    public TextView mVideoTotal;
    @BindView(R.id.fundubbing_result_controller_sb)
    public SeekBar mVideoSeekBar;
    @BindView(R.id.fundubbing_result_controller_full)
    public ImageView mVideoFull;

    public boolean isMix;//是否是回看视频 true 是不用上传服务器，反之
    /**
     * Set only by uploadVideoFinsh. Together with isMix it decides whether the share button opens
     * the dialog at once or shows a loading dialog until the upload completes.
     */
    public boolean isUploadFinsh;//是否上传视频成功
    /**
     * Built once in onCreate with the share callback, then resized from dimension resources before
     * any show call.
     */
    public ShareDialog shareDialog;
    /**
     * Parcelable read from the "MP4_config" extra in getIntentData. It supplies the per-item score
     * beans, the local video path, the chapter id, and the share title, text, image URL and link.
     */
    public FundubbingPostBeans configBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below reads configBean and the bound views at once, so both must be set by
        // the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FunDubbingResultAdapt adapter = new FunDubbingResultAdapt(this);
        adapter.addData(configBean.getPostBeans());
        recyclerView.setAdapter(adapter);
        // The displayed score is the integer mean of all item scores. For scores 80, 90 and 75 the
        // sum is 245, and 245 / 3 shows 81 with the remainder dropped.
        int soreAll = 0;//总的分数
        for (int i = 0; i < configBean.getPostBeans().size(); i++) {
            soreAll += configBean.getPostBeans().get(i).getScore();
        }
        mSoreAll.setText(soreAll / configBean.getPostBeans().size() + "");
        mVideoView.setFix(false);
        mVideoView.setVideoURI(Uri.parse(configBean.getFilePath()));
        // The share image is fetched asynchronously as a Bitmap and stored in the bitmap field;
        // the share callback reads whatever that field holds when the user picks a platform.
        Glide.with(this).asBitmap().load(configBean.getShare_imgurl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                bitmap = resource;
            }
        });
        shareDialog = new ShareDialog.Builder(this).setShareBtnCallBack(new ShareDialog.ShareBtnCallBack() {
            @Override
            public void onCallBack(ShareDialog.ShareType shareType) {
                ShareParams shareParams = new ShareParams();
                String platName = "";
                // Maps the dialog's choice to a JShare platform name; the share result comes back
                // through mPlatActionListener.
                switch (shareType) {
                    case wechat:
                        platName = Wechat.Name;
                        break;
                    case wechat_friends:
                        platName = WechatMoments.Name;
                        break;
                }
                shareParams.setTitle(configBean.getShare_title());
                shareParams.setText(configBean.getShare_desc());
                shareParams.setImageData(bitmap);
                shareParams.setShareType(3);
                shareParams.setUrl(configBean.getShare_linkurl());
                JShareInterface.share(platName, shareParams, mPlatActionListener);
            }
        }).create();
        // Resizes the created dialog's window to the qb_px_304 by qb_px_174 dimensions, using the
        // dialog object returned by create().
        WindowManager.LayoutParams layoutParams = shareDialog.getWindow().getAttributes();
        layoutParams.width = (int) getResources().getDimension(R.dimen.qb_px_304);
        layoutParams.height = (int) getResources().getDimension(R.dimen.qb_px_174);
        shareDialog.getWindow().setAttributes(layoutParams);
        mVideoView.setPostionCall(new MyVideoView.PlayCurrentPostionCall() {
            @Override
            public void getCurrentPostion(final int postion) {
                // The text and progress updates are posted with runOnUiThread, so they run on the
                // UI thread whichever thread MyVideoView calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Negative positions are ignored. Positions are in milliseconds: 65432
                        // shows as 65 s, "01:05", and sets the seek bar to 65432, which matches
                        // the millisecond maximum set in onPrepared.
                        if (postion >= 0) {
                            mVideoCurrent.setText(getTimeFormat(postion / 1000));
                            mVideoSeekBar.setProgress(postion);
                        }
                    }
                });
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Once the video is ready, the loading animation and text are hidden and the total
                // time is shown in whole seconds. The seek bar range becomes the duration in
                // milliseconds, and playback starts without a tap.
                mLoadImg.setVisibility(View.GONE);
                mLoadTxt.setVisibility(View.GONE);
                mVideoTotal.setText(getTimeFormat(mediaPlayer.getDuration() / 1000));
                mVideoSeekBar.setMax(mediaPlayer.getDuration());
                mVideoView.startPlay();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // At the end of the video the centre play overlay comes back and the control icon
                // switches back to play.
                mVideoCenter.setVisibility(View.VISIBLE);
                mVideoPlay.setImageResource(R.mipmap.video_play);
            }
        });
        // For a replay the record group is shown and nothing is uploaded. Otherwise the group is
        // hidden and the upload starts at once, sending the chapter id, the post beans serialized
        // to JSON with Gson, and the video file path.
        if (isMix) {
            mReordGp.setVisibility(View.VISIBLE);
        } else {
            mReordGp.setVisibility(View.GONE);
            mPresenter.uploadVideo(configBean.getChapterId(), new Gson().toJson(configBean.postBeans), configBean.getFilePath());
        }
        mVideoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only while mVideoView.isRun is true. Otherwise the drop is ignored and the
                // thumb stays where the user left it until the next position callback moves it.
                if (mVideoView.isRun) {
                    mVideoView.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Receives the JShare result of each share call. Every callback hides the loading dialog and
     * posts its toast through runOnUiThread, so the toast shows on the UI thread whichever thread
     * the callback runs on.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            hideLoading();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast(getApplicationContext(), "分享成功");
                }
            });
            Log.e("aaaa", "onComplete:分享完成 " + action + hashMap.toString());
        }

        @Override
        public void onError(Platform platform, int action, final int errorCode, Throwable throwable) {
            hideLoading();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Error code 40009 gets the message asking the user to install WeChat; any
                    // other code gets a generic failure toast.
                    if (errorCode == 40009) {
                        ToastUtils.showShortToast(getApplicationContext(), "分享失败:请安装微信！");
                    } else {
                        ToastUtils.showShortToast(getApplicationContext(), "分享失败！");
                    }
                }
            });
            Log.e("aaaaaa", "onError: 分享失败:" + (throwable != null ? throwable.getMessage() : "") + "---" + errorCode);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            hideLoading();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast(getApplicationContext(), "分享取消");
                }
            });
            Log.e("aaaa", "onCancel: 分享取消");
        }
    };
    /**
     * Share image loaded from configBean's share_imgurl and written by the Glide callback in
     * onCreate.
     */
    public Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_dubbing_result;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Without stored user info there is no user to show, so the screen opens
        // ClassListActivityV3, finishes itself through AppManager and returns before touching the
        // user views.
        UserInfoBean userInfoBean = AppUtils.getUserInfoData();
        if (userInfoBean == null) {
            startActivity(new Intent(this, ClassListActivityV3.class));
            AppManager.getAppManager().finishActivity(this);
            return;
        }
        // Sex 0 selects the v3_bg_nv_icon and nv_sex images; every other value selects the nan
        // pair.
        if (userInfoBean.getSex() == 0) {
            mUserIcon.setImageResource(R.mipmap.v3_bg_nv_icon);
            mUserSex.setImageResource(R.mipmap.nv_sex);
        } else {
            mUserIcon.setImageResource(R.mipmap.v3_bg_nan_icon);
            mUserSex.setImageResource(R.mipmap.nan_sex);
        }
        mUserName.setText(userInfoBean.getNameEn());
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        // Reads the config parcel and the replay flag. isMix defaults to false when the extra is
        // absent, which leads onCreate to upload the video.
        configBean = intent.getExtras().getParcelable("MP4_config");
        isMix = intent.getBooleanExtra("isMix", false);
    }

    /**
     * Click dispatcher for the screen's buttons, switching on the id of the clicked view; any id
     * not listed has no effect.
     */
    public void funDubbingResultBtn(View view) {
        switch (view.getId()) {
            case R.id.fundubbing_result_goback:
                // Back depends on orientation. In portrait it finishes this activity and opens
                // ClassListActivityV3. In landscape it only leaves full screen, by restoring the
                // bottom panel and requesting portrait.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    AppManager.getAppManager().finishActivity(this);
                    startActivity(new Intent(this, ClassListActivityV3.class));
                } else {
                    mLayoutBottom.setVisibility(View.VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.fundubbing_result_share:
                // Sharing first pauses the video and shows the play overlay. If no upload is
                // needed or the upload has finished, the dialog opens now; otherwise a loading
                // dialog is shown and uploadVideoFinsh opens the share dialog later.
                mVideoView.pause();
                mVideoCenter.setVisibility(View.VISIBLE);
                mVideoPlay.setImageResource(R.mipmap.video_play);
                if (isMix || isUploadFinsh) {
                    shareDialog.show();
                } else {
                    showLoading("上传中");
                }
                break;
            case R.id.fundubbing_result_record_txt:
            case R.id.fundubbing_result_record_icon:
                // Re-recording starts FunDubbingActivity for the same chapter, passed in the
                // "chaptId" extra, and finishes this screen.
                Intent intent = new Intent(this, FunDubbingActivity.class);
                intent.putExtra("chaptId", configBean.getChapterId());
                startActivity(intent);
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.fundubbing_result_save_icon:
            case R.id.fundubbing_result_save_txt:
                // The loading dialog stays up until the presenter answers through saveSystemAlbum,
                // which hides it.
                showLoading("保存中");
                mPresenter.saveVideo(configBean.getChapterId(), configBean.getFilePath());
                break;
            case R.id.fundubbing_result_controller_play:
                // Toggles playback and keeps the control icon and the centre overlay in step with
                // the new state.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mVideoCenter.setVisibility(View.VISIBLE);
                    mVideoPlay.setImageResource(R.mipmap.video_play);
                } else {
                    mVideoView.start();
                    mVideoPlay.setImageResource(R.mipmap.video_pause);
                    mVideoCenter.setVisibility(View.GONE);
                }
                break;
            case R.id.fundubbing_result_controller_full:
                // Full screen hides the bottom panel and requests landscape; pressing it again in
                // landscape restores the panel and portrait.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mLayoutBottom.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    mLayoutBottom.setVisibility(View.VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.fundubbing_result_controller_center:
                // Starts playback only if it is not already playing, then hides the overlay itself
                // in either case.
                if (!mVideoView.isPlaying()) {
                    mVideoView.start();
                    mVideoPlay.setImageResource(R.mipmap.video_pause);
                }
                view.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void saveSystemAlbum(String filePath) {
        hideLoading();
        // An empty or null path means the save failed, so only the failure toast is shown.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showShortToast(this, "下载失败！");
            return;
        }
        // The media scanner broadcast makes the saved file appear in the system gallery.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
        // The custom toast is built once and reused. It is a transparent FrameLayout holding a
        // centred white TextView, sized from dimension resources with an ellipse background, and
        // it shows in the middle of the screen.
        if (saveToast == null) {
            saveToast = new Toast(this);
            saveToast.setView(new FrameLayout(this));
            TextView textView = new TextView(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.qb_px_272), (int) getResources().getDimension(R.dimen.qb_px_54));
            textView.setLayoutParams(layoutParams);
            textView.setText("保存成功，请到系统相册中查看");
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) getResources().getDimension(R.dimen.qb_px_15));
            textView.setBackground(getResources().getDrawable(R.mipmap.bg_ellipse_tips));
            ((ViewGroup) saveToast.getView()).addView(textView);
            saveToast.getView().setBackgroundColor(Color.TRANSPARENT);
            saveToast.setGravity(Gravity.CENTER, 0, 0);
        }
        saveToast.show();
    }

    /**
     * Created lazily by the first successful saveSystemAlbum call.
     */
    public Toast saveToast;

    @Override
    public void uploadVideoFinsh() {
        isUploadFinsh = true;
        // If the loading dialog is showing, as after a share press during the upload, it is
        // replaced by the share dialog. Otherwise only the flag is set, and the next share press
        // opens the dialog.
        if (loadingDialog.isShowing()) {
            hideLoading();
            shareDialog.show();
        }
    }

    @Override
    public void uploadVideoProgress(long current, long total) {
        // Progress is computed in long arithmetic: 512 of 2048 gives 51200 / 2048 = 25, shown as
        // "25%". When current reaches total, the upload group is hidden.
        mUploadTxt.setText((current * 100 / total) + "%");
        if (current >= total) {
            mUploadGp.setVisibility(View.GONE);
        }
    }

    /**
     * Formats whole seconds as minutes:seconds, padding each part to two digits: 125 gives "02:05"
     * and 605 gives "10:05". Minutes are not wrapped into hours, so 6000 gives "100:00".
     */
    private String getTimeFormat(int time) {
        String currentStr = "";
        if ((time / 60) < 10) {
            currentStr += "0" + time / 60 + ":";
        } else {
            currentStr += time / 60 + ":";
        }
        if ((time % 60) < 10) {
            currentStr += "0" + time % 60;
        } else {
            currentStr += time % 60;
        }
        return currentStr;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops mVideoView's playback whenever the activity is no longer visible.
        mVideoView.stopPlayback();
    }
}
