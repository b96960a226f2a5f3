/*
 * Empties the internal cache folder, the external cache folder and the application's download
 * folder, but keeps the folders themselves. The download path comes from the application singleton
 * and is skipped when it is empty.
 */
package com.dorvetro.system.util;

import android.content.Context;
import android.text.TextUtils;

import com.dorvetro.system.app.AiRoomApplication;

import java.io.File;

/**
 * 清除缓存：应用缓存、外部缓存和下载的文件
 */
public class DataCleanManager {

    public static void clearAllCache(Context context) {
        deleteDirContent(context.getCacheDir());
        deleteDirContent(context.getExternalCacheDir());
        String downPath = AiRoomApplication.getInstance().getmDownPath();
        if (!TextUtils.isEmpty(downPath)) {
            deleteDirContent(new File(downPath));
        }
    }

    /**
     * Works depth-first, so each subfolder is emptied before its own delete call, since
     * File.delete fails on a non-empty folder. Null, missing or unlistable folders are left alone.
     */
    private static void deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDirContent(file);
            }
            file.delete();
        }
    }
}
