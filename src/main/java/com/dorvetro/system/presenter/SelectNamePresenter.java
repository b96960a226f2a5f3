/*
 * Fetches English names for a gender, either the full list or the names matching a keyword, and
 * passes them to the attached view. The two subscribers differ: the full-list one returns true
 * from isError, the search one returns false from isShowLoading, and the search yields plain
 * strings rather than a bean.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.EnglishNameListBean;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class SelectNamePresenter extends RxPresenter<SelectNameContract.View> implements SelectNameContract.Presenter {

    private ApiService mApiService;

    @Inject
    public SelectNamePresenter(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void getEnglishNameListData(int gender) {
        // gender is passed unchanged to the API, and the whole bean goes to updateSelectNameData.
        addSubscribe(mApiService.getEnglishNameList(gender)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<EnglishNameListBean>(getView()) {
                    @Override
                    public boolean isError() {
                        return true;
                    }

                    @Override
                    public void onNext(EnglishNameListBean bean) {
                        getView().updateSelectNameData(bean);
                    }
                }));
    }

    @Override
    public void searchEnglishNameListData(int gender, String keyWord) {
        // keyWord is sent unchanged with the gender, and the matching names reach
        // updateSearchNameData as a list of strings.
        addSubscribe(mApiService.searchEnglishName(gender, keyWord)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<List<String>>(getView()) {
                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onNext(List<String> names) {
                        getView().updateSearchNameData(names);
                    }
                }));
    }
}
