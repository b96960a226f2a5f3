/*
 * Contract for the dubbing result screen: the presenter uploads or saves a composed video, and the
 * view receives upload progress, completion and the saved file's path.
 */
package com.dorvetro.system.presenter;

public interface FunDubbingResultContract {
    interface View extends BaseContract.View {
        void uploadVideoProgress(long current, long max);
        void uploadVideoFinsh();
        void saveSystemAlbum(String path);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void uploadVideo(int chapter_id, String filekey, String filePath);
        void saveVideo(int chapter_id, String url);
    }
}
