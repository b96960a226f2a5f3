/*
 * Plays a recorded audio file with a single MediaPlayer that the instance owns. Starting a new
 * file releases the previous player, and the player releases itself when playback completes.
 */
package com.dorvetro.system.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * 播放录音文件
 */
public class RecordPlayer {

    private static final String TAG = "RecordPlayer";
    private Context mContext;
    private MediaPlayer mMediaPlayer;

    public RecordPlayer(Context context) {
        this.mContext = context;
    }

    public void playRecordFile(File file) {
        if (file == null || !file.exists()) {
            Log.e(TAG, "playRecordFile: no record file");
            return;
        }
        // Releases any player still running, so at most one plays at a time.
        stop();
        // MediaPlayer.create also prepares the player, and it returns null when the file cannot be
        // opened or decoded.
        mMediaPlayer = MediaPlayer.create(mContext, Uri.fromFile(file));
        if (mMediaPlayer == null) {
            Log.e(TAG, "playRecordFile: cannot play " + file);
            return;
        }
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player and clears the field once the file has played to the end.
                stop();
            }
        });
        mMediaPlayer.start();
    }

    private void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
