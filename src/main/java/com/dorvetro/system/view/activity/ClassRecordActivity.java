package com.dorvetro.system.view.activity;

import com.dorvetro.system.R;
import com.dorvetro.system.presenter.RecordPresenter;

public class ClassRecordActivity extends BaseActivity<RecordPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bare;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    public interface ClassRecordClickHandle {
        void onClassVideoCallBack(String chapterVideoUrl);

        void onClassReviewCallBack(String afterFilePath, int chapterId);
    }
}
