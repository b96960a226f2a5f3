/*
 * Switches the list footer between a loading state and a finished state from the isLoad value.
 * setIsLoad stores the value, sets bit 0x1 under the lock and requests a rebind, and invalidateAll
 * sets 0x2. executeBindings copies and clears the bits, unboxes isLoad, and computes three
 * visibility values. It applies one value to the two side views, one to the finished text, and one
 * to the progress bar and loading text.
 */
package com.dorvetro.system.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvetro.system.BR;

public class ItemFootBindingImpl extends ItemFootBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemFootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 root, 1 progress bar, 2 loading text, 3 finished text, 4 left
        // view, 5 right view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemFootFinshLeft.setTag(null);
        this.itemFootFinshRight.setTag(null);
        this.itemFootFinshTv.setTag(null);
        this.itemFootLoadPb.setTag(null);
        this.itemFootLoadTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial all-ones value, so the next pass refreshes
                // all five views.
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
        // Returns false for any id other than isLoad.
        if (BR.isLoad == variableId) {
            setIsLoad((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoad(@Nullable java.lang.Boolean IsLoad) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mIsLoad = IsLoad;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoad);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoad = mIsLoad;
        boolean isLoadBoolean = false;
        int isLoadItemFootFinshTvAndroidViewViewINVISIBLEItemFootFinshTvAndroidViewViewVISIBLE = 0;
        int isLoadItemFootLoadTvAndroidViewViewVISIBLEItemFootLoadTvAndroidViewViewGONE = 0;
        int isLoadItemFootFinshLeftAndroidViewViewGONEItemFootFinshLeftAndroidViewViewVISIBLE = 0;

        // Mask 0x3 covers both bits, so a new value or a full invalidation recomputes every
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(IsLoad)
                isLoadBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoad);
            if((dirtyFlags & 0x3L) != 0) {
                if(isLoadBoolean) {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L | 0x40L;
                }
            }

            // read IsLoad ? View.INVISIBLE : View.VISIBLE
            isLoadItemFootFinshTvAndroidViewViewINVISIBLEItemFootFinshTvAndroidViewViewVISIBLE = ((isLoadBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // read IsLoad ? View.VISIBLE : View.GONE
            isLoadItemFootLoadTvAndroidViewViewVISIBLEItemFootLoadTvAndroidViewViewGONE = ((isLoadBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read IsLoad ? View.GONE : View.VISIBLE
            isLoadItemFootFinshLeftAndroidViewViewGONEItemFootFinshLeftAndroidViewViewVISIBLE = ((isLoadBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemFootFinshLeft.setVisibility(isLoadItemFootFinshLeftAndroidViewViewGONEItemFootFinshLeftAndroidViewViewVISIBLE);
            // The right view reuses the left view's value, so the two always share one visibility.
            this.itemFootFinshRight.setVisibility(isLoadItemFootFinshLeftAndroidViewViewGONEItemFootFinshLeftAndroidViewViewVISIBLE);
            this.itemFootFinshTv.setVisibility(isLoadItemFootFinshTvAndroidViewViewINVISIBLEItemFootFinshTvAndroidViewViewVISIBLE);
            this.itemFootLoadPb.setVisibility(isLoadItemFootLoadTvAndroidViewViewVISIBLEItemFootLoadTvAndroidViewViewGONE);
            this.itemFootLoadTv.setVisibility(isLoadItemFootLoadTvAndroidViewViewVISIBLEItemFootLoadTvAndroidViewViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsLoad
        flag 1 (0x2L): null
    flag mapping end*/
}
