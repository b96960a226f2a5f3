/*
 * Holds two image helpers. One re-encodes a bitmap as JPEG at falling quality until it fits about
 * 100 KB, then decodes it back. The other writes a bitmap as a JPEG into a public pictures
 * subfolder and asks the media scanner to index it.
 */
package com.dorvetro.system.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩并保存到相册
 */
public class ScannerUtils {

    private static final String TAG = "ScannerUtils";
    /**
     * Limit in whole KiB; compressImage compares against it with integer division.
     */
    private static final int MAX_KB = 100;

    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 from 100 and stops at 10, so there are at most ten encodings.
        // Integer division means a 103,000-byte result counts as 100 and stops the loop, so the
        // real cut-off is just under 103,424 bytes.
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // Decodes the last encoding reached back into a new Bitmap, leaving the input bitmap
        // unchanged.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 保存为 JPEG（相册 Pictures/dorvetro），返回文件，失败返回 null
     */
    public static File saveImageToGallery(Context context, Bitmap bmp, String fileName) {
        if (bmp == null) {
            return null;
        }
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "dorvetro");
        // Goes on when the folder exists or was just created; otherwise returns null.
        if (!appDir.exists() && !appDir.mkdirs()) {
            Log.e(TAG, "saveImageToGallery: cannot create " + appDir);
            return null;
        }
        // The current time in milliseconds is appended, so repeated saves under one name get
        // distinct files; e.g. the name "share" becomes "share_<millis>.jpg".
        File file = new File(appDir, fileName + "_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            Log.e(TAG, "saveImageToGallery: " + e.getMessage());
            return null;
        } finally {
            // Closes the stream on both success and failure, and ignores any error from closing.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // 通知相册更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
