/*
 * Shows the student's class records in a data-bound list. initView requests records from the
 * presenter once, with argument 0, and updateGridViewData passes the returned list to the adapter.
 * Each item layout reaches mClickHandle through a binding variable: its video callback opens the
 * video player and its review callback opens the dubbing screen.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.system.BR;
import com.dorvetro.system.R;
import com.dorvetro.system.databinding.IncludeToolsBarBinding;
import com.dorvetro.system.model.entity.RecordBean;
import com.dorvetro.system.model.entity.RecordsBean;
import com.dorvetro.system.presenter.RecordContract;
import com.dorvetro.system.presenter.RecordPresenter;
import com.dorvetro.system.view.adapter.CommonAdapter;

public class ClassRecordActivity extends BaseActivity<RecordPresenter> implements RecordContract.View {

    private CommonAdapter<RecordBean> mAdapter;

    /**
     * Bound into every row via BR.classRecordClickHandle; the item layout calls these two methods
     * through that variable.
     */
    private final ClassRecordClickHandle mClickHandle = new ClassRecordClickHandle() {
        @Override
        public void onClassVideoCallBack(String chapterVideoUrl) {
            startActivity(new Intent(ClassRecordActivity.this, VideoActivityV3.class).putExtra("videoUrl", chapterVideoUrl));
        }

        @Override
        public void onClassReviewCallBack(String afterFilePath, int chapterId) {
            // Only the chapter id is passed, under the key chaptId.
            startActivity(new Intent(ClassRecordActivity.this, FunDubbingActivity.class).putExtra("chaptId", chapterId));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_record;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Binds the included toolbar layout just to set its title.
        IncludeToolsBarBinding.bind(findViewById(R.id.class_record_bar)).setTitleName(getString(R.string.me_records));
        RecyclerView list = findViewById(R.id.class_record_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<>(this, R.layout.item_class_record, BR.itemRecordData, false);
        // This variable id must match the one declared in item_class_record, or the row callbacks
        // cannot be reached from the layout.
        mAdapter.setClickHandle(BR.classRecordClickHandle, mClickHandle);
        list.setAdapter(mAdapter);
        // Requested once, at view setup, not on resume.
        mPresenter.getClassRecordData(0);
    }

    @Override
    public void updateGridViewData(RecordsBean result) {
        mAdapter.addData(result.getList());
    }

    /**
     * The methods the item layout invokes for a row's video and review actions.
     */
    public interface ClassRecordClickHandle {
        void onClassVideoCallBack(String chapterVideoUrl);

        void onClassReviewCallBack(String afterFilePath, int chapterId);
    }
}
