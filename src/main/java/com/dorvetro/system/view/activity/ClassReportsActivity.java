/*
 * Lists class reports using the same layout, toolbar binding and presenter request as the records
 * screen, with the report item layout instead. The adapter is an anonymous CommonAdapter subclass
 * whose addListener gives each row a click that opens WebviewActivityV3 with that record's
 * afterFilePath under the key gameUrl. initView requests the data once, with argument 0, and
 * updateGridViewData passes the result list to the adapter.
 */
package com.dorvetro.system.view.activity;

import android.content.Intent;
import android.view.View;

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

public class ClassReportsActivity extends BaseActivity<RecordPresenter> implements RecordContract.View {

    private CommonAdapter<RecordBean> mAdapter;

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
        IncludeToolsBarBinding.bind(findViewById(R.id.class_record_bar)).setTitleName(getString(R.string.me_reports));
        RecyclerView list = findViewById(R.id.class_record_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        // addListener is overridden so the click is wired per row with that row's RecordBean
        // captured.
        mAdapter = new CommonAdapter<RecordBean>(this, R.layout.item_class_report, BR.itemClassReportData, false) {
            @Override
            public void addListener(View view, RecordBean item, int position) {
                // 课程报告页：竖屏
                view.setOnClickListener(v -> startActivity(new Intent(ClassReportsActivity.this, WebviewActivityV3.class)
                        .putExtra("gameUrl", item.getAfterFilePath()).putExtra("Orientation", 1)));
            }
        };
        list.setAdapter(mAdapter);
        // Requested once, at view setup, not on resume.
        mPresenter.getClassRecordData(0);
    }

    @Override
    public void updateGridViewData(RecordsBean result) {
        mAdapter.addData(result.getList());
    }
}
