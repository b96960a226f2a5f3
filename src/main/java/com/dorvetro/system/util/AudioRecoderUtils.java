/*
 * Wraps one MediaRecorder that records microphone audio to an AMR-NB file. startRecord stops any
 * earlier recording first, and release sets the recorder to null, so each recording gets a fresh
 * instance.
 */
package com.dorvetro.system.util;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 录音（AMR）
 */
public class AudioRecoderUtils {

    private static final String TAG = "AudioRecoderUtils";
    private MediaRecorder mMediaRecorder;

    public File startRecord(String filePath) {
        stopRecord();
        File file = new File(filePath);
        try {
            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // then start.
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(file.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startRecord: " + e.getMessage());
            release();
        }
        return file;
    }

    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // 录音时间太短时 stop 会失败
            Log.e(TAG, "stopRecord: " + e.getMessage());
        }
        // Runs even when stop threw, so the recorder is released after every stop.
        release();
    }

    private void release() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }
}
