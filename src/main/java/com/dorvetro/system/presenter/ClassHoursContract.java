/*
 * Class hours contract: the presenter requests the hours, and the view receives a ClassHoursBean
 * to show.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.entity.ClassHoursBean;

public interface ClassHoursContract {

    interface View extends BaseContract.View {
        void showClassHours(ClassHoursBean classHoursBean);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getClassHours();
    }
}
