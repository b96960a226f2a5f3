/*
 * Writes one LessonHistoryBean into a list row. The trade name, time and number text go to three
 * TextViews, and the number's colour depends on whether tradeFlag is positive.
 * setClassHoursLessonData sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings takes and
 * clears both under the lock and rewrites all four properties when either bit is set. With no
 * data, every text becomes null and the colour falls back to the non-positive case.
 */
package com.dorvetro.system.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvetro.system.BR;
import com.dorvetro.system.R;

public class ItemClassHoursItem1BindingImpl extends ItemClassHoursItem1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so the slots hold only the root and the three
        // bound TextViews.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemClassHoursItem1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root RelativeLayout, 1 title, 2 time, 3 number text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemClassHoursItem1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the entry is not observed, so changing its contents after
        // binding shows only once it is set again or the binding is invalidated.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemClassHoursAdd.setTag(null);
        this.itemClassHoursTime.setTag(null);
        this.itemClassHoursTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than classHoursLessonData returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.classHoursLessonData == variableId) {
            setClassHoursLessonData((com.dorvetro.system.model.entity.ClassHoursBean.LessonHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; the next pass then clears the three texts.
     */
    public void setClassHoursLessonData(@Nullable com.dorvetro.system.model.entity.ClassHoursBean.LessonHistoryBean ClassHoursLessonData) {
        this.mClassHoursLessonData = ClassHoursLessonData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.classHoursLessonData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a concurrent setter are kept for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorvetro.system.model.entity.ClassHoursBean.LessonHistoryBean classHoursLessonData = mClassHoursLessonData;
        int itemClassHoursAddTextColor = 0;
        java.lang.String classHoursLessonDataTradeName = null;
        java.lang.String classHoursLessonDataTradeTime = null;
        java.lang.String classHoursLessonDataTradeNumTxt = null;
        int classHoursLessonDataTradeFlag = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves the strings null and tradeFlag at 0.
                if (classHoursLessonData != null) {
                    // read classHoursLessonData.tradeTime
                    classHoursLessonDataTradeTime = classHoursLessonData.getTradeTime();
                    // read classHoursLessonData.tradeName
                    classHoursLessonDataTradeName = classHoursLessonData.getTradeName();
                    // read classHoursLessonData.tradeNumTxt
                    classHoursLessonDataTradeNumTxt = classHoursLessonData.getTradeNumTxt();
                    // read classHoursLessonData.tradeFlag
                    classHoursLessonDataTradeFlag = classHoursLessonData.getTradeFlag();
                }


                // read (classHoursLessonData.tradeFlag) > (0)
                boolean classHoursLessonDataTradeFlagInt0 = (classHoursLessonDataTradeFlag) > (0);
            // Bits 0x8 and 0x4 record the branch taken, in the local copy only. For example,
            // tradeFlag 2 picks class_hours_add1, while 0 or -1 picks v3_item_txt, each resolved
            // through the view's context.
            if((dirtyFlags & 0x3L) != 0) {
                if(classHoursLessonDataTradeFlagInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (classHoursLessonData.tradeFlag) > (0) ? @color/class_hours_add1 : @color/v3_item_txt
                itemClassHoursAddTextColor = getColorFromResource(this.itemClassHoursAdd, (classHoursLessonDataTradeFlagInt0) ? (R.color.class_hours_add1) : (R.color.v3_item_txt));
        }
        // Text and colour are always written together, so a row reused for a new entry never keeps
        // the previous entry's colour.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassHoursAdd, classHoursLessonDataTradeNumTxt);
            this.itemClassHoursAdd.setTextColor(itemClassHoursAddTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassHoursTime, classHoursLessonDataTradeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassHoursTitle, classHoursLessonDataTradeName);
        }
    }
    /**
     * Starts all ones until the constructor's call to invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
