/*
 * Loads growth-system data from ApiService and hands each response to the view: the level list, a
 * growth report, a chest-opening result or a chest medal list. Growth reports are cached in memory
 * by level. A type 0 request for a level that is already cached returns at once, with no request
 * and no view callback.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.GrowthSystemBean;
import com.dorvetro.system.model.entity.GrowthSystemLevelBean;
import com.dorvetro.system.model.entity.GrowthSystemOpenChest;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GrowthSystemPresenter extends RxPresenter<GrowthSystemContract.View> implements GrowthSystemContract.Presenter {

    private ApiService mApiService;
    /**
     * Holds the last report received for each level; the key ignores year, month and type, so a
     * fetch of any type fills it.
     */
    private Map<Integer,GrowthSystemBean> datas = new HashMap<>();

    @Inject
    public GrowthSystemPresenter(ApiService apiService) {
        this.mApiService = apiService;
    }

    @Override
    public void getLevelData() {
        addSubscribe(mApiService.getGrowthLevel()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(),false))
                .subscribeWith(new CommonSubscriber<List<GrowthSystemLevelBean>>(getView()){
                    @Override
                    public void onNext(List<GrowthSystemLevelBean> growthSystemLevelBeans) {
                        getView().showGrowthLevelData(growthSystemLevelBeans);
                    }
                }));
    }

    @Override
    public void getGrothData(int year,int month,int level, int type) {
        // Once any report for level 2 has arrived, getGrothData(y, m, 2, 0) returns here for every
        // y and m, while other types still go to the server.
        GrowthSystemBean cacheGrowthBean = datas.get(level);
        if (cacheGrowthBean != null && type == 0)
            return;

        addSubscribe(mApiService.getGrowthReport(year,month,level,type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(),false))
                .subscribeWith(new CommonSubscriber<GrowthSystemBean>(getView()){
                    @Override
                    public void onNext(GrowthSystemBean g) {
                        // Overwrites the level's cache entry with the newest report before the
                        // view sees it.
                        datas.put(level,g);
                        getView().showGrothData(type,g);
                    }
                }));
    }

    @Override
    public void postOpenChest(int index_sort,int level) {
        addSubscribe(mApiService.postOpenChest(index_sort,level)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(),false))
                .subscribeWith(new CommonSubscriber<GrowthSystemOpenChest>(getView()){
                    @Override
                    public void onNext(GrowthSystemOpenChest growthSystemOpenChest) {
                        // index_sort is passed back so the view knows which chest the result
                        // belongs to.
                        getView().showOpenChestResult(growthSystemOpenChest,index_sort);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void getChestMadels(int level) {
        addSubscribe(mApiService.getChestMedals(level)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(),false))
                .subscribeWith(new CommonSubscriber<List<GrowthSystemOpenChest>>(getView()) {
                    @Override
                    public void onNext(List<GrowthSystemOpenChest> g) {
                        getView().showChestMedalList(g);
                    }
                }));
    }
}
