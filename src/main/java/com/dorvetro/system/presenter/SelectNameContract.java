/*
 * Pairs a name-selection view with a presenter. The list call takes a gender int and the search
 * call adds a keyword; results arrive either as an EnglishNameListBean or as a plain string list.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.entity.EnglishNameListBean;

import java.util.List;

public interface SelectNameContract {

    interface View extends BaseContract.View {
        void updateSelectNameData(EnglishNameListBean result);

        void updateSearchNameData(List<String> nameStrList);
    }

    interface Presenter extends BaseContract.Presenter<SelectNameContract.View> {
        void getEnglishNameListData(int gender);

        void searchEnglishNameListData(int gender, String keyWord);
    }

}
