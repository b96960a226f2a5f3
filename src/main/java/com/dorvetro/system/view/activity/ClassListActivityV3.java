package com.dorvetro.system.view.activity;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvetro.system.R;
import com.dorvetro.system.presenter.ClassListPresenterV3;

public class ClassListActivityV3 extends BaseActivity<ClassListPresenterV3> {
    @BindView(R.id.v3_classlist_root)
    public ViewGroup view_root;
    @BindView(R.id.v3_classlist_rv)
    public RecyclerView mClassListRv;
    @BindView(R.id.v3_orderlist_rv)
    public RecyclerView mOrderListRv;
    @BindView(R.id.v3_classlist_class_hour_num)
    public TextView class_hour;
    @BindView(R.id.v3_classlist_title_txt)
    public TextView class_title;
    @BindView(R.id.v3_classlist_empty_gp)
    public Group empty_group;
    @BindView(R.id.v3_classlist_unit)
    public TextView mUnit;
    @BindView(R.id.v3_classlist_rg)
    public RadioGroup mClassListSelect;
    @BindView(R.id.v3_classlist_allclass)
    public RadioButton mClassListAll;
    @BindView(R.id.v3_classlist_orderclass)
    public RadioButton mClassListOrder;
    @BindView(R.id.v3_classlist_unit_arrow)
    public ImageView mUnitArrow;
    @BindView(R.id.v3_classlist_unit_rv)
    public RecyclerView mUnitsSelectRv;
    @BindView(R.id.v3_bg_classlist_center_icon)
    public ImageView centerIcon;
    @BindView(R.id.v3_classlist_class_validitynum)
    public TextView userValidity;
    @BindView(R.id.classlist_free_gp)
    public Group classFreeGp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_list_v3;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
}
