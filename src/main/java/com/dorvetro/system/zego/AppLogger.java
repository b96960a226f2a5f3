/*
 * Writes info-level logcat lines tagged with the calling class's simple name, building the message
 * with String.format from a pattern and its arguments.
 */
package com.dorvetro.system.zego;

import android.util.Log;

/**
 * 类描述：即构相关的日志
 */
public class AppLogger {

    private static AppLogger sInstance;

    public static AppLogger getInstance() {
        if (sInstance == null) {
            sInstance = new AppLogger();
        }
        return sInstance;
    }

    public void i(Class<?> tag, String format, Object... args) {
        Log.i(tag.getSimpleName(), String.format(format, args));
    }
}
