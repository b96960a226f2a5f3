/*
 * Captures a ScrollView's entire content into one bitmap, including the parts scrolled off screen.
 * It also shrinks a bitmap by lowering JPEG quality until it meets a size cap.
 */
package com.dorvetro.system.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 截图
 */
public class ScreenShot {

    /**
     * ScrollView 的全部内容（含滚出屏幕的部分）
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        // The total height is the sum of the children's heights, which covers the full scrollable
        // content rather than the visible window.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // Each dimension is at least 1, because Bitmap.createBitmap rejects zero sizes, as can
        // happen before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White fills any area the content leaves transparent.
        canvas.drawColor(Color.WHITE);
        boolean scrollBar = scrollView.isVerticalScrollBarEnabled();
        // The scrollbar is hidden only while drawing, then restored to its earlier setting.
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.draw(canvas);
        scrollView.setVerticalScrollBarEnabled(scrollBar);
        return bitmap;
    }

    /**
     * 降低 JPEG 质量直到不超过 maxMb（分享图片的大小上限，单位 MB）
     */
    public static Bitmap compressImage(Bitmap image, int maxMb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The limit is in bytes, so maxMb 2 gives 2,097,152. Quality steps down by 10 and stops at
        // 10 even if the result is still over the limit.
        while (baos.toByteArray().length > maxMb * 1024 * 1024 && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }
}
