/*
 * Gathers app-wide helpers: user info and per-chapter class statistics stored as Gson JSON strings
 * through SPUtils, plus helpers for screen size, resources, image loading and unit conversion. The
 * statistics methods share the key "classStatistic_" plus the chapter ID, so chapter 7 is stored
 * under "classStatistic_7". updateClassStatisticData reads, adds to and rewrites that single
 * entry.
 */
package com.dorvetro.system.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorvetro.system.model.entity.ClassStatisticsBean;
import com.dorvetro.system.model.entity.UserInfoBean;
import com.google.gson.Gson;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AppUtils {

    private static final String USER_INFO = "userInfo";

    private static final String CLASS_STATISTIC = "classStatistic_";

    /**
     * 本地保存的用户信息，未保存时返回 null
     */
    public static UserInfoBean getUserInfoData() {
        String json = SPUtils.getString(USER_INFO);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, UserInfoBean.class);
    }

    public static void saveUserInfoData(UserInfoBean userInfoBean) {
        // Overwrites any previously saved user; the whole bean is stored as one JSON string.
        SPUtils.putString(USER_INFO, new Gson().toJson(userInfoBean));
    }

    /**
     * 本章节的课堂统计，未保存时返回 null
     */
    public static ClassStatisticsBean getClassStatisticData(int chapterId) {
        String json = SPUtils.getString(CLASS_STATISTIC + chapterId);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, ClassStatisticsBean.class);
    }

    public static void saveClassStatisticData(int chapterId, ClassStatisticsBean bean) {
        SPUtils.putString(CLASS_STATISTIC + chapterId, new Gson().toJson(bean));
    }

    public static void clearClassStatisticData(int chapterId) {
        // After removal, getClassStatisticData returns null, and the next update starts from a new
        // bean.
        SPUtils.remove(CLASS_STATISTIC + chapterId);
    }

    /**
     * 累加本章节的课堂统计，例如答对一题 (id,1,0,0,1,0,0,1)，答错一题 (id,0,0,0,1,0,0,0)，跟读一次 (id,0,得分,1,0,0,0,0)
     */
    public static void updateClassStatisticData(int chapterId, int anwserRightNum, int score, int readNum,
                                                int anwserAllNum, int readRate, int anwserRate, int jbNum) {
        // Each argument is a delta added to the stored total, the two rate fields included. With a
        // stored score of 150 and readNum of 2, a follow-read call (id,0,80,1,0,0,0,0) stores
        // score 230 and readNum 3. When nothing is stored, a new ClassStatisticsBean is the
        // starting point.
        ClassStatisticsBean bean = getClassStatisticData(chapterId);
        if (bean == null) {
            bean = new ClassStatisticsBean();
        }
        bean.setAnwserRightNum(bean.getAnwserRightNum() + anwserRightNum);
        bean.setScore(bean.getScore() + score);
        bean.setReadNum(bean.getReadNum() + readNum);
        bean.setAnwserAllNum(bean.getAnwserAllNum() + anwserAllNum);
        bean.setReadRate(bean.getReadRate() + readRate);
        bean.setAnwserRate(bean.getAnwserRate() + anwserRate);
        bean.setJbNum(bean.getJbNum() + jbNum);
        saveClassStatisticData(chapterId, bean);
    }

    public static boolean isTablet(Context context) {
        // Masks out the screen size bits and accepts LARGE or bigger, so both large and xlarge
        // screens count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 按名称取 mipmap 资源 id，不存在时为 0
     */
    public static int getImageResourcesId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    /**
     * 全屏沉浸（隐藏状态栏和导航栏）
     */
    public static void fullScreenImmersive(Window window) {
        View decorView = window.getDecorView();
        // IMMERSIVE_STICKY hides the status and navigation bars and lets a swipe show them only
        // briefly. The LAYOUT flags lay content out as if the bars were absent, so it does not
        // jump when they appear.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 加载网络图片
     *
     * @param isRound 是否圆角
     * @param radius  圆角半径（dp）
     */
    public static void bindImageToView(Context context, String url, int placeholder, ImageView imageView,
                                       DiskCacheStrategy strategy, boolean isRound, int radius) {
        // as a Drawable: Glide's resource-id path needs appcompat, which the app does not have
        RequestOptions options = new RequestOptions()
                .placeholder(context.getDrawable(placeholder))
                .error(context.getDrawable(placeholder))
                .diskCacheStrategy(strategy);
        if (isRound) {
            // CenterCrop runs before the rounding so the corners are cut on the final cropped
            // bounds; the radius is converted from dp, and 0 is the corner margin.
            options = options.transform(new MultiTransformation<>(new CenterCrop(),
                    new RoundedCornersTransformation(dp2px(context, radius), 0)));
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
