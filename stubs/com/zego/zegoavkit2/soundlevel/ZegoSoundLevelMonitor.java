// Stand-in for the Zego live-video SDK (com.zego), which no registry here serves.
// A plain stand-in: starting and stopping always succeed.
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelMonitor {

    private static ZegoSoundLevelMonitor sInstance;

    public static ZegoSoundLevelMonitor getInstance() {
        if (sInstance == null) {
            sInstance = new ZegoSoundLevelMonitor();
        }
        return sInstance;
    }

    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }
}
