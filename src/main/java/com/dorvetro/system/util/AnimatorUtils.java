/*
 * Plays the trophy animation on four supplied views. The count text updates at once; then, over
 * 1200 ms, a star spins and flashes, the cup pops in with an overshoot, and a "+N" image rises and
 * fades, all together. The two public entry points differ only in the overshoot: 1.5x for the own
 * trophy and 1.2x for another's. When the set ends, every view is hidden and its animated
 * properties are restored.
 */
package com.dorvetro.system.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 课堂奖杯动画：星光闪动，奖杯弹出，"+N" 上浮消失，奖杯数更新
 */
public class AnimatorUtils {

    private static final long DURATION = 1200;

    public static void showOwnJiangbei(ImageView star, ImageView cup, ImageView plusNum,
                                       TextView numTv, int jbNum) {
        showJiangbei(star, cup, plusNum, numTv, jbNum, 1.5f);
    }

    public static void showOtherJiangbei(ImageView star, ImageView cup, ImageView plusNum,
                                         TextView numTv, int jbNum) {
        showJiangbei(star, cup, plusNum, numTv, jbNum, 1.2f);
    }

    private static void showJiangbei(final ImageView star, final ImageView cup, final ImageView plusNum,
                                     TextView numTv, int jbNum, float maxScale) {
        numTv.setText(String.valueOf(jbNum));
        star.setVisibility(View.VISIBLE);
        cup.setVisibility(View.VISIBLE);
        plusNum.setVisibility(View.VISIBLE);

        ObjectAnimator starRotation = ObjectAnimator.ofFloat(star, "rotation", 0f, 360f);
        ObjectAnimator starAlpha = ObjectAnimator.ofFloat(star, "alpha", 0f, 1f, 0f);
        // Keyframes spread evenly over the duration, so the cup grows from nothing to maxScale by
        // about halfway, then settles back to normal size.
        ObjectAnimator cupScaleX = ObjectAnimator.ofFloat(cup, "scaleX", 0f, maxScale, 1f);
        ObjectAnimator cupScaleY = ObjectAnimator.ofFloat(cup, "scaleY", 0f, maxScale, 1f);
        // 40 dp is converted to pixels and negated so the image moves up; density 3 gives -120 px.
        float up = -cup.getResources().getDisplayMetrics().density * 40;
        ObjectAnimator plusUp = ObjectAnimator.ofFloat(plusNum, "translationY", 0f, up);
        // The repeated 1 keeps the image fully opaque for about the first half before it fades
        // out.
        ObjectAnimator plusAlpha = ObjectAnimator.ofFloat(plusNum, "alpha", 1f, 1f, 0f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(starRotation, starAlpha, cupScaleX, cupScaleY, plusUp, plusAlpha);
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding the views and resetting rotation, alpha, scale and translation here means
                // the next call starts from the views' normal state.
                star.setVisibility(View.INVISIBLE);
                cup.setVisibility(View.INVISIBLE);
                plusNum.setVisibility(View.INVISIBLE);
                star.setRotation(0f);
                star.setAlpha(1f);
                cup.setScaleX(1f);
                cup.setScaleY(1f);
                plusNum.setTranslationY(0f);
                plusNum.setAlpha(1f);
            }
        });
        set.start();
    }
}
