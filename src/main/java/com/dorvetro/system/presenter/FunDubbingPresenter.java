/*
 * Drives a dubbing screen: it fetches a chapter's dubbing config, downloads and unzips the
 * chapter's media package, records and scores the user's voice for each line, and mixes those
 * recordings over the original video with ffmpeg. All files live under SAVEPATH/<chapter_id>, and
 * getFilePaths is the single place that maps a numeric type to a path, so the download, recording,
 * compose and unzip steps agree on locations. The expected order is startDownLoad (which unzips
 * and then writes a silent copy of the video), then startRecord and stopRecord for each line, then
 * startComposeVideo. releaseData stops recording and any running ffmpeg process, and results reach
 * the screen through the view's callbacks.
 */
package com.dorvetro.system.presenter;

import android.util.Log;

import com.chivox.AIEngineUtilsV2;
import com.chivox.EvaluationResult;
import com.chivox.IEvaluationResultCallback;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.Mp4RecordConfigVo;
import com.dorvetro.system.model.entity.PeiYinConfigBean;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.BaseDownLoadFileImpl;
import com.dorvetro.system.util.FFmpegUtil;
import com.dorvetro.system.util.FileUtil;
import com.dorvetro.system.util.ZipUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class FunDubbingPresenter extends RxPresenter<FunDubbingContract.View> implements FunDubbingContract.Presenter {

    private ApiService mApiService;

    private FFmpeg ffmpeg;

    /**
     * Engine instance configured once in the constructor; startRecord reuses it and stopRecord and
     * releaseData stop it.
     */
    public  AIEngineUtilsV2 aiEngineUtilsV2;

    /**
     * Root of all dubbing files, with one subfolder per chapter: chapter 12 keeps recordings in
     * SAVEPATH + 12/ and the unzipped package in SAVEPATH + 12/zip/.
     */
    public final String SAVEPATH = AiRoomApplication.getInstance().getmDownPath()+ File.separator+"fundubbing"+File.separator;

    @Inject
    public FunDubbingPresenter(ApiService apiService) {
        this.mApiService = apiService;
        UserInfoBean userInfo = AppUtils.getUserInfoData();
        // With no stored user, a blank UserInfoBean supplies the account id so the engine setup
        // still runs.
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        aiEngineUtilsV2 = AIEngineUtilsV2.getInstance().isSaveFile(true).setUserId(String.valueOf(userInfo.getAccountID()))
                .setType("sent");
        // init runs only after the user id, save flag and type are set.
        aiEngineUtilsV2.init();

        // The flags are read before FFmpeg.getInstance so they can be restored right after it.
        int flags = AiRoomApplication.getInstance().getApplicationInfo().flags;
        ffmpeg = FFmpeg.getInstance(AiRoomApplication.getInstance().getApplicationContext());
        // FFmpegAndroid's Util.isDebug writes flags & FLAG_DEBUGGABLE back into the app's ApplicationInfo: put them back
        AiRoomApplication.getInstance().getApplicationInfo().flags = flags;
        // Loads the ffmpeg binary up front so the later unzip and compose commands can run.
        FFmpegUtil.loadFFMpegBinary(ffmpeg);
    }

    @Override
    public void getFunDubbingConfig(int chapter_id, int type) {
        addSubscribe(
                mApiService
                        .getPeiYinConfig(chapter_id,type)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleMyResult(getView(),false))
                        .subscribeWith(new CommonSubscriber<PeiYinConfigBean>(getView()) {
                            @Override
                            public void onNext(PeiYinConfigBean peiYinConfigBean) {
                                getView().getFunDubbingConfigSuccess(peiYinConfigBean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }

                            @Override
                            public boolean isError() {
                                return false;
                            }
                        })
        );
    }

    @Override
    public void startRecord(int chapter_id, int record_id, String content) {
        // A call made while a recording is running is ignored, so the path, text and callback are
        // not swapped mid-recording.
        if(aiEngineUtilsV2.isRecording()) return;
        // Each line's audio goes to SAVEPATH/<chapter_id>/<record_id>.amr (type 0), the same path
        // startComposeVideo reads for that record_id; content is the text the engine scores
        // against.
        aiEngineUtilsV2.setRecordFilePath(getFilePaths(chapter_id,record_id,0)).setContent(content).setiEvaluationResultCallback(new IEvaluationResultCallback() {
            @Override
            public void callback(EvaluationResult evaluationResult) {
                getView().getDiscern(evaluationResult);
            }

            @Override
            public void onVolumeCallback(double v) {
                // The volume arrives as a double and is truncated, so 37.8 becomes 37.
                getView().getVolumeNum((int) v);
            }

            @Override
            public void onCompletion() {
                // Resets the volume meter to 0 when recording ends, but only while a view is
                // attached.
                if (getView() != null) {
                    getView().getVolumeNum(0);
                }
            }
        }).startRecord();
    }

    @Override
    public void stopRecord() {
        if (aiEngineUtilsV2 != null) {
            aiEngineUtilsV2.stopRecord();
        }
    }

    @Override
    public void startDownLoad(int chapter_id, String url, String filePath) {
        // Only paths ending in zip are accepted; any other path returns with no callback to the
        // view.
        if (!filePath.endsWith("zip")) return;
        // Removes any old package first, so a stale or partial file is never unzipped.
        FileUtil.deleteFile(filePath);

        AiRoomApplication.getInstance().getNetComponent()
                .getDownLoadFileImpl()
                .setDownLoadingLisener(new BaseDownLoadFileImpl.IDownLoadingLisener() {
                    @Override
                    public void onDownLoadFinsh() {
                        // Unzips into SAVEPATH/<chapter_id>/zip, the folder that getFilePaths
                        // types 2, 3, 6 and 7 point into.
                        unZipPeiyin(filePath, SAVEPATH + chapter_id + File.separator + "zip", chapter_id);
                    }

                    @Override
                    public void onDownLoadFail() {
                        // Result code 1 means the download failed; unZipPeiyin sends 0 when it
                        // completes and 3 on an unzip error.
                        getView().getDownLoadResult(1);
                    }

                    @Override
                    public void onDownLoadProgress(int current, int max) {

                    }
                })
                .setFilePath(true)
                .downLoadFile(getView().getActivity(),url,filePath);
    }
    @Override
    public void startComposeVideo(int chapter_id, List<Mp4RecordConfigVo> list , int record_id) {
        // Deletes the previous composed video (type 5) so ffmpeg writes a fresh output.
        FileUtil.deleteFile(getFilePaths(chapter_id,-1,5));
        //原视频
        StringBuilder builder = new StringBuilder();
        // Input 0 is the package's original video, and the recordings follow as inputs 1..n in
        // list order.
        builder.append("-i "+getFilePaths(chapter_id,-1,3));
        //录音
        for (int i = 0; i < list.size(); i++) {
            builder.append(" -i "+getFilePaths(chapter_id,list.get(i).getRecord_id(),0));
        }
        builder.append(" -filter_complex ");
        //每个音频添加音量和延迟时间
        for (int i = 0; i < list.size(); i++) {
            // Delays recording i+1 on both channels by its start time in milliseconds plus 1,
            // raises its volume to 18 and labels it out<i>; start_time 2 gives
            // [1]adelay=2001.0|2001.0,volume=18[out0];.
            builder.append( "["+(i+1)+"]adelay="+(float)(list.get(i).getStart_time()*1000+1)+"|"+(float)(list.get(i).getStart_time()*1000+1)+",volume="+18+"[out"+(i)+"];");

        }
        builder.append("[0]");
        for (int i = 0; i < list.size(); i++) {
            builder.append("[out"+i+"]");
        }
        // Mixes input 0's audio with every delayed recording; with two records the tail reads
        // [0][out0][out1]amix=3, and an empty list gives [0]amix=1.
        builder.append("amix="+(list.size()+1));
        // The video stream is copied without re-encoding.
        builder.append(" -c:v copy "+getFilePaths(chapter_id,-1,5));

        // The command is split on single spaces, so file paths must not contain spaces; the filter
        // graph itself has none.
        String[] cmd = builder.toString().split(" ");
        FFmpegUtil.execFFmpegBinary(ffmpeg, cmd, new ExecuteBinaryResponseHandler(){
            @Override
            public void onStart() {
                Log.e("aaaaaaa", "onStart: 开始合成视频");
                super.onStart();
            }
            @Override
            public void onSuccess(String message) {
                Log.e("aaaaaa", "onSuccess: 合成视频成功");
                super.onSuccess(message);
                getView().composeVideoFinsh();
            }
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Log.e("aaaaaaaa", "onFailure: "+message);
                getView().composeVideoFail();
            }
            @Override
            public void onProgress(String message) {
                super.onProgress(message);
                Log.e("aaaaa", "onProgress: "+message);
                // Turns ffmpeg's time=HH:MM:SS progress text into seconds for the view:
                // time=00:01:05.32 takes 00:01:05, and the loop gives 0, then 1, then 65.
                int timeIndex = message.indexOf("time=");
                // timeIndex > 0 skips a time= found at index 0, and the regex guarantees eight
                // characters follow before the substring is taken.
                if (timeIndex > 0 && message.substring(timeIndex + 5).matches("\\d\\d:\\d\\d:\\d\\d[\\s\\S]*")) {
                    String time = message.substring(timeIndex+5,timeIndex+13);
                    String[] timeParts = time.split(":");
                    int count = 0;
                    for (int i = 0; i < timeParts.length; i++) {
                        count = count * 60 + Integer.parseInt(timeParts[i]);
                    }
                    getView().composeProgress(count);
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public String getFilePaths(int chapter_id, int record_id, int type) {
        // Unknown types fall through and return this empty string.
        String filePath = "";
        switch (type) {
            // record_id matters only for type 0; callers pass -1 for every other type.
            case 0:
                //获取录音文件保存地址
                filePath = SAVEPATH + chapter_id + File.separator + record_id + ".amr";
                break;
            case 1:
                //获取配置文件地址
                filePath = SAVEPATH + chapter_id + File.separator + "config.json";
                break;
            case 2:
                //获取背景音乐地址
                filePath = SAVEPATH + chapter_id + File.separator + "zip" + File.separator + "audio.mp3";
                break;
            case 3:
                //获取原视频地址
                filePath = SAVEPATH + chapter_id + File.separator + "zip" + File.separator + "video.mp4";
                break;
            case 4:
                //获取zip包地址
                filePath = SAVEPATH + chapter_id + File.separator + "fundubbing.zip";
                break;
            case 5:
                //获取合成视频保存地址
                filePath = SAVEPATH + chapter_id + File.separator + "composeVideo.mp4";
                break;
            case 6:
                //获取视频合成时候的test音频文件地址
                filePath = SAVEPATH + chapter_id + File.separator + "zip" + File.separator + "test.mp3";
                break;
            case 7:
                //获取删除声音保存视频地址
                filePath = SAVEPATH + chapter_id + File.separator + "zip" + File.separator + "mainvideo.mp4";
                break;

        }
        return filePath;
    }

    @Override
    public void releaseData() {
        // Stops the engine recording first, then kills any ffmpeg job still running from a compose
        // or an unzip.
        stopRecord();
        ffmpeg.killRunningProcesses();
    }

    /**
     * 解压配音包
     * @param filePath
     * @param savePath
     */
    private void unZipPeiyin(String filePath, String savePath,int chapter_id) {
        // The view hears of a finished download only after both the unzip and the following ffmpeg
        // step are done.
        ZipUtils.UnZipFolder(filePath, savePath, new ZipUtils.IProgress() {
            @Override
            public void onProgress(int percentDone) {

            }
            @Override
            public void onDone() {

                //先准备好无声配音视频
                String command = "-i " + getFilePaths(chapter_id,-1,3)+ " " +
                        "-c:v copy " +
                        "-an " +
                        getFilePaths(chapter_id,-1,7)+" -y";
                String[] cmd =  command.split(" ");
                FFmpegUtil.execFFmpegBinary(ffmpeg, cmd, new ExecuteBinaryResponseHandler(){
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Code 0 is sent from onFinish, the handler's end-of-run callback.
                        getView().getDownLoadResult(0);
                    }
                });
            }

            @Override
            public void onError(String error) {
                // Code 3 means the package could not be unzipped.
                getView().getDownLoadResult(3);
            }
        });
    }
}
