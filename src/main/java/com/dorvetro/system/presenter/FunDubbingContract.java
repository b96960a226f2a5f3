/*
 * Pairs the view callbacks and presenter operations of a dubbing screen. The presenter loads
 * configuration, records speech for evaluation, downloads resources and composes a video. Each
 * outcome returns through a View callback such as getDiscern, getDownLoadResult or
 * composeProgress.
 */
package com.dorvetro.system.presenter;

import com.chivox.EvaluationResult;
import com.dorvetro.system.model.entity.Mp4RecordConfigVo;
import com.dorvetro.system.model.entity.PeiYinConfigBean;

import java.util.List;

public interface FunDubbingContract {

    interface View extends BaseContract.View {

        void getFunDubbingConfigSuccess(PeiYinConfigBean peiYinConfigBean);

        void getDiscern(EvaluationResult evaluationResult);

        void getVolumeNum(int volume);

        /**
         * @param result 0 准备完成 1 下载失败 3 解压失败
         */
        void getDownLoadResult(int result);

        void composeVideoFinsh();

        void composeVideoFail();

        void composeProgress(int progress);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void getFunDubbingConfig(int chapter_id, int type);

        void startRecord(int chapter_id, int record_id, String content);

        void stopRecord();

        void startDownLoad(int chapter_id, String url, String filePath);

        void startComposeVideo(int chapter_id, List<Mp4RecordConfigVo> list, int record_id);

        /**
         * The only presenter member that returns its result directly rather than through a View
         * callback.
         */
        String getFilePaths(int chapter_id, int record_id, int type);

        void releaseData();
    }
}
