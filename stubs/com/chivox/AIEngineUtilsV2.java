// Stand-in for the Chivox speech-scoring SDK (com.chivox), which no registry here serves.
// No microphone: startRecord() reports a few volume levels on the main thread; stopRecord() scores the
// set content word by word with a fixed rule (same word, same score) and reports the result, then completion.
package com.chivox;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AIEngineUtilsV2 {

    private static final Pattern WORD = Pattern.compile("[A-Za-z0-9']+");
    private static final double[] VOLUMES = {20, 45, 70, 50, 30};
    private static final long VOLUME_INTERVAL_MS = 100;

    private static AIEngineUtilsV2 instance;

    private Handler mHandler;
    private String mContent;
    private IEvaluationResultCallback mCallback;
    private boolean isRecording;

    public static synchronized AIEngineUtilsV2 getInstance() {
        if (instance == null) {
            instance = new AIEngineUtilsV2();
        }
        return instance;
    }

    public AIEngineUtilsV2 isSaveFile(boolean saveFile) {
        return this;
    }

    public AIEngineUtilsV2 setUserId(String userId) {
        return this;
    }

    public AIEngineUtilsV2 setType(String type) {
        return this;
    }

    public AIEngineUtilsV2 setRecordFilePath(String recordFilePath) {
        return this;
    }

    public AIEngineUtilsV2 setContent(String content) {
        this.mContent = content;
        return this;
    }

    public AIEngineUtilsV2 setiEvaluationResultCallback(IEvaluationResultCallback callback) {
        this.mCallback = callback;
        return this;
    }

    public void init() {
        isRecording = false;
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        mHandler = new Handler(Looper.getMainLooper());
    }

    public boolean isRecording() {
        return isRecording;
    }

    public void startRecord() {
        if (isRecording) return;
        isRecording = true;
        if (mHandler == null) mHandler = new Handler(Looper.getMainLooper());
        for (int i = 0; i < VOLUMES.length; i++) {
            final double volume = VOLUMES[i];
            mHandler.postDelayed(() -> {
                if (isRecording && mCallback != null) mCallback.onVolumeCallback(volume);
            }, VOLUME_INTERVAL_MS * (i + 1));
        }
    }

    public void stopRecord() {
        if (!isRecording) return;
        isRecording = false;
        mHandler.removeCallbacksAndMessages(null);
        final EvaluationResult result = score(mContent == null ? "" : mContent);
        mHandler.post(() -> {
            if (mCallback != null) {
                mCallback.callback(result);
                mCallback.onCompletion();
            }
        });
    }

    private static EvaluationResult score(String content) {
        List<EvaluationResult.DetailsBean> details = new ArrayList<>();
        int sum = 0;
        Matcher matcher = WORD.matcher(content);
        while (matcher.find()) {
            String word = matcher.group();
            int score = 100 - Math.floorMod(word.toLowerCase().hashCode(), 60);
            sum += score;
            details.add(new EvaluationResult.DetailsBean(score, matcher.start(), matcher.end() - 1));
        }
        return new EvaluationResult(details.isEmpty() ? 0 : sum / details.size(), details);
    }
}
