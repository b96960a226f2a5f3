/*
 * Shows a flat list of names, such as search results. It reuses SelectNameAdapter's holder, row
 * view and styling, so these rows look like the grouped list's. Tapping a row highlights it and
 * passes its name to the NameSelectClick callback.
 */
package com.dorvetro.system.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 类描述：英文名搜索结果，点击名字选中
 */
public class SearchNameAdapter extends RecyclerView.Adapter<SelectNameAdapter.NameHolder> {

    /**
     * The list is kept by reference, so a caller that changes it must notify the adapter itself.
     */
    private final List<String> mDatas;
    private final SelectNameAdapter.NameSelectClick mClick;
    /**
     * Holds a row position in mDatas, with -1 meaning nothing is highlighted.
     */
    private int mSelectId = -1;

    public SearchNameAdapter(List<String> datas, SelectNameAdapter.NameSelectClick click) {
        mDatas = datas;
        mClick = click;
    }

    public void setSelectId(int selectId) {
        mSelectId = selectId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectNameAdapter.NameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectNameAdapter.NameHolder(SelectNameAdapter.createNameView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectNameAdapter.NameHolder holder, int position) {
        SelectNameAdapter.bindName(holder.name, mDatas.get(position), position == mSelectId);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the bound one can be stale. NO_POSITION
                // means the row is being removed or the data has just changed.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // setSelectId rebinds every row, which clears the previous highlight.
                setSelectId(current);
                mClick.onNameSelect(mDatas.get(current));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
