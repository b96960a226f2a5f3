/*
 * Reads and writes simple values in one private SharedPreferences file, opened through the
 * application singleton, so any class can use it without a Context.
 */
package com.dorvetro.system.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvetro.system.app.AiRoomApplication;

/**
 * SharedPreferences 工具
 */
public class SPUtils {

    /**
     * Every key across the app shares this one preferences file.
     */
    private static final String FILE_NAME = "dorvetro";

    private static SharedPreferences getSp() {
        return AiRoomApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as an empty string; getBoolean likewise gives false.
        return getSp().getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getSp().getBoolean(key, false);
    }

    public static void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
