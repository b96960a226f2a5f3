/*
 * Shrinks and fades ViewPager pages by their distance from the centre position, which the pager
 * reports to transformPage for each page as it scrolls.
 */
package com.dorvetro.system.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 类描述：ViewPager 两侧的页面缩小显示
 */
public class ScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = MIN_SCALE;
        float alpha = MIN_ALPHA;
        // Values change linearly inside ±1. At 0, scale and alpha are 1. At ±0.5, scale is 0.925
        // and alpha 0.75. At ±1 and beyond they stay at 0.85 and 0.5.
        if (position >= -1 && position <= 1) {
            scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            alpha = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        // the level pages start transparent (GrouthSystemPagerAdapter): the centre one shows fully, the sides dimmed
        page.setAlpha(alpha);
    }
}
