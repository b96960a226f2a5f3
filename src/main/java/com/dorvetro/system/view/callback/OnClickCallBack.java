package com.dorvetro.system.view.callback;

import com.dorvetro.system.model.entity.CourseBean;

/**
 * 类描述：课程列表的点击回调
 */
public interface OnClickCallBack {

    void onClassClick(CourseBean courseBean);

    void onUnitChange(int unit, String label);

    void onDevelopmentClick(String videoUrl, int videoId);
}
