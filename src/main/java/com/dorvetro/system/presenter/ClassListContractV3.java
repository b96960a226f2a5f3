/*
 * Class list screen contract: one call loads user info, course, order and development lists, and
 * class hours, each delivered to its own view method. A second call downloads and unpacks
 * courseware, ending in onCoursewareReady with the lesson id and folder, or in onCoursewareFail.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.entity.ClassHoursBean;
import com.dorvetro.system.model.entity.CourseBean;
import com.dorvetro.system.model.entity.DevelopmentCourseBean;
import com.dorvetro.system.model.entity.GoGoBean;
import com.dorvetro.system.model.entity.UserInfoBean;

import java.util.List;

public interface ClassListContractV3 {

    interface View extends BaseContract.View {
        void showUserInfo(UserInfoBean userInfoBean);

        void showClassList(List<GoGoBean> list);

        void showOrderList(List<CourseBean> list);

        void showDevelopmentList(List<DevelopmentCourseBean> list);

        void showClassHours(ClassHoursBean classHoursBean);

        void onCoursewareReady(String lessonId, String lessonFile);

        void onCoursewareFail();
    }

    interface Presenter extends BaseContract.Presenter<ClassListContractV3.View> {
        void getClassListData();

        void downLoadCourseware(CourseBean courseBean);
    }
}
