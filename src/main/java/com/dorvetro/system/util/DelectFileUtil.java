/*
 * Sums the byte lengths of all plain files below a path by recursion. A missing path or null gives
 * 0, and a single file gives its own length.
 */
package com.dorvetro.system.util;

import java.io.File;

public class DelectFileUtil {

    /**
     * 文件夹大小（字节），含所有子文件夹
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        if (file.isFile()) {
            return file.length();
        }
        File[] files = file.listFiles();
        // listFiles returns null for a folder it cannot read, and such a folder adds nothing.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }
}
