/*
 * Binds each item of mDatas to the binding variable brId of a layout inflated through
 * DataBindingUtil, optionally with a shared click handler variable. When isLoadMore is on and data
 * exists, a footer row from item_foot is appended and bound with the isLoad flag, and in a
 * GridLayoutManager it spans the full width. Subclasses can override getItemViewId to choose a
 * layout per item and addListener to wire views after binding.
 */
package com.dorvetro.system.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.system.BR;
import com.dorvetro.system.R;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.DataBindViewHolder> {

    private List<T> mDatas;
    private int mLayoutId;
    /**
     * Layout ids double as view types, so this id marks the footer row.
     */
    private final int FOOT_LAYOUT_ID = R.layout.item_foot;
    private int brId;
    private Object clickHandle;
    /**
     * -1 means no click handler variable is bound.
     */
    private int clickHandleId = -1;
    private LayoutInflater mLayoutInflater;
    /**
     * isLoad is handed to the footer layout; isLoadMore decides whether the footer row exists at
     * all.
     */
    private boolean isLoad = true;
    private boolean isLoadMore = true;     //foot布局

    public CommonAdapter(Context context, int layoutId, int brId) {
        this.mLayoutId = layoutId;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.brId = brId;
    }

    public CommonAdapter(Context context, int layoutId, int brId,boolean isLoadMore) {
        this.mLayoutId = layoutId;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.brId = brId;
        this.isLoadMore = isLoadMore;
    }

    /**
     * Appends to the current list instead of replacing it, creating the list on first use.
     */
    public void addData(List<T> data){
        if(mDatas == null){
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public boolean isLoad() {
        return isLoad;
    }

    /**
     * Only stores the flag; the footer shows the new value the next time it is bound.
     */
    public void setLoad(boolean load) {
        isLoad = load;
    }

    public void setClickHandle(int clickHandleId,Object clickHandle){
        this.clickHandleId = clickHandleId;
        this.clickHandle = clickHandle;
    }

    /**
     *  recycleView 对应position位置的item所对应的type
     * @param position item的位置
     */
    @Override
    public int getItemViewType(int position) {
        // Positions past the data are the footer; the layout id returned is the view type, which
        // onCreateViewHolder inflates directly.
        if (position >= mDatas.size()&&isLoadMore) {
            return FOOT_LAYOUT_ID;
        } else {
            return getItemViewId(position, mDatas.get(position));
        }
    }

    @Override
    public DataBindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataBindViewHolder(DataBindingUtil.inflate(mLayoutInflater, viewType, parent, false));

    }

    @Override
    public void onBindViewHolder(DataBindViewHolder holder, int position) {
        // The footer binds only isLoad; data rows bind the item, the click handler when its id is
        // above zero, and then run addListener.
        if (position >= mDatas.size()&&isLoadMore) {
            holder.getViewDataBinding().setVariable(BR.isLoad, isLoad);
            holder.getViewDataBinding().executePendingBindings();
        } else {
            holder.getViewDataBinding().setVariable(brId, mDatas.get(position));
            if(clickHandle != null && clickHandleId > 0){
                holder.getViewDataBinding().setVariable(clickHandleId, clickHandle);
            }
            addListener(holder.getViewDataBinding().getRoot(), mDatas.get(position), position);
            // executePendingBindings applies the values now rather than on the next frame, so the
            // row is drawn with its data at once.
            holder.getViewDataBinding().executePendingBindings();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager set before the adapter is attached gets this lookup: the footer
        // takes every span, other rows one.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == FOOT_LAYOUT_ID) ? gridManager.getSpanCount() : 1;
                }
            });
        }

    }

    /**
     * Default returns the same layout for every item.
     */
    public int getItemViewId(int position, T item) {
        return mLayoutId;
    }

    /**
     * Empty by default; called on each data row bind with the row's root view.
     */
    public void addListener(View view, T item, int position) {
    }

    @Override
    public int getItemCount() {
        // An empty or missing list shows nothing, not even the footer; 5 items with isLoadMore
        // give 6 rows.
        if (mDatas == null || mDatas.size() == 0) {
            return 0;
        } else {
            if(isLoadMore){
                return mDatas.size() + 1;
            }
            return mDatas.size();
        }
    }



    /**
     * Keeps the binding so onBindViewHolder can set variables on it.
     */
    static class DataBindViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding viewDataBinding;

        public DataBindViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding.getRoot());
            this.viewDataBinding = dataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }

    }




}
