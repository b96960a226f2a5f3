package com.dorvetro.system.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.system.model.entity.TimeMakeBean;
import com.dorvetro.system.view.adapter.ClassTimeListAdapter;

import java.util.List;

/**
 * 类描述：上课时间选择弹窗，选中一个时间后回调并关闭
 */
public class ClassTimeListPopup extends PopupWindow {

    private final ClassTimeListAdapter mAdapter;

    public ClassTimeListPopup(Context context, final SelectTime selectTime) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new ClassTimeListAdapter(context);
        mAdapter.setSelectTime(new SelectTime() {
            @Override
            public void selectTimeResult(String time) {
                dismiss();
                selectTime.selectTimeResult(time);
            }
        });
        recyclerView.setAdapter(mAdapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setData(List<TimeMakeBean> data) {
        mAdapter.addDate(data);
    }

    public interface SelectTime {

        void selectTimeResult(String time);
    }
}
