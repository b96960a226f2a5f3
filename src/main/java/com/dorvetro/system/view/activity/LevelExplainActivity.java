/*
 * Builds the level explanation rows from a string array and shows them in a data-bound list. The
 * screen has no presenter, so initInject is empty and all data is local.
 */
package com.dorvetro.system.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.system.BR;
import com.dorvetro.system.R;
import com.dorvetro.system.databinding.IncludeToolsBarBinding;
import com.dorvetro.system.model.entity.LevelExplainBean;
import com.dorvetro.system.view.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 段位说明：第0行是表头，其后从最高段位到最低段位
 */
public class LevelExplainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_explain;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initView() {
        super.initView();
        IncludeToolsBarBinding bar = IncludeToolsBarBinding.bind(findViewById(R.id.level_explain_bar));
        bar.setTitleName(getString(R.string.growth_level_explain));

        String[] names = getResources().getStringArray(R.array.level_explain_names);
        List<LevelExplainBean> beans = new ArrayList<>();
        // Header row: index 0 with null resource name and text.
        beans.add(new LevelExplainBean(0, null, null));
        // Row i takes name i − 1 and the resource name "growth_system_level" + (n + 1 − i), so
        // numbering runs backwards. With 5 names, row 1 gets growth_system_level5 and row 5 gets
        // growth_system_level1.
        for (int i = 1; i <= names.length; i++) {
            beans.add(new LevelExplainBean(i, "growth_system_level" + (names.length + 1 - i), names[i - 1]));
        }
        RecyclerView list = findViewById(R.id.level_explain_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<LevelExplainBean> adapter = new CommonAdapter<>(this, R.layout.item_level_explain, BR.itemLevelExplainData, false);
        list.setAdapter(adapter);
        adapter.addData(beans);
    }
}
