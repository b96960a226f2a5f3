/*
 * Application that stores itself in a static field and builds the Dagger NetComponent from a
 * NetModule in onCreate. Both getInstance and getNetComponent return null until onCreate has run.
 */
package com.dorvetro.system.app;

import android.app.Application;
import android.os.Environment;

import com.dorvetro.system.di.components.DaggerNetComponent;
import com.dorvetro.system.di.components.NetComponent;
import com.dorvetro.system.di.modules.NetModule;

import java.io.File;

public class AiRoomApplication extends Application {

    private static AiRoomApplication instance;

    private NetComponent mNetComponent;

    public static AiRoomApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mNetComponent = DaggerNetComponent.builder()
                .netModule(new NetModule(this))
                .build();
    }

    public NetComponent getNetComponent() {
        return mNetComponent;
    }

    /**
     * 下载文件夹
     */
    public String getmDownPath() {
        // Prefers the app-specific external Downloads folder. getExternalFilesDir returns null
        // when external storage is unavailable, so the code falls back to a Downloads folder under
        // internal files.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
