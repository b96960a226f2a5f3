/*
 * Flattens letter groups of names into one list of rows for a RecyclerView: a letter header row,
 * then that group's names. mHeaders flags which rows are headers, and view type, binding and
 * clicks all check isHeader. setData builds the rows for both the constructor and addData. Tapping
 * a name highlights it by row position and passes the name to NameSelectClick. The static
 * createNameView and bindName are shared with SearchNameAdapter.
 */
package com.dorvetro.system.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.system.model.entity.EnglishNameListBean;
import com.dorvetro.system.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：按字母分组的英文名列表，每组一个字母标题行，后面是该组的名字；点击名字选中
 */
public class SelectNameAdapter extends RecyclerView.Adapter<SelectNameAdapter.NameHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NAME = 1;

    private final NameSelectClick mClick;
    /**
     * The groups are kept for getPositionForSection. mRows and mHeaders are parallel lists of
     * equal length, with one entry per displayed row.
     */
    private final List<EnglishNameListBean.NameGroupBean> mGroups = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private final List<Boolean> mHeaders = new ArrayList<>();
    /**
     * Row position in mRows of the highlighted name, or -1 for none; header rows count toward
     * positions.
     */
    private int mSelectId = -1;

    public SelectNameAdapter(EnglishNameListBean bean, NameSelectClick click) {
        mClick = click;
        setData(bean);
    }

    /**
     * Replaces every row with bean's groups and resets the selection, since an old row position
     * would now point at a different name.
     */
    public void addData(EnglishNameListBean bean) {
        setData(bean);
        mSelectId = -1;
        notifyDataSetChanged();
    }

    private void setData(EnglishNameListBean bean) {
        mGroups.clear();
        mRows.clear();
        mHeaders.clear();
        // A null bean or a null group list leaves the adapter empty.
        if (bean == null || bean.getList() == null) {
            return;
        }
        mGroups.addAll(bean.getList());
        // For example, groups A [Amy, Ann] and B [Ben] give rows A, Amy, Ann, B, Ben with header
        // flags true, false, false, true, false.
        for (EnglishNameListBean.NameGroupBean group : mGroups) {
            mRows.add(group.getLetter());
            mHeaders.add(true);
            for (String name : names(group)) {
                mRows.add(name);
                mHeaders.add(false);
            }
        }
    }

    /**
     * 该字母的分组之前有多少个名字（不含标题行）
     */
    public int getPositionForSection(int letter) {
        // The loop stops at the first group whose upper-cased first letter is at or after letter,
        // so the result matches the Javadoc only if the groups are in ascending letter order.
        // Using the groups above, 'B' returns 2 and 'a' returns 0. Groups with a null or empty
        // letter never stop the loop, but their names are counted. Header rows are not counted, so
        // the result is not a row position in mRows.
        int count = 0;
        for (EnglishNameListBean.NameGroupBean group : mGroups) {
            String groupLetter = group.getLetter();
            if (groupLetter != null && !groupLetter.isEmpty()
                    && Character.toUpperCase(groupLetter.charAt(0)) >= Character.toUpperCase(letter)) {
                break;
            }
            count += names(group).size();
        }
        return count;
    }

    public boolean isHeader(int position) {
        // The bounds check makes an out-of-range position count as a name row instead of throwing.
        return position >= 0 && position < mHeaders.size() && mHeaders.get(position);
    }

    public void setSelectId(int selectId) {
        mSelectId = selectId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_NAME;
    }

    @NonNull
    @Override
    public NameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Header rows get a bold TextView and never a click listener; name rows use
        // createNameView.
        if (viewType == TYPE_HEADER) {
            TextView header = new TextView(context);
            header.setTextColor(Color.parseColor("#333333"));
            header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            header.setTypeface(Typeface.DEFAULT_BOLD);
            int padding = ScreenUtils.dip2px(context, 8);
            header.setPadding(padding, padding, padding, 0);
            header.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new NameHolder(header);
        }
        return new NameHolder(createNameView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull final NameHolder holder, int position) {
        if (isHeader(position)) {
            // Header rows only get text. RecyclerView reuses a holder only for its own view type,
            // so a header view never carries a name row's click listener.
            holder.name.setText(mRows.get(position));
            return;
        }
        bindName(holder.name, mRows.get(position), position == mSelectId);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                setSelectId(current);
                mClick.onNameSelect(mRows.get(current));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    private static List<String> names(EnglishNameListBean.NameGroupBean group) {
        // A null names list is treated as an empty group, so the callers' loops need no null
        // check.
        return group.getNames() == null ? new ArrayList<String>() : group.getNames();
    }

    /**
     * Package-visible so SearchNameAdapter can use it. Each row is 36 dp tall, with 4 dp side
     * margins.
     */
    static TextView createNameView(Context context) {
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setGravity(Gravity.CENTER);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 36));
        int margin = ScreenUtils.dip2px(context, 4);
        params.setMargins(margin, 0, margin, 0);
        name.setLayoutParams(params);
        return name;
    }

    /**
     * A fresh background is built on every bind, so a recycled view never keeps an old highlight.
     * The 18 dp radius is half the 36 dp row height, which gives fully rounded ends.
     */
    static void bindName(TextView view, String name, boolean selected) {
        view.setText(name);
        view.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        GradientDrawable background = new GradientDrawable();
        background.setColor(selected ? Color.parseColor("#FF9A2E") : Color.parseColor("#F2F2F2"));
        background.setCornerRadius(ScreenUtils.dip2px(view.getContext(), 18));
        view.setBackground(background);
    }

    public interface NameSelectClick {

        void onNameSelect(String name);
    }

    static class NameHolder extends RecyclerView.ViewHolder {

        public final TextView name;

        NameHolder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
