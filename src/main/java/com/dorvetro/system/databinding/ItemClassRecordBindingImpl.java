/*
 * Fills one class-record row from a RecordBean and sends its two button clicks to a
 * ClassRecordClickHandle. Each setter stores its value, sets a bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings later copies and clears those bits, then updates
 * only the views whose inputs changed. The report button is hidden when the record has no video
 * URL. A report click passes that URL to the handler, and a review click passes the after-file
 * path and chapter ID. Both click listeners are built once in the constructor and attached only
 * when the whole binding is invalidated.
 */
package com.dorvetro.system.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvetro.system.BR;
import com.dorvetro.system.generated.callback.OnClickListener;

public class ItemClassRecordBindingImpl extends ItemClassRecordBinding implements com.dorvetro.system.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null: there are no included layouts and no views found by ID alone,
     * so mapBindings fills all seven slots from views that carry binding expressions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 serves the report button and mCallback2 the review button; both forward to
     * _internalCallbackOnClick with their own source id.
     */
    private final View.OnClickListener mCallback2;

    public ItemClassRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: index 0 is the root ConstraintLayout and 1 to 6 are the row's
        // child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemClassRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. The slot order does not follow field order: for example,
        // bindings[1] is the time text and bindings[2] the image.
        super(bindingComponent, root, 0
            , (com.dorvetro.system.view.widget.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find each view, so later setTag calls on
        // these views do not clash with binding lookup.
        this.mboundView0.setTag(null);
        this.v3ItemRecordImg.setTag(null);
        this.v3ItemRecordName.setTag(null);
        this.v3ItemRecordName1.setTag(null);
        this.v3ItemRecordReport.setTag(null);
        this.v3ItemRecordReview.setTag(null);
        this.v3ItemRecordTime.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after both listeners exist, so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x4 alone. 0x4 matches
                // both the data test (mask 0x5) and the listener test (mask 0x4), so the next pass
                // refreshes every view.
                mDirtyFlags = 0x4L;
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
        // Returns false for a variable id this layout does not declare, so callers can tell that
        // the value was not taken.
        if (BR.itemRecordData == variableId) {
            setItemRecordData((com.dorvetro.system.model.entity.RecordBean) variable);
        }
        else if (BR.classRecordClickHandle == variableId) {
            setClassRecordClickHandle((com.dorvetro.system.view.activity.ClassRecordActivity.ClassRecordClickHandle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemRecordData(@Nullable com.dorvetro.system.model.entity.RecordBean ItemRecordData) {
        // The field is written outside the lock. Only the dirty bit is guarded, and
        // executeBindings reads the field after taking the bits.
        this.mItemRecordData = ItemRecordData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemRecordData);
        super.requestRebind();
    }
    @Override
    public void setClassRecordClickHandle(@Nullable com.dorvetro.system.view.activity.ClassRecordActivity.ClassRecordClickHandle ClassRecordClickHandle) {
        // Only bit 0x2 is set, and no view reads the handler directly. The listeners fetch
        // mClassRecordClickHandle at click time, so a new handler takes effect without a rebind of
        // any view.
        this.mClassRecordClickHandle = ClassRecordClickHandle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.classRecordClickHandle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter call made during this pass
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRecordDataChapterCoverImgUrl = null;
        com.dorvetro.system.model.entity.RecordBean itemRecordData = mItemRecordData;
        com.dorvetro.system.view.activity.ClassRecordActivity.ClassRecordClickHandle classRecordClickHandle = mClassRecordClickHandle;
        boolean textUtilsIsEmptyItemRecordDataChapterVideoUrl = false;
        java.lang.String itemRecordDataChapterName = null;
        java.lang.String itemRecordDataLessonTime = null;
        java.lang.String itemRecordDataChapterVideoUrl = null;
        java.lang.String itemRecordDataChapterEnglishName = null;

        // Mask 0x5 means the bean changed (0x1) or everything was invalidated (0x4). A
        // handler-only change (0x2) skips reading the bean.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves every string null. TextUtils.isEmpty(null) is true, so the
                // report button then becomes GONE.
                if (itemRecordData != null) {
                    // read ItemRecordData.chapterName
                    itemRecordDataChapterName = itemRecordData.getChapterName();
                    // read ItemRecordData.lessonTime
                    itemRecordDataLessonTime = itemRecordData.getLessonTime();
                    // read ItemRecordData.chapterVideoUrl
                    itemRecordDataChapterVideoUrl = itemRecordData.getChapterVideoUrl();
                    // read ItemRecordData.chapterCoverImgUrl
                    itemRecordDataChapterCoverImgUrl = itemRecordData.getChapterCoverImgUrl();
                    // read ItemRecordData.chapterEnglishName
                    itemRecordDataChapterEnglishName = itemRecordData.getChapterEnglishName();
                }


                // read TextUtils.isEmpty(ItemRecordData.chapterVideoUrl)
                textUtilsIsEmptyItemRecordDataChapterVideoUrl = android.text.TextUtils.isEmpty(itemRecordDataChapterVideoUrl);
            if((dirtyFlags & 0x5L) != 0) {
                if(textUtilsIsEmptyItemRecordDataChapterVideoUrl) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: chapterVideoUrl "" gives GONE for the report button, and any non-empty URL
            // gives VISIBLE. Text views receive null as-is when the bean is null.
            com.dorvetro.system.util.BindingHelper.loadImage(this.v3ItemRecordImg, itemRecordDataChapterCoverImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.v3ItemRecordName, itemRecordDataChapterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.v3ItemRecordName1, itemRecordDataChapterEnglishName);
            this.v3ItemRecordReport.setVisibility(textUtilsIsEmptyItemRecordDataChapterVideoUrl ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.v3ItemRecordTime, itemRecordDataLessonTime);
        }
        // Listeners are attached only on full invalidation (0x4). Setting the bean alone (0x1)
        // leaves the existing listeners in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.v3ItemRecordReport.setOnClickListener(mCallback1);
            this.v3ItemRecordReview.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals, so the null checks and the call use the same
        // objects even if a setter runs in between.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemRecordData
                com.dorvetro.system.model.entity.RecordBean itemRecordData = mItemRecordData;
                // classRecordClickHandle
                com.dorvetro.system.view.activity.ClassRecordActivity.ClassRecordClickHandle classRecordClickHandle = mClassRecordClickHandle;
                // classRecordClickHandle != null
                boolean classRecordClickHandleJavaLangObjectNull = false;
                // itemRecordData != null
                boolean itemRecordDataJavaLangObjectNull = false;

                classRecordClickHandleJavaLangObjectNull = (classRecordClickHandle) != (null);
                itemRecordDataJavaLangObjectNull = (itemRecordData) != (null);
                if (classRecordClickHandleJavaLangObjectNull) {
                    if (itemRecordDataJavaLangObjectNull) {

                        // Nothing happens when either the handler or the bean is null. The URL
                        // passed may itself be empty, although the button is GONE in that case.
                        classRecordClickHandle.onClassVideoCallBack(itemRecordData.getChapterVideoUrl());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemRecordData
                com.dorvetro.system.model.entity.RecordBean itemRecordData = mItemRecordData;
                // classRecordClickHandle
                com.dorvetro.system.view.activity.ClassRecordActivity.ClassRecordClickHandle classRecordClickHandle = mClassRecordClickHandle;
                // classRecordClickHandle != null
                boolean classRecordClickHandleJavaLangObjectNull = false;
                // itemRecordData != null
                boolean itemRecordDataJavaLangObjectNull = false;

                classRecordClickHandleJavaLangObjectNull = (classRecordClickHandle) != (null);
                itemRecordDataJavaLangObjectNull = (itemRecordData) != (null);
                if (classRecordClickHandleJavaLangObjectNull) {
                    if (itemRecordDataJavaLangObjectNull) {

                        // The review click works whatever the video URL is, because the review
                        // button's visibility is never changed here.
                        classRecordClickHandle.onClassReviewCallBack(itemRecordData.getAfterFilePath(), itemRecordData.getChapterID());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemRecordData
        flag 1 (0x2L): classRecordClickHandle
        flag 2 (0x4L): null
        flag 3 (0x8L): !TextUtils.isEmpty(itemRecordData.chapterVideoUrl)
        flag 4 (0x10L): TextUtils.isEmpty(itemRecordData.chapterVideoUrl)
    flag mapping end*/
}
