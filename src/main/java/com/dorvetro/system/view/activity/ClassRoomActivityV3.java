/*
 * Runs one live lesson screen: it loads the room data, connects the video room, shows the local
 * courseware page in a WebView, and tracks trophies, the microphone turn and the lesson
 * statistics. The presenter drives the flow through the view callbacks: getRoomInfoResult starts
 * the SDK, joinRoomCompletion starts the own preview, and the teacher and student join or leave
 * callbacks swap the video panes. Timed steps go through sendHandleMessage into one Handler, keyed
 * by message codes. The courseware page calls back in through the "androidApi" JavaScript bridge.
 * The page is driven by evaluateJavascript calls such as ToPage, exec and GetName. The statistics
 * for the chapter are stored per chapter ID. teacherLeaveRoom turns them into rates, reports them,
 * and then clears them.
 */
package com.dorvetro.system.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.chivox.AIEngineUtils;
import com.dorvetro.system.R;
import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.model.entity.ClassStatisticsBean;
import com.dorvetro.system.model.entity.RoomInfoBean;
import com.dorvetro.system.presenter.ClassRoomContract;
import com.dorvetro.system.presenter.ClassRoomPresenter;
import com.dorvetro.system.util.AnimatorUtils;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.DateUtils;
import com.dorvetro.system.util.ScannerUtils;
import com.dorvetro.system.util.ToastUtils;
import com.dorvetro.system.view.widget.AfterClassReportDialog;
import com.dorvetro.system.view.widget.AnswerCountDown;
import com.dorvetro.system.view.widget.CommonDialog;
import com.dorvetro.system.view.widget.MikeRateView;
import com.dorvetro.system.view.widget.MyVoiceValue;
import com.dorvetro.system.zego.AppLogger;
import com.dorvetro.system.zego.ZGBaseHelper;
import com.dorvetro.system.zego.ZGMediaPlayerDemo;
import com.dorvetro.system.zego.ZGMediaSideInfoDemo;
import com.dorvetro.system.zego.ZGPlayHelper;
import com.dorvetro.system.zego.ZGPublishHelper;
import com.opensource.svgaplayer.SVGAImageView;
import com.orhanobut.logger.Logger;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;

import java.io.File;
import java.lang.ref.SoftReference;

public class ClassRoomActivityV3 extends BaseActivity<ClassRoomPresenter> implements
        ClassRoomContract.IClassRoomView, CompoundButton.OnCheckedChangeListener {

    private String TAG = "ClassRoomActivityV3";

    /**
     * Countdown widget started by startAnswer with the number of seconds carried in handler
     * message 2.
     */
    @BindView(R.id.class_room_answer_countdown)
    public AnswerCountDown answer_countdown;
    /**
     * Own trophy views: the star, the cup and one overlay for each gain size; openOwnJBAnim picks
     * mJB_jiayi for 1, mJB_jiaer for 2 and mJb_jiasan for 3.
     */
    @BindView(R.id.class_room_jb_own_xing)
    public ImageView mJbX;
    @BindView(R.id.class_room_jb_own)
    public ImageView mOwnJB;
    @BindView(R.id.class_room_jb_own_jiaer)
    public ImageView mJB_jiaer;
    @BindView(R.id.class_room_jb_own_jiasan)
    public ImageView mJb_jiasan;
    @BindView(R.id.class_room_jb_own_jiayi)
    public ImageView mJB_jiayi;

    /**
     * The other student's matching trophy views, used by openOtherJBAnim with the same 1/2/3
     * overlay choice.
     */
    @BindView(R.id.class_room_jb_other_xing)
    public ImageView mJB_xing_other;
    @BindView(R.id.class_room_jb_other)
    public ImageView mJB_other;
    @BindView(R.id.class_room_jb_other_jiaer)
    public ImageView mJB_jiaer_other;
    @BindView(R.id.class_room_jb_other_jiasan)
    public ImageView mJB_jiaSan_other;
    @BindView(R.id.class_room_jb_other_jiayi)
    public ImageView mJB_jiayi_other;

    /**
     * Shows the time left before the lesson starts while handler message 1 ticks; hidden through
     * timer_group once the courseware loads.
     */
    @BindView(R.id.class_room_timer_tv)
    public TextView mTime;
    @BindView(R.id.class_room_own_name_tv)
    public TextView mMyName;
    @BindView(R.id.class_room_teacher_name_tv)
    public TextView mTeacherName;
    @BindView(R.id.class_room_other_name_tv)
    public TextView otherSNText;

    @BindView(R.id.class_room_own_jb_num)
    public TextView mMyJB;
    @BindView(R.id.class_room_other_jb_num)
    public TextView mOtherJB;
    /**
     * Video surface for the other student; ZGPlayHelper plays into it with the last argument 1,
     * while the teacher stream uses 2.
     */
    @BindView(R.id.class_room_other_video)
    public TextureView mOtherTV;
    @BindView(R.id.class_room_web)
    public WebView webView;
    @BindView(R.id.class_room_timer_group)
    public Group timer_group;

    @BindView(R.id.class_room_own_video)
    public TextureView mOwnTV;
    /**
     * The own video switch toggles publishing; the two "other" switches toggle playback and audio
     * of the other student's stream. All three are handled in onCheckedChanged.
     */
    @BindView(R.id.class_room_own_video_cb)
    public CheckBox mvideo_swtich_own;

    @BindView(R.id.class_room_other_video_cb)
    public CheckBox mvideo_switch_other;

    @BindView(R.id.class_room_other_voice_cb)
    public CheckBox mvoice_switch_other;

    @BindView(R.id.class_room_own_video_bg)
    public ImageView mStudentVideoBg;

    @BindView(R.id.class_room_other_video_bg)
    public ImageView mOtherStudentVideoBg;

    @BindView(R.id.class_room_teacher_video)
    public TextureView mTeacherTV;

    @BindView(R.id.class_room_teacher_video_bg)
    public ImageView mTeacherVideoBg;

    /**
     * Microphone turn widgets; isHideMicor always shows or hides mMkfPhoto, mikeRateView,
     * loud_class and myVoiceValue together.
     */
    @BindView(R.id.class_room_mike_progress)
    public MikeRateView mikeRateView;

    @BindView(R.id.class_room_mike)
    public ImageView mMkfPhoto;


    @BindView(R.id.class_room_loud)
    public SVGAImageView loud_class;

    @BindView(R.id.class_room_root)
    public ConstraintLayout courseware_class;


    @BindView(R.id.class_room_mike_voice)
    public MyVoiceValue myVoiceValue;

    //room
    public String finalRoomId;
    /**
     * Lesson ID read from the intent extra "mLessonID"; finalRoomId is built from it, for example
     * "42" becomes "#AI-ClassRoom-42".
     */
    public String mLessonID;
    /**
     * Trophy counts, seeded from the room info; each count takes no more gains once it has passed
     * 150.
     */
    private int mOtherJbNum;
    public int mOwnJBNum;
    public RoomInfoBean mRoomBean;
    public WebSettings webSettings;
    /**
     * Guards classBegin so the courseware loads only once; set back to false when the teacher
     * leaves.
     */
    public boolean isClassBegin = false;

    /**
     * Chooses the exit dialog text: 0 before the lesson, 1 once classBegin runs, 2 after the
     * teacher leaves.
     */
    public int mLeaveMessage = 0;
    /**
     * Directory expected to hold preview.html, which classBegin loads.
     */
    public String mCoursewareFile = "";
    /**
     * Set after the first onPageFinished, so the names and the page-data request are sent only for
     * the first loaded page.
     */
    private boolean isWebFinsh = false;
    /**
     * Highest page already sent to the page; toPage only moves forward past it.
     */
    public int pptPage;
    /**
     * Dispatches the timed steps by message code, and only while the activity is alive and not
     * finishing (see MyHandler). Codes: 1 is the start countdown, 2 starts an answer, 3 turns the
     * page, 4 is the microphone timer, 5 shows a trophy, 7 uploads a frame of the own video, and 8
     * uploads with no file.
     */
    private MyHandler handler = new MyHandler(this) {
        @Override
        public void doOnHandleMessage(Message msg) {
            switch (msg.what) {
                // Countdown: arg1 holds the remaining count, and each tick posts a fresh message
                // one second later with the count reduced by one. Example: 3 shows 2, then 1, and
                // the next tick reaches 0 and calls classBegin. Once the lesson has begun some
                // other way, the text is not updated and the chain stops.
                case 1:
                    msg.arg1 -= 1;
                    if (msg.arg1 <= 0) {
                        classBegin();
                    } else {
                        if (!isClassBegin) {
                            mTime.setText(DateUtils.getClassBeginTime(msg.arg1));
                            sendHandleMessage(1, 1000, msg.arg1);
                        }
                    }
                    break;
                case 4:
                    openMikeTimer(msg.arg1);
                    break;
                case 5:
                    showJb(msg.arg1);
                    break;
                case 2:
                    startAnswer(msg.arg1);
                    break;
                case 3:
                    toPage(msg.arg1);
                    break;
                case 7:
                    // Takes a compressed frame from the own video surface, saves it under the
                    // student's name in the public gallery, and uploads that file with the chapter
                    // ID, the record ID and false.
                    if (mOwnTV.getBitmap() != null) {
                        Bitmap compressImage = ScannerUtils.compressImage(mOwnTV.getBitmap());
                        //返回的文件路径为手机公共相册的路径
                        File saveImageToGallery = ScannerUtils.saveImageToGallery(ClassRoomActivityV3.this,
                                compressImage, mRoomBean.getMyStudentName());
                        mPresenter.uploadRecordFile(mRoomBean.getChapterData().getChapterID(), mRoomBean.getDetialRecordID(),
                                saveImageToGallery, false);
                    }
                    break;
                case 8:
                    // Same upload call, but with no file and true as the last argument.
                    mPresenter.uploadRecordFile(chatperId, mRoomBean.getDetialRecordID(), null, true);
                    break;
            }
        }
    };

    private int chatperId;
    private String chatperName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_room;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The window flags are added before super.onCreate, so they are set before the base class
        // builds the layout.
        super.onCreate(savedInstanceState);
        // Relies on mLessonID having been filled by getIntentData. The WebView is set up right
        // after this call. That is enough because the page loads only in classBegin, which cannot
        // run before getRoomInfoResult has stored mRoomBean, and onPageFinished reads that field.
        mPresenter.getRoomInfo(mLessonID);
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JavaScript is switched off in onStop and turned back on here, so the courseware page
        // runs scripts only while visible.
        webSettings.setJavaScriptEnabled(true);
        webView.onResume();
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        mLessonID = intent.getStringExtra("mLessonID");
        mCoursewareFile = intent.getStringExtra("LessonFile");
        finalRoomId = "#AI-ClassRoom-" + mLessonID;
        Log.e(TAG, "initData: " + finalRoomId + "||" + mLessonID);
    }

    @Override
    public void getRoomInfoResult(RoomInfoBean roomInfoBean) {
        if (roomInfoBean == null) {
            ToastUtils.showShortToast(this, "获取教室信息失败！");
            AppManager.getAppManager().finishActivity(this);
            return;
        }
        mRoomBean = roomInfoBean;
        mOwnJBNum = roomInfoBean.getMyGiftCupNum();
        mOtherJbNum = roomInfoBean.getOtherGiftCupNum();
        chatperId = roomInfoBean.getChapterData().getChapterID();
        chatperName = roomInfoBean.getChapterData().getChapterName();

        if (AppUtils.getClassStatisticData(chatperId) == null) {
            AppUtils.saveClassStatisticData(chatperId, new ClassStatisticsBean());
        }
        mInitView();
        mPresenter.initSdk(this, finalRoomId);

        if (AppUtils.getUserInfoData().getSex() > 0) {
            mStudentVideoBg.setImageResource(R.mipmap.bg_class_room_nan_connect);
        } else {
            mStudentVideoBg.setImageResource(R.mipmap.bg_class_room_nv_connect);
        }

        if (mRoomBean.getOtherStudentSex() > 0) {
            mOtherStudentVideoBg.setImageResource(R.mipmap.bg_class_room_nan_video_off);
        } else {
            mOtherStudentVideoBg.setImageResource(R.mipmap.bg_class_room_nv_video_off);
        }

    }

    /**
     * Fills names and trophy counts and starts the lesson clock. A positive gap from getTimeDiff
     * starts the one-second countdown (message 1). Zero or less means the start time has passed,
     * so classBegin runs at once.
     */
    private void mInitView() {
        mvideo_swtich_own.setOnCheckedChangeListener(this);
        mvideo_switch_other.setOnCheckedChangeListener(this);
        mvoice_switch_other.setOnCheckedChangeListener(this);
        mMyName.setText(mRoomBean.getMyStudentName());
        if (!TextUtils.isEmpty(mRoomBean.getTeacherName())) {
            mTeacherName.setText(mRoomBean.getTeacherName());
        } else {
            mTeacherName.setText("teacher");
        }
        int time = DateUtils.getTimeDiff(mRoomBean.getLessonTime());
        if (time > 0) {
            sendHandleMessage(1, 1000, time);
        } else {
            classBegin();
        }
        otherSNText.setText(mRoomBean.getOtherStudnetName());
        mMyJB.setText(String.valueOf(mOwnJBNum));
        mOtherJB.setText(String.valueOf(mOtherJbNum));
    }

    @OnClick({R.id.class_room_close})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.class_room_close:
                dialog();
                break;
        }
    }

    /**
     * Exit confirmation worded by mLeaveMessage. Confirming opens the class list and finishes this
     * screen. The back key uses the same dialog.
     */
    private void dialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        if (mLeaveMessage == 0) {
            builder.setMessage("课程即将开始，最好不要离开哦！");
        }
        if (mLeaveMessage == 1) {
            builder.setMessage("课程还在进行中，最好不要离开哦！");
        }
        if (mLeaveMessage == 2) {
            builder.setMessage("课程已结束，确定要离开吗？");
        }
        builder.setPositiveButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClassRoomActivityV3.this, ClassListActivityV3.class));
                AppManager.getAppManager().finishActivity(ClassRoomActivityV3.this);
            }
        });
        builder.createTwoButtonDialog().show();
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void joinRoomCompletion() {
        Log.e(TAG, finalRoomId);
        mPresenter.startPreviewOwn(mOwnTV, mRoomBean.getChapterData().getChapterID(), mRoomBean.getDetialRecordID());
    }

    @Override
    public void teacherJoinRoom(String streamId, String userName) {
        boolean isSuc = ZGPlayHelper.sharedInstance().startPlaying(streamId.trim(), mTeacherTV, 2);
        if (!isSuc) {
            AppLogger.getInstance().i(ZGPublishHelper.class, "老师拉流失败, streamID : %s", streamId);
        }
        mTeacherTV.setVisibility(View.VISIBLE);
        classBegin();
    }

    @Override
    public void studentJoinRoom(String streamId, String userName) {
        mRoomBean.setOtherStudentId(streamId);
        mOtherStudentVideoBg.setVisibility(View.GONE);
        otherSNText.setText(userName);
        mvideo_switch_other.setClickable(true);
        mvoice_switch_other.setClickable(true);
        mvoice_switch_other.setOnCheckedChangeListener(this);
        mvideo_switch_other.setOnCheckedChangeListener(this);
        if (mvideo_switch_other.isChecked()) {
            boolean isSuc = ZGPlayHelper.sharedInstance().startPlaying(streamId, mOtherTV, 1);
            if (!isSuc) {
                AppLogger.getInstance().i(ZGPublishHelper.class, "其他学生拉流失败, streamID : %s", streamId);
            }
        }
    }

    @Override
    public void teacherLeaveRoom() {
        isClassBegin = false;
        mTeacherVideoBg.setImageResource(R.mipmap.bg_class_room_finish);
        mTeacherTV.setVisibility(View.INVISIBLE);
        mLeaveMessage = 2;
        //本堂课的正确率计算
        ClassStatisticsBean classStatisticData = AppUtils.getClassStatisticData(chatperId);
        classStatisticData.setReadRate((int) Math.floor(classStatisticData.getScore() /
                (classStatisticData.getReadNum() * 100 * 1.0) * 100));
        classStatisticData.setAnwserRate((int) Math.floor(classStatisticData.getAnwserRightNum() / (classStatisticData.getAnwserAllNum() * 1.0) *
                100));

        AppUtils.saveClassStatisticData(chatperId, classStatisticData);

        Logger.e("++++++++++" + AppUtils.getClassStatisticData(chatperId).toString() + "++++++++++");

        mPresenter.updateClassSummary(mRoomBean.getAttendLessonID(), mOwnJBNum,
                classStatisticData.getReadNum() + "", classStatisticData.getReadRate() + "%",
                classStatisticData.getAnwserAllNum() + "", classStatisticData.getAnwserRate() + "%");

        AfterClassReportDialog.Builder builder = new AfterClassReportDialog.Builder(this);
        builder.setChatId(chatperId)
                .setGameUrl(mRoomBean.getGameUrl())
                .setReportUrl(AppUtils.isTablet(this) ? mRoomBean.getReportUrl() : mRoomBean.getPhone_ReportUrl())
                .setTitle(chatperName);
        AfterClassReportDialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams dialogParams = dialog.getWindow().getAttributes();
        dialogParams.width = (int) getResources().getDimension(R.dimen.qb_px_500);
        dialog.getWindow().setAttributes(dialogParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        AppUtils.clearClassStatisticData(chatperId);
    }

    @Override
    public void studentLeaveRoom() {
        if (mRoomBean.getOtherStudentSex() > 0) {
            mOtherStudentVideoBg.setImageResource(R.mipmap.bg_class_room_nan_video_off);
        } else {
            mOtherStudentVideoBg.setImageResource(R.mipmap.bg_class_room_nv_video_off);
        }
        mOtherStudentVideoBg.setVisibility(View.VISIBLE);
        mOtherTV.setVisibility(View.INVISIBLE);
        mvideo_switch_other.setClickable(false);
        mvoice_switch_other.setClickable(false);
    }


    @Override
    public void sendHandleMessage(int... what) {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = what[0];
            if (what.length >= 3) {
                message.arg1 = what[2];
            }
            if (what.length == 4) {
                message.arg2 = what[3];
            }
            if (what.length > 1 && what[1] > 0) {
                handler.sendMessageDelayed(message, what[1]);
            } else {
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public int getChatId() {
        return chatperId;
    }

    @JavascriptInterface
    public void showJb(final int jbNum) {
        if ((jbNum > 3 || jbNum < 0)) {
            return;
        }
        Log.e("TAG", "showJb: " + jbNum);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                openOwnJBAnim(jbNum);
            }
        });
    }

    @JavascriptInterface
    public void answerResult(boolean result) {
        Log.e(TAG, "answerResult: " + result);
        if (result) {
            showJb(1);
            AppUtils.updateClassStatisticData(chatperId, 1, 0, 0, 1, 0, 0, 1);
        } else {
            showJb(0);
            AppUtils.updateClassStatisticData(chatperId, 0, 0, 0, 1, 0, 0, 0);
        }
    }

    /**
     * Adds num to the own count and plays the overlay that matches num. A num of 0 only hides the
     * microphone. While no other student ID is stored, about half the calls also give the other
     * side one trophy through Math.random. Only positive gains are sent to the room and play
     * trophy.mp3 from the external cache directory.
     */
    private void openOwnJBAnim(int num) {
        if ((num < 0 || num > 3) || mOwnJBNum > 150) {
            return;
        }
        isHideMicor(true);
        mOwnJBNum += num;
        switch (num) {
            case 1:
                AnimatorUtils.showOwnJiangbei(mJbX, mOwnJB, mJB_jiayi, mMyJB, mOwnJBNum);
                break;
            case 2:
                AnimatorUtils.showOwnJiangbei(mJbX, mOwnJB, mJB_jiaer, mMyJB, mOwnJBNum);
                break;
            case 3:
                AnimatorUtils.showOwnJiangbei(mJbX, mOwnJB, mJb_jiasan, mMyJB, mOwnJBNum);
                break;
        }

        // 没有同伴时随机给另一位显示的学生也加一个奖杯
        if (TextUtils.isEmpty(mRoomBean.getOtherStudentId())) {
            if (Math.random() * 10.0 > 5.0) {
                openOtherJBAnim(1);
            }
        }

        if (num > 0) {
            mPresenter.sendShowJbRoomCommand(num);
            String soundUrl = getExternalCacheDir().getPath() + File.separator + "trophy.mp3";
            ZGMediaPlayerDemo.startPlay(soundUrl, false, 3);
        }
    }


    @Override
    public void openOtherJBAnim(int num) {
        if ((num < 0 || num > 3) || mOtherJbNum > 150) {
            return;
        }
        isHideMicor(true);

        mOtherJbNum += num;
        switch (num) {
            case 1:
                AnimatorUtils.showOtherJiangbei(mJB_xing_other, mJB_other, mJB_jiayi_other, mOtherJB, mOtherJbNum);
                break;
            case 2:
                AnimatorUtils.showOtherJiangbei(mJB_xing_other, mJB_other, mJB_jiaer_other, mOtherJB, mOtherJbNum);
                break;
            case 3:
                AnimatorUtils.showOtherJiangbei(mJB_xing_other, mJB_other, mJB_jiaSan_other, mOtherJB, mOtherJbNum);
                break;
        }
        String soundUrl = getExternalCacheDir().getPath() + File.separator + "trophy.mp3";
        ZGMediaPlayerDemo.startPlay(soundUrl, false, 3);
    }

    @Override
    public void playNameMp3(String ssStudentName) {
        if (TextUtils.isEmpty(ssStudentName)) {
            return;
        }
        String DOWN_PATH = AiRoomApplication.getInstance().getmDownPath() + File.separator;
        String studentSoundName = "";
        if ("1".equals(ssStudentName)) {
            studentSoundName = DOWN_PATH + mRoomBean.getMyStudentName() + ".mp3";
            ZGMediaPlayerDemo.startPlay(studentSoundName, mRoomBean.getMyStudentSoundUrl(), false, 1);
        } else if ("2".equals(ssStudentName)) {
            studentSoundName = DOWN_PATH + mRoomBean.getOtherStudnetName() + ".mp3";
            ZGMediaPlayerDemo.startPlay(studentSoundName, mRoomBean.getOtherStudentSoundUrl(), false, 2);
        } else {

            if (mRoomBean.getMyStudentSoundUrl().endsWith(ssStudentName + ".mp3")) {
                studentSoundName = DOWN_PATH + ssStudentName + ".mp3";
                ZGMediaPlayerDemo.startPlay(studentSoundName, mRoomBean.getMyStudentSoundUrl(), false, 2);
            } else if (mRoomBean.getOtherStudentSoundUrl().endsWith(ssStudentName + ".mp3")) {
                studentSoundName = DOWN_PATH + ssStudentName + ".mp3";
                ZGMediaPlayerDemo.startPlay(studentSoundName, mRoomBean.getOtherStudentSoundUrl(), false, 2);
            }
        }
    }

    /**
     * Hiding also stops the sound level monitor and the loudspeaker animation, and showing
     * restarts both, so they run only during a microphone turn.
     */
    private void isHideMicor(boolean isHide) {
        if (isHide) {
            mMkfPhoto.setVisibility(View.INVISIBLE);
            mikeRateView.setVisibility(View.INVISIBLE);
            loud_class.setVisibility(View.INVISIBLE);
            myVoiceValue.setVisibility(View.INVISIBLE);
            ZegoSoundLevelMonitor.getInstance().stop();
            loud_class.stopAnimation();
        } else {
            mMkfPhoto.setVisibility(View.VISIBLE);
            mikeRateView.setVisibility(View.VISIBLE);
            loud_class.setVisibility(View.VISIBLE);
            myVoiceValue.setVisibility(View.VISIBLE);
            ZegoSoundLevelMonitor.getInstance().start();
            loud_class.startAnimation();
        }
    }

    /**
     * A positive time opens the microphone turn and posts code 4 with arg1 -1 after time seconds,
     * and that later message takes the else branch. Example: 10 shows the widgets, and 10000 ms
     * later hides them. If a recording is still running when the turn ends, it is stopped.
     * Otherwise one trophy is shown directly through message 5.
     */
    private void openMikeTimer(int time) {
        if (time > 0) {
            isHideMicor(false);
            mikeRateView.start(time);
            sendHandleMessage(4, time * 1000, -1);
        } else {
            isHideMicor(true);
            if (AIEngineUtils.getInstance().isStart()) {  //结束外放的时候，说明抢麦人已经结束，如果已经开始说话，停止上传音频
                //说明学生已经进行了外放，但是未点击结束录音按钮
                AIEngineUtils.getInstance().stopRecord();
            } else {
                //未在录音时直接显示一个奖杯
                sendHandleMessage(5, 0, 1);
            }
        }
    }

    @Override
    public void toPage(int page) {
        Log.e("TAG", "toPage: " + page);
        if (page >= 0 && page > pptPage) {
            pptPage = page;
            webView.evaluateJavascript("javascript:ToPage(" + page + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.i("TAG", value);
                }
            });
        }
    }

    /**
     * Runs the page's exec() and starts the native countdown for the given seconds; the two are
     * not linked after that.
     */
    private void startAnswer(int second) {
        Log.e("TAG", "startAnswer: ");
        webView.evaluateJavascript("javascript:exec()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.i("TAG", value);
            }
        });
        answer_countdown.startCountDown(second);
    }


    /**
     * Runs at most once per lesson, from the countdown, from mInitView or when the teacher joins.
     * It loads preview.html from the courseware directory and swaps the timer for the WebView. If
     * the path is empty or the file is missing, the screen closes with a toast.
     */
    private void classBegin() {
        Log.d(TAG, "");
        if (isClassBegin) {
            return;
        }
        mLeaveMessage = 1;
        isClassBegin = true;
        otherSNText.setText(mRoomBean.getOtherStudnetName());
        if (!TextUtils.isEmpty(mCoursewareFile)) {
            File file = new File(mCoursewareFile + File.separator + "preview.html");
            if (file.exists()) {
                webView.loadUrl("file://" + mCoursewareFile + File.separator + "preview.html");
                Log.e("TAG", "classBegin: 加载本地课件");
                timer_group.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                return;
            }
        }
        ToastUtils.showLongToast(this, "课件下载失败！");
        AppManager.getAppManager().finishActivity(ClassRoomActivityV3.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        webSettings.setJavaScriptEnabled(false);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        webView.setWebViewClient(new WebViewClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //设置是否允许执行JS, 默认false。设置true时，会提醒可能造成XSS漏洞
        webSettings.setBlockNetworkImage(false);  //解决图片不显示
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        webSettings.setAllowFileAccessFromFileURLs(false);  //是否允许JS读取file协议的内容
        webSettings.setAllowUniversalAccessFromFileURLs(false);  //是否允许 JavaScript 能跨源访问
        webSettings.setAllowFileAccess(true);  //设置WebView是否能够访问Android文件系统
        webSettings.setSupportZoom(true);  //支持缩放，默认true
        webSettings.setLoadsImagesAutomatically(true);  //加载图片资源
        webSettings.setMediaPlaybackRequiresUserGesture(false);  //允许无需用户操作自动播放媒体
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过Javascript打开的新窗口
        webSettings.setPluginState(WebSettings.PluginState.ON);  //允许加载 Flash
        webSettings.setDomStorageEnabled(true);  //开启 DOM storage
        webSettings.setAppCacheEnabled(false);  //关闭 WebView 的缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.addJavascriptInterface(this, "androidApi");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every navigation inside this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The names and the page-data request are sent on the first finished load only;
                // isWebFinsh blocks them on any later load.
                if (!isWebFinsh) {
                    sendName(mRoomBean.getMyStudentName(), mRoomBean.getOtherStudnetName());
                    mPresenter.sendGetPageData();
                }
                isWebFinsh = true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }
        });
    }

    /**
     * Posted to the WebView so the script runs on its thread. Both names are escaped first, so a
     * quote in a name cannot end the JS string literal early.
     */
    private void sendName(String myname, String otherName) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:GetName('" + escapeJs(myname) + "','" + escapeJs(otherName) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.e("TAG", "设置名字结果" + value);
                    }
                });
            }
        });
    }

    // 转义后再放入单引号包围的 JS 字符串
    private static String escapeJs(String value) {
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again. Example: O'Neil becomes O\'Neil. A null value stays null and appears
        // in the script as the text null.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mvideo_swtich_own) {
            if (isChecked) {
                ZGPublishHelper.sharedInstance().startPublishing(mRoomBean.getMyStudentId(), "", 0);
                ToastUtils.showLongToast(this, getResources().getString(R.string.open_video));
            } else {
                ToastUtils.showLongToast(this, getResources().getString(R.string.close_video));
                ZGPublishHelper.sharedInstance().stopPublishing();
            }
        }
        if (buttonView == mvideo_switch_other) {

            if (isChecked) {
                mOtherStudentVideoBg.setVisibility(View.INVISIBLE);
                mOtherTV.setVisibility(View.VISIBLE);
                mvoice_switch_other.setChecked(true); //打开视频, 打开声音
                mvoice_switch_other.setClickable(true);
                boolean isSuc = ZGPlayHelper.sharedInstance().startPlaying(mRoomBean.getOtherStudentId(),
                        mOtherTV,
                        1);
                if (!isSuc) {
                    AppLogger.getInstance().i(ZGPublishHelper.class, "拉流失败, streamID : %s", mRoomBean.getOtherStudentId());
                }
            } else {
                mvoice_switch_other.setChecked(false);
                mvoice_switch_other.setClickable(false);
                mOtherStudentVideoBg.setVisibility(View.VISIBLE);
                mOtherTV.setVisibility(View.INVISIBLE);
                if (mRoomBean.getOtherStudentSex() > 0) {
                    mOtherStudentVideoBg.setImageResource(R.mipmap.bg_class_room_nan_close_video);
                } else {
                    mOtherStudentVideoBg.setImageResource(R.mipmap.bg_class_room_nv_close_video);
                }
                ZGPlayHelper.sharedInstance().stopPlaying(mRoomBean.getOtherStudentId());
            }
        }
        if (buttonView == mvoice_switch_other) {
            if (isChecked) {
                ZGPlayHelper.sharedInstance().enableAudioPlayStream(mRoomBean.getOtherStudentId(), true);
            } else {
                ZGPlayHelper.sharedInstance().enableAudioPlayStream(mRoomBean.getOtherStudentId(), false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZegoSoundLevelMonitor.getInstance().stop();
        ZGPublishHelper.sharedInstance().stopPreviewView();
        ZGPublishHelper.sharedInstance().stopPublishing();
        ZGBaseHelper.sharedInstance().loginOutRoom();
        ZGBaseHelper.sharedInstance().unInitZegoSDK();
        ZGMediaSideInfoDemo.sharedInstance().unSetMediaSideInfoCallback();
        AIEngineUtils.getInstance().onDestroy();
        courseware_class.removeView(webView);
        handler.removeCallbacksAndMessages(null);
        answer_countdown.stopAnim();
        webView.destroy();
        // A null handler makes sendHandleMessage ignore any later calls.
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mRoomBean != null) {
            mPresenter.startPreviewOwn(mOwnTV, mRoomBean.getChapterData().getChapterID(),
                    mRoomBean.getDetialRecordID());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the activity only through a SoftReference. handleMessage forwards to doOnHandleMessage
     * while the referenced activity is alive and not finishing, and otherwise drops the message.
     * The base doOnHandleMessage does nothing; the activity's anonymous subclass overrides it.
     */
    private static class MyHandler extends Handler {

        private SoftReference<ClassRoomActivityV3> mInstance;

        public MyHandler(ClassRoomActivityV3 mActivity) {
            mInstance = new SoftReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ClassRoomActivityV3 mActivity = mInstance == null ? null : mInstance.get();
            if (mActivity != null && !mActivity.isFinishing()) {
                doOnHandleMessage(msg);
            }
        }

        protected void doOnHandleMessage(Message msg) {
        }

    }
}
