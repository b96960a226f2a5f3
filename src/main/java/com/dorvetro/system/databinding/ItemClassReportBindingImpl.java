/*
 * Fills a class-report row from a RecordBean: cover image, chapter name, English chapter name and
 * lesson time. There is no click handling. A setter marks bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings copies and clears the bits under the lock, then reads
 * the bean once and pushes its values into four views. The background image and enter text carry
 * no expressions; they are found by ID and are never updated.
 */
package com.dorvetro.system.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvetro.system.BR;
import com.dorvetro.system.R;

public class ItemClassReportBindingImpl extends ItemClassReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v3_item_class_report_bg, 5);
        sViewsWithIds.put(R.id.v3_item_class_report_enter, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemClassReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 is the root RelativeLayout, 1 to 4 are bound views, and 5 and 6
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemClassReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order. For example, bindings[4] is the chinaname text and
        // bindings[2] the title text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.dorvetro.system.view.widget.LeftRoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views found through layout tags have those tags cleared; slots 5 and 6 were found
        // by ID and are left alone.
        this.v3ItemClassReportChinaname.setTag(null);
        this.v3ItemClassReportImg.setTag(null);
        this.v3ItemClassReportTime.setTag(null);
        this.v3ItemClassReportTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set only by full invalidation. Assigning it discards the initial
                // all-ones value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, since this layout declares only one variable.
        if (BR.itemClassReportData == variableId) {
            setItemClassReportData((com.dorvetro.system.model.entity.RecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClassReportData(@Nullable com.dorvetro.system.model.entity.RecordBean ItemClassReportData) {
        // Only the dirty bit is set under the lock; the field itself is written before the lock is
        // taken.
        this.mItemClassReportData = ItemClassReportData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClassReportData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the same lock means a setter racing with this pass
            // schedules another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String itemClassReportDataLessonTime = null;
        java.lang.String itemClassReportDataChapterCoverImgUrl = null;
        com.dorvetro.system.model.entity.RecordBean itemClassReportData = mItemClassReportData;
        java.lang.String itemClassReportDataChapterName = null;
        java.lang.String itemClassReportDataChapterEnglishName = null;

        // Mask 0x3 covers both defined bits, so any pending change reads the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all four values null, which blanks the texts and hands null
                // to loadImage.
                if (itemClassReportData != null) {
                    // read ItemClassReportData.lessonTime
                    itemClassReportDataLessonTime = itemClassReportData.getLessonTime();
                    // read ItemClassReportData.chapterCoverImgUrl
                    itemClassReportDataChapterCoverImgUrl = itemClassReportData.getChapterCoverImgUrl();
                    // read ItemClassReportData.chapterName
                    itemClassReportDataChapterName = itemClassReportData.getChapterName();
                    // read ItemClassReportData.chapterEnglishName
                    itemClassReportDataChapterEnglishName = itemClassReportData.getChapterEnglishName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The chapter name goes to the chinaname view, while the English name goes to the
            // title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.v3ItemClassReportChinaname, itemClassReportDataChapterName);
            com.dorvetro.system.util.BindingHelper.loadImage(this.v3ItemClassReportImg, itemClassReportDataChapterCoverImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.v3ItemClassReportTime, itemClassReportDataLessonTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.v3ItemClassReportTitle, itemClassReportDataChapterEnglishName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemClassReportData
        flag 1 (0x2L): null
    flag mapping end*/
}
