// Stand-in for the Zego live-video SDK (com.zego), which no registry here serves.
// A plain stand-in: only remembers whether it was started.
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelMonitor {

    private static ZegoSoundLevelMonitor sInstance;
    private boolean mStarted;

    public static ZegoSoundLevelMonitor getInstance() {
        if (sInstance == null) {
            sInstance = new ZegoSoundLevelMonitor();
        }
        return sInstance;
    }

    public boolean start() {
        mStarted = true;
        return true;
    }

    public boolean stop() {
        mStarted = false;
        return true;
    }
}
