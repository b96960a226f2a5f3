/*
 * Fetches a QuestionsBean and submits a string map for grading, handing each result to the
 * attached view. Both requests use the shared scheduler and result handling and are registered
 * with addSubscribe, so detaching the view disposes them.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.LevelResultBean;
import com.dorvetro.system.model.entity.QuestionsBean;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.HttpUtils;
import com.dorvetro.system.model.util.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ScorePresenter extends RxPresenter<ScoreContract.View> implements ScoreContract.Presenter {

    private ApiService mApiService;

    @Inject
    public ScorePresenter(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void getQuestions() {
        addSubscribe(mApiService.getQuestions()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<QuestionsBean>(getView()) {
                    @Override
                    public void onNext(QuestionsBean bean) {
                        getView().showQuestions(bean);
                    }
                }));
    }

    @Override
    public void gradeInvestigation(Map<String, String> postMap) {
        // postMap is copied into a HashMap<String, Object>, the map type ClassRoomPresenter also
        // passes to HttpUtils.getRequestBody, because a Map<String, String> is not assignable to
        // that type. The copy also leaves the caller's map untouched.
        addSubscribe(mApiService.gradeInvestigation(HttpUtils.getRequestBody(new HashMap<String, Object>(postMap)))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .subscribeWith(new CommonSubscriber<LevelResultBean>(getView()) {
                    // Only the grading request overrides the loading text; getQuestions keeps the
                    // subscriber's default.
                    @Override
                    public String getLoadingTxt() {
                        return "测评中...";
                    }

                    @Override
                    public void onNext(LevelResultBean result) {
                        getView().showLevelResult(result);
                    }
                }));
    }
}
