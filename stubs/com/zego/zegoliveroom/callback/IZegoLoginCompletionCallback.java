// Stand-in for the Zego live-video SDK (com.zego), which no registry here serves.
// A plain stand-in.
package com.zego.zegoliveroom.callback;

public interface IZegoLoginCompletionCallback {

    void onLoginCompletion(int errorCode);
}
