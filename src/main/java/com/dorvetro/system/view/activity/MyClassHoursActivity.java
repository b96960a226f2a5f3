/*
 * Shows the class-hour summary through data binding and the lesson history in a list. initView
 * creates the binding and adapter and requests the data once; showClassHours binds the summary,
 * fills the list and inflates the empty-state stub when the history is empty.
 */
package com.dorvetro.system.view.activity;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvetro.system.BR;
import com.dorvetro.system.R;
import com.dorvetro.system.databinding.ActivityMyClassHoursBinding;
import com.dorvetro.system.model.entity.ClassHoursBean;
import com.dorvetro.system.presenter.ClassHoursContract;
import com.dorvetro.system.presenter.ClassHoursPresenter;
import com.dorvetro.system.view.adapter.CommonAdapter;

public class MyClassHoursActivity extends BaseActivity<ClassHoursPresenter> implements ClassHoursContract.View {

    public ActivityMyClassHoursBinding mBinding;
    private CommonAdapter<ClassHoursBean.LessonHistoryBean> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_class_hours;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflates the layout again through data binding, sets it as content and returns the
        // binding used below.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.v3MyClassHoursRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<>(this, R.layout.item_class_hours_item1, BR.classHoursLessonData, false);
        mBinding.v3MyClassHoursRv.setAdapter(mAdapter);
        mPresenter.getClassHours();
    }

    @Override
    public void showClassHours(ClassHoursBean classHoursBean) {
        mBinding.setClassHoursBean(classHoursBean);
        mAdapter.addData(classHoursBean.getLessonHistory());
        // A ViewStub can be inflated only once; the single request in initView keeps this to one
        // call.
        if (classHoursBean.getLessonHistory().isEmpty()) {
            mBinding.myClassHoursViewstub.getViewStub().inflate();
        }
    }
}
