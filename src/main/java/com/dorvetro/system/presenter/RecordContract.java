/*
 * Pairs a view that receives a RecordsBean for its grid with a presenter that fetches record data
 * for one class id.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.entity.RecordsBean;

public interface RecordContract {

    interface View extends BaseContract.View {
        void updateGridViewData(RecordsBean result);
    }


    interface Presenter extends BaseContract.Presenter<RecordContract.View> {
        void getClassRecordData(int classId);
    }

}
