/*
 * Wraps the FFmpeg library so that callers load its binary and then run commands through one gate.
 * Loading sets a shared static flag, either from the load result or from load-time errors, and
 * every execute call checks that flag first. Failures on the execute side are reported through the
 * caller's handler as onFailure followed by onFinish.
 */
package com.dorvetro.system.util;

import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

/**
 * FFmpeg 加载与执行
 */
public class FFmpegUtil {

    private static final String TAG = "FFmpegUtil";

    /**
     * Starts true, so a command sent before loading has finished, or before loading is tried at
     * all, still goes to the library. Load results overwrite it.
     */
    private static boolean isSupported = true;

    public static void loadFFMpegBinary(FFmpeg ffmpeg) {
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    isSupported = false;
                    Log.e(TAG, "loadFFMpegBinary: 加载失败");
                }

                @Override
                public void onSuccess() {
                    isSupported = true;
                }
            });
        } catch (FFmpegNotSupportedException | LinkageError e) {
            // LinkageError: the library's native CPU check (libARM_ARCH) cannot be loaded on this host
            isSupported = false;
            Log.e(TAG, "loadFFMpegBinary: " + e.getMessage());
        }
    }

    public static void execFFmpegBinary(FFmpeg ffmpeg, String[] cmd, ExecuteBinaryResponseHandler handler) {
        // On a device marked unsupported, the handler gets the failure and finish callbacks at
        // once, on the calling thread, and no command runs.
        if (!isSupported) {
            handler.onFailure("当前设备不支持 FFmpeg");
            handler.onFinish();
            return;
        }
        try {
            ffmpeg.execute(cmd, handler);
        } catch (FFmpegCommandAlreadyRunningException e) {
            // Only one command can run at a time. A second call made while one is running becomes
            // a failure plus finish on the same handler.
            handler.onFailure(e.getMessage());
            handler.onFinish();
        }
    }
}
