/*
 * Shows selectable time slots as RadioButtons built in code, with at most one checked at a time
 * through selectItem. A click on an enabled slot stores its position, redraws all rows so the old
 * one unchecks, and passes the slot's time to the SelectTime callback, which must be set with
 * setSelectTime before the first click. Slots whose select flag is not 1 are drawn disabled.
 */
package com.dorvetro.system.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.TimeMakeBean;
import com.dorvetro.system.util.ScreenUtils;
import com.dorvetro.system.view.widget.ClassTimeListPopup;

import java.util.ArrayList;
import java.util.List;

public class ClassTimeListAdapter extends RecyclerView.Adapter<ClassTimeListAdapter.TimerHolder> {

    private final Context mContext;
    private List<TimeMakeBean> timeData = new ArrayList<>();
    /**
     * Margin and item size in pixels, converted once from 4dp, 80dp and 28dp.
     */
    private final int dif;
    private final int itemWith;
    private final int itemHeight;
    private ClassTimeListPopup.SelectTime selectTime;
    /**
     * Position of the checked slot, or -1 for none.
     */
    private int selectItem=-1;

    public ClassTimeListAdapter(Context context){
        mContext = context;
        dif = ScreenUtils.dip2px(mContext,4);
        itemWith = ScreenUtils.dip2px(mContext,80);
        itemHeight = ScreenUtils.dip2px(mContext,28);
    }

    /**
     * Replaces the slots and clears the selection, since old positions need not match the new
     * list.
     */
    public void addDate(List<TimeMakeBean> data){
        timeData.clear();
        timeData.addAll(data);
        selectItem=-1;
        notifyDataSetChanged();
    }

    public void setSelectTime(ClassTimeListPopup.SelectTime selectTime){
        this.selectTime=selectTime;
    }

    @Override
    public TimerHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // No layout file is used: the button is sized and styled here, and the empty
        // StateListDrawable leaves no radio circle, so only the background shows the state.
        RadioButton radioButton = new RadioButton(mContext);
        radioButton.setTextSize(9);
        radioButton.setTextColor(mContext.getResources().getColor(R.color.v3_popup_time));
        radioButton.setButtonDrawable(new StateListDrawable());
        radioButton.setBackgroundResource(R.drawable.v3_bg_time_select);
        radioButton.setGravity(Gravity.CENTER);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWith, itemHeight);
        layoutParams.setMargins(dif,dif,dif,dif);
        radioButton.setLayoutParams(layoutParams);
        // Keeps the text white while checked and the time colour otherwise, including when
        // setChecked runs during binding.
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    radioButton.setTextColor(Color.WHITE);
                } else {
                    radioButton.setTextColor(mContext.getResources().getColor(R.color.v3_popup_time));
                }
            }
        });
        return new TimerHolder(radioButton,viewType);
    }

    @Override
    public void onBindViewHolder(TimerHolder holder, int position) {
        // The checked state comes only from selectItem, so a recycled button never keeps an old
        // check.
        holder.selectTime.setText(timeData.get(position).getTime());
        holder.selectTime.setTag(position);
        if (position!=selectItem){
            holder.selectTime.setChecked(false);
        } else {
            holder.selectTime.setChecked(true);
        }
        // Disabled slots override colour and background after the check is set; enabled ones
        // restore the normal colour only when unchecked, because the checked listener already made
        // checked text white.
        if (timeData.get(position).getTimeIsSelect()!=1){
            holder.selectTime.setEnabled(false);
            holder.selectTime.setTextColor(Color.parseColor("#7EE3E3E3"));
            holder.selectTime.setBackgroundResource(R.drawable.v3_bg_time_unselect1);
        } else {
            holder.selectTime.setEnabled(true);
            if (!holder.selectTime.isChecked()) {
                holder.selectTime.setTextColor(mContext.getResources().getColor(R.color.v3_popup_time));
            }
            holder.selectTime.setBackgroundResource(R.drawable.v3_bg_time_select);
        }
        // Clicking the slot already selected does nothing; otherwise the full redraw unchecks the
        // previous button before the callback receives the new time.
        holder.selectTime.setOnClickListener(v->{
            if (selectItem!=position){
                selectItem=position;
                notifyDataSetChanged();
                selectTime.selectTimeResult(timeData.get(position).getTime());
            }
        });
    }

    @Override
    public int getItemCount() {
        return timeData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The item view is the RadioButton itself, so it is cast directly.
     */
    static class TimerHolder extends RecyclerView.ViewHolder {

        public final RadioButton selectTime;

        public TimerHolder(View v,int viewType){
            super(v);
            selectTime = (RadioButton) v;

        }
    }


}
