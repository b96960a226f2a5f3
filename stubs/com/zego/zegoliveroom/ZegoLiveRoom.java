// Stand-in for the Zego live-video SDK (com.zego), which no registry here serves.
// A plain stand-in with no network and no video: rooms live in this process. A test plays the
// teacher (or the classmate) with the static calls below; what happens in a room is delivered on
// the main thread to the callback of the app that has joined it.
//   addStreamForTest(roomID, streamID, userName)        someone starts publishing in the room
//   removeStreamForTest(roomID, streamID)               that stream stops
//   sendCustomCommandForTest(roomID, fromUserName, content)  a custom command to the room
//   getPublishedStreamsForTest(roomID)                  streams the app publishes there now
//   resetForTest()                                      forget every room
package com.zego.zegoliveroom;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps every room in one static map shared by all instances, so a test and the app meet in the
 * same Room; unlike the Zego SDK, nothing goes over the network and no video is captured or
 * played, and a room holds only one joined instance, the last to log in.
 */
public class ZegoLiveRoom {

    private static final Map<String, Room> sRooms = new HashMap<>();

    private boolean mInited;
    private String mRoomID;
    private IZegoRoomCallback mRoomCallback;
    private final Set<String> mPlaying = new HashSet<>();

    public boolean initSDK(Context context, String userID, String userName) {
        mInited = true;
        return true;
    }

    public boolean unInitSDK() {
        logoutRoom();
        mInited = false;
        return true;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        mRoomCallback = callback;
    }

    public boolean loginRoom(String roomID, final IZegoLoginCompletionCallback callback) {
        if (!mInited || roomID == null) {
            return false;
        }
        logoutRoom();
        mRoomID = roomID;
        final Room room = room(roomID);
        room.member = this;
        post(new Runnable() {
            @Override
            public void run() {
                if (room.member != ZegoLiveRoom.this) {
                    return;
                }
                callback.onLoginCompletion(0);
                for (Map.Entry<String, String> stream : new ArrayList<>(room.streams.entrySet())) {
                    if (room.member == ZegoLiveRoom.this && mRoomCallback != null) {
                        mRoomCallback.onStreamAdded(stream.getKey(), stream.getValue());
                    }
                }
            }
        });
        return true;
    }

    public boolean logoutRoom() {
        if (mRoomID == null) {
            return false;
        }
        Room room = room(mRoomID);
        room.published.clear();
        if (room.member == this) {
            room.member = null;
        }
        mRoomID = null;
        mPlaying.clear();
        return true;
    }

    /**
     * Sends nothing to anyone, unlike the Zego SDK, which delivers the command to the room's
     * users; it only reports whether a room is joined.
     */
    public boolean sendCustomCommand(String content) {
        return mRoomID != null;
    }

    public boolean setPreviewView(Object view) {
        if (mInited && view instanceof TextureView) {
            ((TextureView) view).setSurfaceTexture(new SurfaceTexture(0)); // the camera renders into the view
        }
        return mInited;
    }

    /**
     * Starts no camera capture, unlike the Zego SDK; it succeeds whenever initSDK has run.
     */
    public boolean startPreview() {
        return mInited;
    }

    public boolean stopPreview() {
        return true;
    }

    public boolean startPublishing(String streamID, String title, int flag) {
        if (mRoomID == null || streamID == null) {
            return false;
        }
        List<String> published = room(mRoomID).published;
        if (!published.contains(streamID)) {
            published.add(streamID);
        }
        return true;
    }

    public boolean stopPublishing() {
        if (mRoomID == null) {
            return false;
        }
        room(mRoomID).published.clear();
        return true;
    }

    /**
     * Renders nothing into the view, unlike the Zego SDK; it only records the stream, and fails
     * for streams not added to the room.
     */
    public boolean startPlayingStream(String streamID, Object view) {
        if (mRoomID == null || streamID == null || !room(mRoomID).streams.containsKey(streamID)) {
            return false;
        }
        mPlaying.add(streamID);
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return mPlaying.remove(streamID);
    }

    public boolean activateAudioPlayStream(String streamID, boolean active) {
        return mPlaying.contains(streamID);
    }

    public static void addStreamForTest(String roomID, final String streamID, final String userName) {
        final Room room = room(roomID);
        room.streams.put(streamID, userName);
        final ZegoLiveRoom member = room.member;
        if (member == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (room.member == member && member.mRoomCallback != null) {
                    member.mRoomCallback.onStreamAdded(streamID, userName);
                }
            }
        });
    }

    public static void removeStreamForTest(String roomID, final String streamID) {
        final Room room = room(roomID);
        if (room.streams.remove(streamID) == null) {
            return;
        }
        final ZegoLiveRoom member = room.member;
        if (member == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                member.mPlaying.remove(streamID);
                if (room.member == member && member.mRoomCallback != null) {
                    member.mRoomCallback.onStreamDeleted(streamID);
                }
            }
        });
    }

    public static void sendCustomCommandForTest(String roomID, final String fromUserName, final String content) {
        final Room room = room(roomID);
        final ZegoLiveRoom member = room.member;
        if (member == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (room.member == member && member.mRoomCallback != null) {
                    member.mRoomCallback.onRecvCustomCommand(fromUserName, content);
                }
            }
        });
    }

    public static List<String> getPublishedStreamsForTest(String roomID) {
        return new ArrayList<>(room(roomID).published);
    }

    public static void resetForTest() {
        sRooms.clear();
    }

    private static Room room(String roomID) {
        Room room = sRooms.get(roomID);
        if (room == null) {
            room = new Room();
            sRooms.put(roomID, room);
        }
        return room;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static class Room {
        final Map<String, String> streams = new LinkedHashMap<>();
        final List<String> published = new ArrayList<>();
        ZegoLiveRoom member;
    }
}
