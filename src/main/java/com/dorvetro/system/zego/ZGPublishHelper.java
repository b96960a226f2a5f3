/*
 * Drives the local preview and the outgoing stream on the room object held by ZGBaseHelper, so
 * initZegoSDK must have run first; without it the boolean methods return false and stopPreviewView
 * does nothing. Preview and publishing are started and stopped independently.
 */
package com.dorvetro.system.zego;

import android.view.TextureView;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * 类描述：本地预览和推流
 */
public class ZGPublishHelper {

    private static ZGPublishHelper sInstance;

    public static ZGPublishHelper sharedInstance() {
        if (sInstance == null) {
            sInstance = new ZGPublishHelper();
        }
        return sInstance;
    }

    public boolean startPreview(TextureView view) {
        ZegoLiveRoom zegoLiveRoom = ZGBaseHelper.sharedInstance().getZegoLiveRoom();
        if (zegoLiveRoom == null) {
            return false;
        }
        // The view is attached before startPreview so the preview has a target when it starts.
        zegoLiveRoom.setPreviewView(view);
        return zegoLiveRoom.startPreview();
    }

    public void stopPreviewView() {
        ZegoLiveRoom zegoLiveRoom = ZGBaseHelper.sharedInstance().getZegoLiveRoom();
        if (zegoLiveRoom != null) {
            // The view reference is released along with stopping the preview.
            zegoLiveRoom.setPreviewView(null);
            zegoLiveRoom.stopPreview();
        }
    }

    public boolean startPublishing(String streamId, String title, int flag) {
        ZegoLiveRoom zegoLiveRoom = ZGBaseHelper.sharedInstance().getZegoLiveRoom();
        boolean result = zegoLiveRoom != null && zegoLiveRoom.startPublishing(streamId, title, flag);
        // Logged even when false, including when the SDK is not initialised.
        AppLogger.getInstance().i(ZGPublishHelper.class, "推流 %s: %s", streamId, result);
        return result;
    }

    public boolean stopPublishing() {
        ZegoLiveRoom zegoLiveRoom = ZGBaseHelper.sharedInstance().getZegoLiveRoom();
        return zegoLiveRoom != null && zegoLiveRoom.stopPublishing();
    }
}
