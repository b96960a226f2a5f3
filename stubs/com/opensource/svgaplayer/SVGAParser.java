// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves.
// A plain stand-in: reads the asset's bytes; answers on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context;
    }

    public void decodeFromAssets(String name, final ParseCompletion callback) {
        byte[] data;
        try (InputStream in = mContext.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            data = null;
        }
        final byte[] bytes = data;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (bytes != null) {
                    callback.onComplete(new SVGAVideoEntity(bytes));
                } else {
                    callback.onError();
                }
            }
        });
    }

    public interface ParseCompletion {

        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
