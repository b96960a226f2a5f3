/*
 * Lets the user choose an English name for the sex given in the starting intent and returns it to
 * the caller. The name can be picked from a three-column grid with a letter side bar, or from
 * search results. The presenter fetches the full list and the search results and delivers them
 * through updateSelectNameData and updateSearchNameData. The grid adapter is built on the first
 * list callback, while the search adapter is built up front in initView. A picked name arrives in
 * onNameSelect, which records and shows it; the confirm button then hands it back with the
 * SELECT_NAME result code and finishes. Back while searching returns to the grid instead of
 * leaving.
 */
package com.dorvetro.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvetro.system.R;
import com.dorvetro.system.app.AppManager;
import com.dorvetro.system.model.entity.EnglishNameListBean;
import com.dorvetro.system.presenter.SelectNameContract;
import com.dorvetro.system.presenter.SelectNamePresenter;
import com.dorvetro.system.util.AppUtils;
import com.dorvetro.system.util.ScreenUtils;
import com.dorvetro.system.view.adapter.SearchNameAdapter;
import com.dorvetro.system.view.adapter.SelectNameAdapter;
import com.dorvetro.system.view.widget.SectionedSpanSizeLookup;
import com.dorvetro.system.view.widget.WaveSideBar;

import java.util.ArrayList;
import java.util.List;

public class SelectNameActivityV3 extends BaseActivity<SelectNamePresenter> implements SelectNameContract.View, SelectNameAdapter.NameSelectClick {

    @BindView(R.id.v3_select_name_select_rv)
    public RecyclerView mSelectNameRv;
    @BindView(R.id.v3_select_name_search_rv)
    public RecyclerView mSearchNameRv;
    @BindView(R.id.v3_select_name_ws)
    public WaveSideBar mSideBar;

    @BindView(R.id.v3_select_name_tv)
    public TextView selectNameTv;
    @BindView(R.id.v3_select_name_btn)
    public Button selectNameBtn;
    @BindView(R.id.v3_select_name_fix_group)
    public Group showNameGroup;
    @BindView(R.id.v3_select_name_search_gp)
    public Group seachNameGroup;
    @BindView(R.id.v3_select_name_select_group)
    public Group selectNameGroup;
    @BindView(R.id.v3_select_name_search_et)
    public EditText mSearchEt;

    /**
     * Last name passed to onNameSelect; it stays null until one is picked, and that null is what
     * the confirm button returns then.
     */
    public String selectName;
    /**
     * Read from the intent, 0 when the extra is missing, and sent with every list and search
     * request.
     */
    private int sex;
    public SelectNameAdapter mSelectAdapter;
    /**
     * List handed to the search adapter at construction; updateSearchNameData refills it in place
     * instead of replacing it.
     */
    private List<String> searchDatas = new ArrayList<>();
    public SearchNameAdapter mSearchAdapter;

    /**
     * Created in initView, given the section span lookup once the adapter exists, and used by the
     * side bar to scroll.
     */
    public GridLayoutManager manager;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        sex = intent.getIntExtra("sex", 0);
    }

    @Override
    protected void initView() {
        super.initView();

        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(int letter) {
                // Letters can be touched before the first list callback has created the adapter,
                // and then there is nothing to scroll.
                if (mSelectAdapter == null) {
                    return;
                }
                // Section start plus the letter's distance from 'A': for 'C' with a section start
                // of 10, the target is 10 + 2 = 12.
                int position = mSelectAdapter.getPositionForSection(letter) + letter - 'A';
                if (position != -1) {
                    // Offset 0 puts the target row at the top of the list.
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sends no request, so the last results stay on screen.
                if (!TextUtils.isEmpty(s)) {
                    mPresenter.searchEnglishNameListData(sex, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        manager = new GridLayoutManager(this, 3);
        mSelectNameRv.setLayoutManager(manager);
        // 11 dp converted to pixels; this one decoration instance is added to both lists, so items
        // in both get the same bottom gap.
        SpaceItemDecoration decoration = new SpaceItemDecoration(ScreenUtils.dip2px(this, 11f));
        mSelectNameRv.addItemDecoration(decoration);

        GridLayoutManager searchManager = new GridLayoutManager(this, 3);
        mSearchAdapter = new SearchNameAdapter(searchDatas, this);
        mSearchNameRv.setLayoutManager(searchManager);
        mSearchNameRv.addItemDecoration(decoration);
        mSearchNameRv.setAdapter(mSearchAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the full name list for the sex read from the intent; the result arrives in
        // updateSelectNameData.
        mPresenter.getEnglishNameListData(sex);
    }

    @Override
    public void updateSelectNameData(EnglishNameListBean bean) {
        // The first call builds the adapter and wires its span lookup into the grid manager, so
        // manager must already exist; later calls only append to the same adapter.
        if (mSelectAdapter != null) {
            mSelectAdapter.addData(bean);
        } else {
            mSelectAdapter = new SelectNameAdapter(bean, this);
            SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(mSelectAdapter, manager);
            manager.setSpanSizeLookup(lookup);
            mSelectNameRv.setAdapter(mSelectAdapter);
        }
    }

    @Override
    public void updateSearchNameData(List<String> datas) {
        // Old results are dropped first, so only the latest query's names remain.
        searchDatas.clear();
        if (searchDatas == null && datas.size() <= 0) {
            return;
        }
        searchDatas.addAll(datas);
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_name_v3;
    }

    /**
     * Click handler for both the confirm button and the search background; the confirm branch
     * returns selectName even if it is still null.
     */
    public void selectNameBtn(View view) {
        switch (view.getId()) {
            case R.id.v3_select_name_btn:
                Intent intent = new Intent();
                intent.putExtra("name", selectName);
                setResult(ChangeUserInfoActivityV3.SELECT_NAME, intent);
                // setResult runs before finishing so the result is attached when the activity
                // closes.
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.v3_select_search_bg:
                switchSearchName();
                break;
        }
    }

    /**
     * Shows the search group in place of the grid and clears the grid's selection with -1,
     * guarding against the adapter not being built yet.
     */
    private void switchSearchName() {
        selectNameGroup.setVisibility(View.GONE);
        seachNameGroup.setVisibility(View.VISIBLE);
        if (mSelectAdapter != null) {
            mSelectAdapter.setSelectId(-1);
        }
    }

    /**
     * Reverse of switchSearchName; it clears the search adapter's selection with -1.
     */
    private void switchSelectName() {
        selectNameGroup.setVisibility(View.VISIBLE);
        seachNameGroup.setVisibility(View.GONE);
        mSearchAdapter.setSelectId(-1);
    }

    @Override
    public void onNameSelect(String name) {
        this.selectName = name;
        // Reveals the fixed group so the chosen name text becomes visible.
        showNameGroup.setVisibility(View.VISIBLE);
        selectNameTv.setText(name);

        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // 隐藏软键盘
        final View decorView = getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor view yet, and the keyboard is
        // then left alone.
        if (decorView != null) {
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
        //全屏幕沉浸模式的设置
        AppUtils.fullScreenImmersive(getWindow());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back while the search group is shown returns to the grid and consumes the key;
            // otherwise default back handling runs.
            if (seachNameGroup.getVisibility() == View.VISIBLE) {
                switchSelectName();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds only a bottom gap under each item; the other sides stay at zero.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
        }
    }
}
