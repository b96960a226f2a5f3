/*
 * Loads five data sets for the class list screen and fetches courseware. getClassListData starts
 * five requests through load without chaining them, so results arrive in any order and one failure
 * leaves the rest running. downLoadCourseware saves a zip under the download path, unzips it into
 * a folder named after the lesson id, and reports the outcome.
 */
package com.dorvetro.system.presenter;

import com.dorvetro.system.app.AiRoomApplication;
import com.dorvetro.system.model.api.ApiService;
import com.dorvetro.system.model.entity.CourseBean;
import com.dorvetro.system.model.entity.ResponseModel;
import com.dorvetro.system.model.util.CommonSubscriber;
import com.dorvetro.system.model.util.RxUtil;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.BaseDownLoadFileImpl;
import com.dorvetro.system.util.ZipUtils;

import java.io.File;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

public class ClassListPresenterV3 extends RxPresenter<ClassListContractV3.View> implements ClassListContractV3.Presenter {

    private ApiService mApiService;

    @Inject
    public ClassListPresenterV3(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public void getClassListData() {
        load(mApiService.getUserInfo(), userInfoBean -> {
            // User info is stored through AppUtils before the view shows it.
            AppUtils.saveUserInfoData(userInfoBean);
            getView().showUserInfo(userInfoBean);
        });
        load(mApiService.getCourseList(), list -> getView().showClassList(list));
        load(mApiService.getOrderList(), list -> getView().showOrderList(list));
        load(mApiService.getDevelopmentList(), list -> getView().showDevelopmentList(list));
        load(mApiService.getClassHours(), bean -> getView().showClassHours(bean));
    }

    /**
     * The consumer runs in doOnNext, so the subscriber's onNext stays empty and only drives the
     * loading dialog and error toast. Each request calls showLoading and hideLoading itself, so
     * the first of the five to end calls hideLoading while others may still run.
     */
    private <T> void load(Flowable<ResponseModel<T>> call, Consumer<T> next) {
        addSubscribe(call.compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleMyResult(getView(), false))
                .doOnNext(next)
                .subscribeWith(new CommonSubscriber<T>(getView()) {
                    @Override
                    public void onNext(T t) {
                    }
                }));
    }

    @Override
    public void downLoadCourseware(CourseBean courseBean) {
        // For lesson id 42, the archive is savePath plus 42.zip and the unzip folder is savePath
        // plus 42, both under the download path's courseware folder.
        String savePath = AiRoomApplication.getInstance().getmDownPath() + File.separator + "courseware" + File.separator;
        String filePath = savePath + courseBean.getLessonID() + ".zip";
        String lessonFile = savePath + courseBean.getLessonID();
        // Loading is shown directly here, not through CommonSubscriber, so every exit below calls
        // hideLoading itself: unzip done, unzip error and download failure.
        getView().showLoading("课件下载中...");
        AiRoomApplication.getInstance().getNetComponent()
                .getDownLoadFileImpl()
                .setDownLoadingLisener(new BaseDownLoadFileImpl.IDownLoadingLisener() {
                    @Override
                    public void onDownLoadFinsh() {
                        // Unzipping starts only after the download finishes, and progress from
                        // both steps is ignored.
                        ZipUtils.UnZipFolder(filePath, lessonFile, new ZipUtils.IProgress() {
                            @Override
                            public void onProgress(int percentDone) {

                            }

                            @Override
                            public void onDone() {
                                getView().hideLoading();
                                getView().onCoursewareReady(courseBean.getLessonID(), lessonFile);
                            }

                            @Override
                            public void onError(String error) {
                                getView().hideLoading();
                                getView().onCoursewareFail();
                            }
                        });
                    }

                    @Override
                    public void onDownLoadFail() {
                        getView().hideLoading();
                        getView().onCoursewareFail();
                    }

                    @Override
                    public void onDownLoadProgress(int current, int max) {

                    }
                })
                .setFilePath(true)
                .downLoadFile(getView().getActivity(), courseBean.getCoursewareUrl(), filePath);
    }
}
