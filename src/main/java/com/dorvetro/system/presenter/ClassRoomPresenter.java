/*
 * Runs a live classroom: it fetches room info, logs into the room through ZGBaseHelper and turns
 * room events into view calls. Streams are sorted by role on the "teacher" ID prefix. Custom JSON
 * commands {"cmd", "value"} are decoded in handleCommand, and the two send methods emit the same
 * format. startPreviewOwn starts the local preview and an AMR recording, whose file
 * uploadRecordFile later stops and uploads, so startPreviewOwn must run first. Requests go through
 * addSubscribe, so detachView disposes them.
 */
package com.dorvetro.system.presenter;

import android.app.Activity;
import android.view.TextureView;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.RoomInfoBean;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.HttpUtils;
import com.dorvetro.system.model.util.RxUtil;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.AudioRecoderUtils;
import com.dorvetro.system.zego.ZGBaseHelper;
import com.dorvetro.system.zego.ZGPublishHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 教室：房间信息、进房拉流，以及老师的房间指令 {"cmd": "...", "value": ...}
 * 老师的流 ID 以 "teacher" 开头，其余为同伴学生的流
 */
public class ClassRoomPresenter extends RxPresenter<ClassRoomContract.IClassRoomView> implements ClassRoomContract.Presenter {

    private ApiService mApiService;
    private AudioRecoderUtils mRecoder = new AudioRecoderUtils();
    /**
     * Written by startPreviewOwn and read by uploadRecordFile when it is called with a null file
     * and isRecord true; it is null before any preview.
     */
    private File mRecordFile;

    @Inject
    public ClassRoomPresenter(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void getRoomInfo(String lessonId) {
        addSubscribe(mApiService.getRoomInfo(lessonId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<RoomInfoBean>(getView()) {
                    @Override
                    public void onNext(RoomInfoBean roomInfoBean) {
                        getView().getRoomInfoResult(roomInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the default error handling, the view receives null, so
                        // getRoomInfoResult must treat null as a failed load.
                        if (getView() != null) {
                            getView().getRoomInfoResult(null);
                        }
                    }
                }));
    }

    @Override
    public void initSdk(Activity activity, String roomId) {
        // The locally saved user supplies the SDK user ID (the account ID) and the user name (the
        // English name) before the login into roomId.
        UserInfoBean user = AppUtils.getUserInfoData();
        ZGBaseHelper.sharedInstance().initZegoSDK(activity, String.valueOf(user.getAccountID()), user.getNameEn());
        ZGBaseHelper.sharedInstance().loginRoom(roomId, new ZGBaseHelper.RoomCallback() {
            @Override
            public void onLoginCompletion(int errorCode) {
                // A non-zero login error code produces no view call.
                if (errorCode == 0 && getView() != null) {
                    getView().joinRoomCompletion();
                }
            }

            @Override
            public void onStreamAdded(String streamId, String userName) {
                if (getView() == null) {
                    return;
                }
                // The role comes from the stream ID alone: "teacher_1" goes to teacherJoinRoom and
                // an ID like "s_42" goes to studentJoinRoom. Deletions are split the same way.
                if (streamId.startsWith("teacher")) {
                    getView().teacherJoinRoom(streamId, userName);
                } else {
                    getView().studentJoinRoom(streamId, userName);
                }
            }

            @Override
            public void onStreamDeleted(String streamId) {
                if (getView() == null) {
                    return;
                }
                if (streamId.startsWith("teacher")) {
                    getView().teacherLeaveRoom();
                } else {
                    getView().studentLeaveRoom();
                }
            }

            @Override
            public void onRecvCustomCommand(String fromUserName, String content) {
                if (getView() != null) {
                    // This view null check is what lets handleCommand call getView() without one.
                    handleCommand(JsonParser.parseString(content).getAsJsonObject());
                }
            }
        });
    }

    /**
     * Maps a command to a view call: {"cmd":"page","value":3} becomes toPage(3) and
     * {"cmd":"jb","value":2} becomes sendHandleMessage(5, 0, 2). "value" is read as an int except
     * for "name", where it is a string, and "snapshot" and "record" ignore it. Unlisted commands
     * do nothing, including the "getPage" this class sends.
     */
    private void handleCommand(JsonObject command) {
        String cmd = command.get("cmd").getAsString();
        switch (cmd) {
            case "page": //翻页
                getView().toPage(command.get("value").getAsInt());
                break;
            case "answer": //开始答题
                getView().sendHandleMessage(2, 0, command.get("value").getAsInt());
                break;
            case "mike": //开麦
                getView().sendHandleMessage(4, 0, command.get("value").getAsInt());
                break;
            case "jb": //奖杯
                getView().sendHandleMessage(5, 0, command.get("value").getAsInt());
                break;
            case "otherJb": //同伴获得奖杯
                getView().openOtherJBAnim(command.get("value").getAsInt());
                break;
            case "name": //播放名字
                getView().playNameMp3(command.get("value").getAsString());
                break;
            case "snapshot": //截图上传
                getView().sendHandleMessage(7);
                break;
            case "record": //上传录音
                getView().sendHandleMessage(8);
                break;
        }
    }

    @Override
    public void uploadRecordFile(int chapterId, int detialRecordId, File file, boolean isRecord) {
        // A recording upload with no file first stops the recorder so the AMR file is finished,
        // then uses the file from startPreviewOwn.
        if (file == null && isRecord) { //本节课的录音（startPreviewOwn 开始录制）
            mRecoder.stopRecord();
            file = mRecordFile;
        }
        // No request is made when no file was ever written, for example when startPreviewOwn never
        // ran.
        if (file == null || !file.exists()) {
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse(isRecord ? "audio/*" : "image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        addSubscribe(mApiService.uploadRecordFile(chapterId, detialRecordId, part)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<Object>(getView()) {
                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                }));
    }

    @Override
    public void startPreviewOwn(TextureView view, int chapterId, int detialRecordId) {
        // Records to <external cache>/chapterId_detialRecordId.amr, so IDs 12 and 34 give
        // 12_34.amr, and a later call with the same IDs writes to the same path.
        ZGPublishHelper.sharedInstance().startPreview(view);
        mRecordFile = mRecoder.startRecord(view.getContext().getExternalCacheDir() + File.separator
                + chapterId + "_" + detialRecordId + ".amr");
    }

    @Override
    public void detachView() {
        // Stops the recording before the base class drops the view and disposes pending requests.
        mRecoder.stopRecord();
        super.detachView();
    }

    @Override
    public void updateClassSummary(int attendLessonId, int jbNum, String readNum, String readRate, String answerAllNum, String answerRate) {
        Map<String, Object> params = new HashMap<>();
        params.put("AttendLessonID", attendLessonId);
        params.put("JbNum", jbNum);
        params.put("ReadNum", readNum);
        params.put("ReadRate", readRate);
        params.put("AnswerAllNum", answerAllNum);
        params.put("AnswerRate", answerRate);
        addSubscribe(mApiService.updateClassSummary(HttpUtils.getRequestBody(params))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<Object>(getView()) {
                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                }));
    }

    @Override
    public void sendShowJbRoomCommand(int num) {
        // A receiving client's handleCommand turns this into openOtherJBAnim(num).
        JsonObject command = new JsonObject();
        command.addProperty("cmd", "otherJb");
        command.addProperty("value", num);
        ZGBaseHelper.sharedInstance().sendCustomCommand(command.toString());
    }

    @Override
    public void sendGetPageData() {
        // handleCommand has no "getPage" case, so this class ignores the command when it receives
        // it.
        JsonObject command = new JsonObject();
        command.addProperty("cmd", "getPage");
        ZGBaseHelper.sharedInstance().sendCustomCommand(command.toString());
    }
}
