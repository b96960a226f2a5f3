// Stand-in for the Zego live-video SDK (com.zego), which no registry here serves.
// A plain stand-in: what happens in the room the app has joined.
package com.zego.zegoliveroom.callback;

public interface IZegoRoomCallback {

    void onStreamAdded(String streamID, String userName);

    void onStreamDeleted(String streamID);

    void onRecvCustomCommand(String fromUserName, String content);
}
