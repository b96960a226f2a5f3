/*
 * Handles the end of a dubbing session: it uploads the composed video as a multipart form, and it
 * saves the video to a timestamped file on external storage. saveVideo uses the local composed
 * video at the path FunDubbingPresenter writes for getFilePaths type 5, and downloads from url
 * only when that file is absent. Both methods end in view callbacks, and an empty string passed to
 * saveSystemAlbum means the download failed.
 */
package com.dorvetro.system.presenter;

import android.util.Log;

import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;
import com.dorvetro.system.util.BaseDownLoadFileImpl;
import com.dorvetro.system.util.FileUtil;
import com.dorvetro.system.util.SDCardUtils;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FunDubbingResultPresenter extends RxPresenter<FunDubbingResultContract.View> implements FunDubbingResultContract.Presenter {

    private ApiService mApiService;

    @Inject
    public FunDubbingResultPresenter(ApiService apiService) {
        this.mApiService = apiService;
    }

    @Override
    public void uploadVideo(int chapter_id, String filekey, String filePath) {
        Log.e("aaaaaa", "uploadVideo: "+chapter_id+"||"+filekey+"||"+filePath);

        File file = new File(filePath);
        // The whole file is sent as one form part named file, with the file's own name as its
        // filename.
        RequestBody videoRequestBody = MultipartBody.create(MultipartBody.FORM, file);
        MultipartBody.Part videoPart = MultipartBody.Part.createFormData("file", file.getName(), videoRequestBody);


        addSubscribe(mApiService.postFunDebbingResult(chapter_id,filekey,videoPart)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(),false))
                .subscribeWith(new CommonSubscriber<Object>(getView()) {
                    @Override
                    public void onNext(Object o) {
                        Log.e("aaaaaa", "onNext: 上传成功");
                        // No progress is reported while the upload runs; on success the view gets
                        // the full length as both current and max, then the finish call.
                        if (getView() != null)getView().uploadVideoProgress(file.length(), file.length());
                        if (getView() != null)getView().uploadVideoFinsh();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.e("aaaaaa", "onError: "+t.getMessage() );
                    }

                    @Override
                    public boolean isError() {
                        // Returns true, unlike the config subscriber in FunDubbingPresenter; this
                        // value and isShowLoading false are handled by CommonSubscriber.
                        return true;
                    }

                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }
                }));
    }

    @Override
    public void saveVideo(int chapter_id, String url) {

        // Same layout as FunDubbingPresenter's SAVEPATH + chapter_id + composeVideo.mp4.
        File composeVideo = new File(AiRoomApplication.getInstance().getmDownPath()+File.separator+"fundubbing"+File.separator+chapter_id+File.separator+"composeVideo.mp4");
        // The millisecond timestamp gives each saved copy a new file name.
        String savePath = SDCardUtils.getSDCardPath() + "dorvetro"  + File.separator + "dorvetro_" + System.currentTimeMillis() + ".mp4";

        // A local composed video is copied; otherwise the server copy at url is downloaded to the
        // same savePath.
        if (composeVideo.exists()){

            FileUtil.copyFile(composeVideo.getAbsolutePath(),savePath);
            getView().saveSystemAlbum(savePath);

        }else {

            AiRoomApplication.getInstance().getNetComponent().getDownLoadFileImpl()
                    .setDownLoadingLisener(new BaseDownLoadFileImpl.IDownLoadingLisener() {
                        @Override
                        public void onDownLoadFinsh() {
                            getView().saveSystemAlbum(savePath);
                        }

                        @Override
                        public void onDownLoadFail() {
                            // An empty path tells the view the save failed.
                            getView().saveSystemAlbum("");
                        }

                        @Override
                        public void onDownLoadProgress(int current, int max) {

                        }
                    })
                    .setFilePath(true)
                    .downLoadFile(getView().getActivity(), url, savePath);
        }

    }
}
