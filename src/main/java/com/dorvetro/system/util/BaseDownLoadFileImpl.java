/*
 * Downloads a URL to a file on a background thread using a shared OkHttpClient, and reports
 * progress and the final result on the Activity's UI thread. Configure it with the chainable
 * setDownLoadingLisener and setFilePath, then call downLoadFile. The listener is captured when
 * downLoadFile starts, so changing it later does not affect a running download. A failed or
 * interrupted download deletes the target before onDownLoadFail. Callbacks are dropped once the
 * Activity is finishing or destroyed.
 */
package com.dorvetro.system.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载
 */
public class BaseDownLoadFileImpl {

    /**
     * One client serves all instances, so they share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private IDownLoadingLisener mLisener;

    /**
     * true：downLoadFile 的 filePath 是完整的文件路径；false：filePath 是文件夹，文件名取自下载地址
     */
    private boolean isFilePath;

    public interface IDownLoadingLisener {
        void onDownLoadFinsh();

        void onDownLoadFail();

        void onDownLoadProgress(int current, int max);
    }

    public BaseDownLoadFileImpl setDownLoadingLisener(IDownLoadingLisener lisener) {
        this.mLisener = lisener;
        return this;
    }

    public BaseDownLoadFileImpl setFilePath(boolean isFilePath) {
        this.isFilePath = isFilePath;
        return this;
    }

    public void downLoadFile(final Activity activity, final String url, final String filePath) {
        final IDownLoadingLisener lisener = mLisener;
        final File target;
        if (isFilePath) {
            target = new File(filePath);
        } else {
            // In folder mode the name is the URL's last path segment, so a URL path /res/a.zip is
            // saved as filePath/a.zip. A URL with no segment falls back to the current time in
            // milliseconds.
            String name = Uri.parse(url).getLastPathSegment();
            target = new File(filePath, TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name);
        }
        new Thread(() -> {
            boolean success = false;
            try {
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                Request request = new Request.Builder().url(url).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx response or a missing body leaves success false, so it counts as a
                    // failure.
                    if (response.isSuccessful() && body != null) {
                        // contentLength is -1 when no length is given. percent then stays -1,
                        // equal to lastPercent's start value, so no progress is posted. With a
                        // known length, progress is posted only when the whole percentage changes,
                        // at most 101 times.
                        final int max = (int) body.contentLength();
                        long current = 0;
                        int lastPercent = -1;
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                                current += len;
                                int percent = max > 0 ? (int) (current * 100 / max) : -1;
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    // Copied into a final local for the lambda, since current
                                    // keeps changing.
                                    final int now = (int) current;
                                    post(activity, () -> {
                                        if (lisener != null) lisener.onDownLoadProgress(now, max);
                                    });
                                }
                            }
                        }
                        success = true;
                    }
                }
            } catch (IOException | RuntimeException e) {
                success = false;
            }
            if (!success) {
                // Removes any partial file so a failed download leaves nothing behind.
                target.delete();
            }
            final boolean result = success;
            post(activity, () -> {
                if (lisener == null) return;
                if (result) {
                    lisener.onDownLoadFinsh();
                } else {
                    lisener.onDownLoadFail();
                }
            });
        }).start();
    }

    private void post(Activity activity, Runnable runnable) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Checked again on the UI thread because the Activity may be destroyed between posting
            // and running.
            if (!activity.isDestroyed()) {
                runnable.run();
            }
        });
    }
}
