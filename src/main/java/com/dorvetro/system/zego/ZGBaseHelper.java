/*
 * Holds the single ZegoLiveRoom object that the play and publish helpers reach through
 * getZegoLiveRoom, and wraps SDK setup, room login and logout, and custom commands around it.
 * Until initZegoSDK runs, and again after unInitZegoSDK, every other method here returns false.
 * Room events and the login result are forwarded to the caller's RoomCallback until loginOutRoom
 * detaches it.
 */
package com.dorvetro.system.zego;

import android.content.Context;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;

/**
 * 类描述：即构 SDK 的初始化、登录房间和房间消息
 */
public class ZGBaseHelper {

    private static ZGBaseHelper sInstance;
    private ZegoLiveRoom mZegoLiveRoom;

    public static ZGBaseHelper sharedInstance() {
        if (sInstance == null) {
            sInstance = new ZGBaseHelper();
        }
        return sInstance;
    }

    /**
     * Returns null before initZegoSDK or after unInitZegoSDK, which the helpers treat as failure.
     */
    ZegoLiveRoom getZegoLiveRoom() {
        return mZegoLiveRoom;
    }

    /**
     * A repeat call reuses the held room object and only re-runs initSDK on it.
     */
    public boolean initZegoSDK(Context context, String userId, String userName) {
        if (mZegoLiveRoom == null) {
            mZegoLiveRoom = new ZegoLiveRoom();
        }
        boolean result = mZegoLiveRoom.initSDK(context, userId, userName);
        AppLogger.getInstance().i(ZGBaseHelper.class, "初始化SDK: %s, userId: %s", result, userId);
        return result;
    }

    public boolean loginRoom(final String roomId, final RoomCallback callback) {
        if (mZegoLiveRoom == null) {
            return false;
        }
        // Set before login so events raised while joining already reach the caller; each call
        // replaces the previous listener, and callback must not be null because every event
        // dereferences it.
        mZegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onStreamAdded(String streamID, String userName) {
                callback.onStreamAdded(streamID, userName);
            }

            @Override
            public void onStreamDeleted(String streamID) {
                callback.onStreamDeleted(streamID);
            }

            @Override
            public void onRecvCustomCommand(String fromUserName, String content) {
                callback.onRecvCustomCommand(fromUserName, content);
            }
        });
        // True only means the request was accepted; the outcome arrives later as errorCode in
        // onLoginCompletion.
        return mZegoLiveRoom.loginRoom(roomId, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode) {
                AppLogger.getInstance().i(ZGBaseHelper.class, "登录房间 %s: %d", roomId, errorCode);
                callback.onLoginCompletion(errorCode);
            }
        });
    }

    public boolean sendCustomCommand(String content) {
        return mZegoLiveRoom != null && mZegoLiveRoom.sendCustomCommand(content);
    }

    public boolean loginOutRoom() {
        if (mZegoLiveRoom == null) {
            return false;
        }
        mZegoLiveRoom.setZegoRoomCallback(null);
        return mZegoLiveRoom.logoutRoom();
    }

    public boolean unInitZegoSDK() {
        if (mZegoLiveRoom == null) {
            return false;
        }
        boolean result = mZegoLiveRoom.unInitSDK();
        // Dropping the reference makes the next initZegoSDK build a new room object.
        mZegoLiveRoom = null;
        return result;
    }

    public interface RoomCallback {

        void onLoginCompletion(int errorCode);

        void onStreamAdded(String streamId, String userName);

        void onStreamDeleted(String streamId);

        void onRecvCustomCommand(String fromUserName, String content);
    }
}
