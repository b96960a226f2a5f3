/*
 * Lists product packages in a RecyclerView. Each row is built in code as a white rounded card,
 * with the name and class hours stacked on the left and the price on the right. updatelist
 * replaces the whole list. Tapping a row passes that row's ProductBean to the listener set with
 * setOnItemClickLisener, if one is set. ProductHolder keeps the three TextViews, so binding never
 * searches the view tree.
 */
package com.dorvetro.system.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.system.model.entity.ProductBean;
import com.dorvetro.system.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：购买课程的套餐列表，每行：套餐名、课时、价格
 */
public class ClassBuyAdapter extends RecyclerView.Adapter<ClassBuyAdapter.ProductHolder> {

    private final Context mContext;
    /**
     * Holds the adapter's own list. updatelist copies into it, so later changes to the caller's
     * list are not seen until updatelist runs again.
     */
    private final List<ProductBean> mProducts = new ArrayList<>();
    private OnItemClickLisener mOnItemClickLisener;

    public ClassBuyAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        mOnItemClickLisener = onItemClickLisener;
    }

    /**
     * Clears and refills the list, then rebinds every row. products must not be null, since
     * ArrayList.addAll throws on null.
     */
    public void updatelist(List<ProductBean> products) {
        mProducts.clear();
        mProducts.addAll(products);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 16 dp in pixels is used for the inner padding and side margins, and half of it for the
        // vertical gap. At density 2 that is 32 px padding with 16 px top and bottom margins.
        int padding = ScreenUtils.dip2px(mContext, 16);
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ScreenUtils.dip2px(mContext, 10));
        item.setBackground(background);
        // RecyclerView.LayoutParams is used because the card's parent is the RecyclerView, and its
        // margins make the space between cards.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, padding / 2, padding, padding / 2);
        item.setLayoutParams(params);

        LinearLayout left = new LinearLayout(mContext);
        left.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 gives the left column all the width the price does not use, which
        // pushes the price to the right edge.
        item.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView name = new TextView(mContext);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        left.addView(name);

        TextView hours = new TextView(mContext);
        hours.setTextColor(Color.parseColor("#999999"));
        hours.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        left.addView(hours);

        TextView price = new TextView(mContext);
        price.setTextColor(Color.parseColor("#FC4B4B"));
        price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        price.setTypeface(Typeface.DEFAULT_BOLD);
        item.addView(price);

        return new ProductHolder(item, name, hours, price);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        final ProductBean productBean = mProducts.get(position);
        holder.name.setText(productBean.getProductName());
        // The hour count is followed by the hours suffix, and the price is prefixed with the yuan
        // sign.
        holder.hours.setText(productBean.getClassHours() + "课时");
        holder.price.setText("￥" + productBean.getProductPrice());
        // A new listener is set on each bind and captures this row's bean, so a recycled view
        // always reports the product it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLisener != null) {
                    mOnItemClickLisener.onItemClick(productBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    public interface OnItemClickLisener {

        void onItemClick(ProductBean productBean);
    }

    /**
     * The fields are the views created in onCreateViewHolder, passed in directly rather than
     * looked up by id.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final TextView hours;
        public final TextView price;

        ProductHolder(View itemView, TextView name, TextView hours, TextView price) {
            super(itemView);
            this.name = name;
            this.hours = hours;
            this.price = price;
        }
    }
}
