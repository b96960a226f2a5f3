/*
 * Implements the empty-view binding. The constructor maps the layout's views into typed fields,
 * and setEmptyViewTip stores the string, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then snapshots and clears the flags and writes the tip into the text view. The animated image is
 * only located by its id and is never bound to data.
 */
package com.dorvetro.system.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvetro.system.BR;
import com.dorvetro.system.R;
import com.opensource.svgaplayer.SVGAImageView;

public class ViewstubEmptyViewBindingImpl extends ViewstubEmptyViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The image carries no binding expression, so it is matched by view id into slot 2; the
        // root takes slot 0 and the text view slot 1, which is why mapBindings is given 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v3_class_record_empty_img, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Bit 0x1 marks a new tip and 0x2 a full invalidate. The initial all-ones value is replaced
     * with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ViewstubEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewstubEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SVGAImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the text view have their tags cleared, since the image was matched by
        // id.
        this.v3ClassRecordEmptyTxt.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.emptyViewTip == variableId) {
            // A non-String value throws ClassCastException here; null is accepted and passed
            // through to the text view.
            setEmptyViewTip((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyViewTip(@Nullable String EmptyViewTip) {
        this.mEmptyViewTip = EmptyViewTip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyViewTip);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a tip set while binding is running
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String emptyViewTip = mEmptyViewTip;

        // Example: flags are 0x1 after setEmptyViewTip and 0x2 after invalidateAll, and both fall
        // inside 0x3, so the text is rewritten in either case.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.v3ClassRecordEmptyTxt, emptyViewTip);
        }
    }
}
