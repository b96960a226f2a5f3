/*
 * Contract for the growth system screen: the presenter fetches level data, growth reports, chest
 * openings and a level's chest medals, and each request has one matching view callback.
 * showGrothData gets back the type it was asked for, and showOpenChestResult gets back the
 * index_sort of the opened chest.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.model.entity.GrowthSystemBean;
import com.dorvetro.system.model.entity.GrowthSystemLevelBean;
import com.dorvetro.system.model.entity.GrowthSystemOpenChest;

import java.util.List;

public class GrowthSystemContract {

    public interface View extends BaseContract.View {
        void showGrowthLevelData(List<GrowthSystemLevelBean> growthSystemLevelBeans);
        void showGrothData(int type,GrowthSystemBean growthSystemBean);
        void showOpenChestResult(GrowthSystemOpenChest growthSystemOpenChest,int index_sort);
        void showChestMedalList(List<GrowthSystemOpenChest> growthSystemOpenChestList);
    }

    public interface Presenter extends BaseContract.Presenter<GrowthSystemContract.View> {
        void getLevelData();
        void getGrothData(int year,int month,int level,int type);
        void postOpenChest(int index_sort,int level);
        void getChestMadels(int level);
    }

}
