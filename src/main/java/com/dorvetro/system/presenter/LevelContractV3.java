/*
 * Contract for choosing a level: the presenter loads the level list and updates the student's
 * level by id, and the view gets the list and an update-success signal.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.entity.LevelListBean;

import java.util.List;

public interface LevelContractV3 {

    interface View extends BaseContract.View {
        void onGetLevelListSuccess(List<LevelListBean> response);

        void onUpdateLevelSuccess();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getLeveInfoList();

        void updateStudentLevel(int levelId);
    }
}
