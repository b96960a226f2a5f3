/*
 * Builds the external storage root path from Environment, as a string that callers extend by
 * appending names.
 */
package com.dorvetro.system.util;

import android.os.Environment;

import java.io.File;

public class SDCardUtils {

    /**
     * 外部存储根目录，以分隔符结尾
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
