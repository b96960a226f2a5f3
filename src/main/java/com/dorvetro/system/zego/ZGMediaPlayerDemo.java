/*
 * Plays at most one sound per channel number, keeping each live MediaPlayer in a static map keyed
 * by that number. Both startPlay overloads choose a source and call play, which releases any
 * player already on that channel before preparing a new one asynchronously. A finished non-looping
 * sound removes and releases itself.
 */
package com.dorvetro.system.zego;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;

/**
 * 类描述：教室里的音效和名字播放（type 区分声道：1 自己的名字，2 同伴的名字，3 奖杯）
 */
public class ZGMediaPlayerDemo {

    private static final SparseArray<MediaPlayer> sPlayers = new SparseArray<>();

    public static void startPlay(String path, boolean loop, int type) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        play(path, loop, type);
    }

    /**
     * Prefers an existing local file and falls back to the URL; if both are empty, or the file is
     * missing and the URL is empty, nothing plays.
     */
    public static void startPlay(String localPath, String url, boolean loop, int type) {
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            play(localPath, loop, type);
        } else if (!TextUtils.isEmpty(url)) {
            play(url, loop, type);
        }
    }

    private static void play(String source, boolean loop, final int type) {
        stop(type);
        final MediaPlayer player = new MediaPlayer();
        // Stored before setup so the catch below can find and release it through stop.
        sPlayers.put(type, player);
        try {
            player.setDataSource(source);
            player.setLooping(loop);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clears the entry only if no newer player has taken this channel. Looping
                    // players never complete, so they stay until replaced.
                    if (sPlayers.get(type) == mp) {
                        sPlayers.remove(type);
                    }
                    mp.release();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            AppLogger.getInstance().i(ZGMediaPlayerDemo.class, "播放失败 %s: %s", source, e.getMessage());
            stop(type);
        }
    }

    private static void stop(int type) {
        MediaPlayer player = sPlayers.get(type);
        if (player != null) {
            sPlayers.remove(type);
            player.release();
        }
    }
}
