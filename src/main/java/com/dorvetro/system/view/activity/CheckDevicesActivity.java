/*
 * Walks the user through a three-step check of camera, speaker and microphone, driven by the
 * states counter and the yes/no text buttons. Each yes or no press reaches onClickSelect through
 * checkDeviceBtn, which moves states from 0 to 1, 2 and 3 and calls the matching step method to
 * mark that device and show the next prompt. While states is 1, pressing the big image plays a
 * bundled sound; while it is 2, holding it records audio and releasing replays it. Any no answer
 * sets hasError, which picks the final summary, and initializeView resets everything for another
 * run.
 */
package com.dorvetro.system.view.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.util.AudioRecoderUtils;
import com.dorvetro.system.util.RecordPlayer;
import com.dorvetro.system.util.ToastUtils;
import com.dorvetro.system.view.widget.CameraSurfaceView;

import java.io.File;

public class CheckDevicesActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.v3_check_devices_camera)
    public ImageView cameraImg;
    @BindView(R.id.v3_check_devices_spearker)
    public ImageView speakerImg;
    @BindView(R.id.v3_check_devices_mike)
    public ImageView mikeImg;
    @BindView(R.id.v3_check_devices_camera_status)
    public ImageView cameraStatus;
    @BindView(R.id.v3_check_devices_spearker_status)
    public ImageView speakerStatus;
    @BindView(R.id.v3_check_devices_mike_status)
    public ImageView mikeStatus;
    @BindView(R.id.v3_check_devices_csf)
    public CameraSurfaceView cameraSurfaceView;
    @BindView(R.id.v3_check_devices_img)
    public ImageView checkDevicesImg;
    @BindView(R.id.v3_check_devices_tips)
    public TextView checkDevicesTips;
    @BindView(R.id.v3_check_devices_errror)
    public TextView mErrorTv;
    @BindView(R.id.v3_check_devices_can)
    public TextView mCanTv;
    @BindView(R.id.v3_check_devices_finsh_gp)
    public Group mFinshGroup;
    /**
     * Step counter: 0 while the camera is judged, 1 for the speaker, 2 for the microphone, 3 once
     * the summary shows; onTouch reacts only at 1 and 2.
     */
    private int states = 0;
    /**
     * Set by any no answer and cleared only in initializeView, so one failure among the three
     * steps gives the error summary.
     */
    private boolean hasError = false;
    private AudioRecoderUtils recoderUtils;
    RecordPlayer recordPlayer;
    /**
     * Created on the first speaker press and reused for later presses; released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Press-down time in the microphone step, compared on release against 1000 ms.
     */
    public long timeMillis;

    /**
     * File returned by startRecord on press-down and handed to recordPlayer on release.
     */
    public File recordFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recoderUtils = new AudioRecoderUtils();
        recordPlayer = new RecordPlayer(this);
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_devices;
    }


    @Override
    protected void initView() {
        super.initView();
        initializeView();
        // Touches on the big image reach onTouch, which ignores them unless states is 1 or 2.
        checkDevicesImg.setOnTouchListener(this);
    }

    /**
     * Puts the screen back at the camera step: device icons unselected, status marks hidden, the
     * camera preview shown in place of the big image, and the buttons labelled for seeing. Called
     * from initView and from the again button.
     */
    public void initializeView() {
        cameraImg.setImageResource(R.mipmap.v3_bg_camera_unselect);
        speakerImg.setImageResource(R.mipmap.v3_bg_speaker_unselect);
        mikeImg.setImageResource(R.mipmap.v3_bg_mike_unselect);
        cameraStatus.setVisibility(View.GONE);
        speakerStatus.setVisibility(View.GONE);
        mikeStatus.setVisibility(View.GONE);
        cameraSurfaceView.setVisibility(View.VISIBLE);
        checkDevicesImg.setVisibility(View.GONE);
        checkDevicesTips.setText(R.string.check_devices_camera_tips);

        // Resetting states here, and hasError below, lets a rerun start at the camera step with no
        // failure left over from the last run.
        states = 0;
        mErrorTv.setText(R.string.check_devices_see_no);
        mCanTv.setText(R.string.check_devices_see_yes);
        mErrorTv.setVisibility(View.VISIBLE);
        mCanTv.setVisibility(View.VISIBLE);
        mFinshGroup.setVisibility(View.GONE);

        hasError = false;
    }

    /**
     * 按钮点击时
     */
    private void onClickSelect(boolean isChecked) {
        // The no is recorded before advancing, so hasError is already set when stepThree reads it.
        // Each press advances one step; for example yes, no, yes sets states to 1, 2, 3 and ends
        // on the error summary. At states 3 no branch matches, so no step runs.
        if (!isChecked) {
            hasError = true;
        }
        if (states == 0) {
            states = 1;
            stepOne(isChecked);
        } else if (states == 1) {
            states = 2;
            stepTwo(isChecked);
        } else if (states == 2) {
            states = 3;
            stepThree(isChecked);
        }
    }

    /**
     * Marks the camera result, swaps the camera preview for the big speaker image that onTouch
     * plays from, and relabels the buttons for hearing.
     */
    private void stepOne(boolean isChecked) {
        if (isChecked) {
            cameraImg.setImageResource(R.mipmap.v3_bg_camera_select);
            cameraStatus.setImageResource(R.mipmap.v3_check_devices_can);
        } else {
            cameraImg.setImageResource(R.mipmap.v3_bg_camera_unable);
            cameraStatus.setImageResource(R.mipmap.v3_check_devices_error);
        }
        cameraStatus.setVisibility(View.VISIBLE);
        // INVISIBLE hides the preview but keeps its space in the layout.
        cameraSurfaceView.setVisibility(View.INVISIBLE);
        checkDevicesImg.setVisibility(View.VISIBLE);
        checkDevicesImg.setImageResource(R.mipmap.v3_bg_speaker_big);
        checkDevicesTips.setText(R.string.check_devices_speaker_tips);

        mCanTv.setText(R.string.check_devices_hear_yes);
        mErrorTv.setText(R.string.check_devices_hear_no);
    }

    /**
     * Marks the speaker result and switches the big image to the microphone for the recording
     * step; the buttons keep the hearing labels.
     */
    private void stepTwo(boolean isChecked) {
        if (isChecked) {
            speakerImg.setImageResource(R.mipmap.v3_bg_speaker_select);
            speakerStatus.setImageResource(R.mipmap.v3_check_devices_can);
        } else {
            speakerImg.setImageResource(R.mipmap.v3_bg_speaker_unable);
            speakerStatus.setImageResource(R.mipmap.v3_check_devices_error);
        }
        speakerStatus.setVisibility(View.VISIBLE);
        checkDevicesImg.setImageResource(R.mipmap.v3_bg_mike_big);
        checkDevicesTips.setText(R.string.check_devices_mike_tips);

        mCanTv.setText(R.string.check_devices_hear_yes);
        mErrorTv.setText(R.string.check_devices_hear_no);
    }

    /**
     * Marks the microphone result, then shows the summary and swaps the yes/no buttons for the
     * finish group.
     */
    private void stepThree(boolean isChecked) {
        if (isChecked) {
            mikeImg.setImageResource(R.mipmap.v3_bg_mike_select);
            mikeStatus.setImageResource(R.mipmap.v3_check_devices_can);
        } else {
            mikeImg.setImageResource(R.mipmap.v3_bg_mike_unable);
            mikeStatus.setImageResource(R.mipmap.v3_check_devices_error);
        }
        mikeStatus.setVisibility(View.VISIBLE);

        // hasError covers all three answers, including this one.
        if (hasError) {
            checkDevicesImg.setImageResource(R.mipmap.v3_check_devices_error_big);
            checkDevicesTips.setText(R.string.check_devices_error_tips);
        } else {
            checkDevicesImg.setImageResource(R.mipmap.v3_check_devices_can_big);
            checkDevicesTips.setText(R.string.check_devices_sucess_tips);
        }
        mCanTv.setVisibility(View.GONE);
        mErrorTv.setVisibility(View.GONE);
        mFinshGroup.setVisibility(View.VISIBLE);

    }


    /**
     * 完成 | 正常 | 故障
     *
     * @param view
     */
    public void checkDeviceBtn(View view) {

        // Routes clicks by view id: back and finish close the screen through AppManager, the no
        // and yes text views call onClickSelect with false and true, and again resets through
        // initializeView. Other ids are ignored.
        switch (view.getId()) {
            case R.id.v3_check_devices_goback:
            case R.id.v3_check_devices_finsh:
                AppManager.getAppManager().finishActivity(this);
                break;

            case R.id.v3_check_devices_errror:
                onClickSelect(false);
                break;

            case R.id.v3_check_devices_can:
                onClickSelect(true);
                break;

            case R.id.v3_check_devices_again:
                initializeView();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The player is null if the speaker image was never pressed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Speaker step: only ACTION_DOWN is handled here; other actions fall through to return
        // false.
        if (v.getId() == R.id.v3_check_devices_img && states == 1) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A press while the sound is still playing is not consumed and does not restart
                // it.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    return false;
                }
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(this, R.raw.welcome_dorvetro);
                }
                mediaPlayer.start();
                Glide.with(this).asGif().load(R.mipmap.v3_bg_speaker_big_action).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(checkDevicesImg);

                // On completion the player is paused and rewound to 0 and the static image
                // restored, so the next press plays from the start.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayer.pause();
                        mediaPlayer.seekTo(0);
                        checkDevicesImg.setImageResource(R.mipmap.v3_bg_speaker_big);
                    }
                });
                return true;

            }
        } else if (v.getId() == R.id.v3_check_devices_img && states == 2) {

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Recording goes to recoder.amr at the root of external storage.
                    timeMillis = System.currentTimeMillis();
                    recordFile = recoderUtils.startRecord(Environment.getExternalStorageDirectory() + "/recoder.amr");
                    Glide.with(this).asGif().load(R.mipmap.v3_bg_mike_big_action).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(checkDevicesImg);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    recoderUtils.stopRecord();
                    checkDevicesImg.setImageResource(R.mipmap.v3_bg_mike_big);
                    // Example: a release 1500 ms after press-down replays the recording; a release
                    // after 800 ms, or after exactly 1000 ms, shows a toast asking for a press of
                    // at least one second while speaking.
                    if (System.currentTimeMillis() - timeMillis > 1000) {
                        recordPlayer.playRecordFile(recordFile);
                    } else {
                        ToastUtils.showShortToast(this, "至少长按1秒,并说话");
                    }
                    break;
                default:
                    break;
            }
            // Every event in the microphone step is consumed, so ACTION_UP or ACTION_CANCEL still
            // arrive after ACTION_DOWN.
            return true;
        }
        return false;
    }
}
