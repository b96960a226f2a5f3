// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves.
// A plain stand-in: answers whether the asset is there, on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Only checks that the asset opens and posts an empty entity, unlike SVGAPlayer, whose parser
 * decodes the file's frames.
 */
public class SVGAParser {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        mContext = context;
    }

    public void decodeFromAssets(String name, final ParseCompletion callback) {
        boolean found;
        try {
            mContext.getAssets().open(name).close();
            found = true;
        } catch (IOException e) {
            found = false;
        }
        final boolean ok = found;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onComplete(new SVGAVideoEntity());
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
