/*
 * Static helpers that data-binding expressions call to fill views: one loads an image URL into an
 * ImageView with Glide, one shows an int as text, and one looks up a mipmap resource by name.
 */
package com.dorvetro.system.util;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 数据绑定中调用的方法
 */
public class BindingHelper {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void setText(TextView textView, int num) {
        textView.setText(String.valueOf(num));
    }

    public static void loadImageRes(ImageView imageView, String resName) {
        if (TextUtils.isEmpty(resName)) {
            return;
        }
        // Looks the name up among this package's mipmap resources. A result of 0 means no match,
        // and the view then keeps whatever image it had.
        int resId = imageView.getResources().getIdentifier(resName, "mipmap",
                imageView.getContext().getPackageName());
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }
}
