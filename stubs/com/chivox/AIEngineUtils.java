// Stand-in for the Chivox speech-scoring SDK (com.chivox), which no registry here serves:
// the classroom engine, only the members the app calls. Nothing records here, so isStart() stays false.
package com.chivox;

public class AIEngineUtils {

    private static AIEngineUtils instance;

    private boolean isStart;

    public static synchronized AIEngineUtils getInstance() {
        if (instance == null) {
            instance = new AIEngineUtils();
        }
        return instance;
    }

    public boolean isStart() {
        return isStart;
    }

    public void stopRecord() {
        isStart = false;
    }

    public void onDestroy() {
        isStart = false;
    }
}
