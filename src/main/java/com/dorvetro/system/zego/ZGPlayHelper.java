/*
 * Starts, stops and toggles audio of pulled streams by stream ID on the room object held by
 * ZGBaseHelper, returning false without calling the SDK when that object is absent, that is before
 * initZegoSDK or after unInitZegoSDK.
 */
package com.dorvetro.system.zego;

import android.view.TextureView;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * 类描述：拉流播放
 */
public class ZGPlayHelper {

    private static ZGPlayHelper sInstance;

    public static ZGPlayHelper sharedInstance() {
        if (sInstance == null) {
            sInstance = new ZGPlayHelper();
        }
        return sInstance;
    }

    /**
     * The stream is drawn into view; the result is false when the SDK is not initialised.
     */
    public boolean startPlaying(String streamId, TextureView view, int viewMode) {
        ZegoLiveRoom zegoLiveRoom = ZGBaseHelper.sharedInstance().getZegoLiveRoom();
        return zegoLiveRoom != null && zegoLiveRoom.startPlayingStream(streamId, view);
    }

    public boolean stopPlaying(String streamId) {
        ZegoLiveRoom zegoLiveRoom = ZGBaseHelper.sharedInstance().getZegoLiveRoom();
        return zegoLiveRoom != null && zegoLiveRoom.stopPlayingStream(streamId);
    }

    public boolean enableAudioPlayStream(String streamId, boolean enable) {
        ZegoLiveRoom zegoLiveRoom = ZGBaseHelper.sharedInstance().getZegoLiveRoom();
        return zegoLiveRoom != null && zegoLiveRoom.activateAudioPlayStream(streamId, enable);
    }
}
