/*
 * Byte-level file copying and recursive deletion by path string, each reporting success as a
 * boolean.
 */
package com.dorvetro.system.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 复制文件，目标文件夹不存在时创建
     */
    public static boolean copyFile(String srcPath, String dstPath) {
        File src = new File(srcPath);
        // Missing paths and folders are refused; only regular files are copied.
        if (!src.isFile()) {
            return false;
        }
        File dst = new File(dstPath);
        File parent = dst.getParentFile();
        // Creates any missing parent folders of the target. An existing target file is
        // overwritten.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            // A copy that fails midway tries to remove the partly written target before returning
            // false.
            dst.delete();
            return false;
        }
    }

    /**
     * 删除文件或文件夹（含其中内容）
     */
    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        // Children are removed first, since a folder must be empty before it can be deleted. Their
        // results are ignored, so the return value reflects only the final delete of this path.
        // listFiles is null for plain files, which go straight to delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
