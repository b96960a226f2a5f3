/*
 * Binds one row of a level-explanation list from a LevelExplainBean to a divider, an icon and two
 * text views, choosing the content by the bean's position. Setting the bean or calling
 * invalidateAll sets a dirty bit and requests a rebind. The framework later runs executeBindings,
 * which snapshots and clears the bits, derives visibilities and texts from the position, and
 * pushes them to the views. Position 0 is a header row with fixed labels and an invisible icon,
 * and positions of 11 or more make the divider and second text invisible.
 */
package com.dorvetro.system.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvetro.system.BR;
import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.LevelExplainBean;
import com.dorvetro.system.util.BindingHelper;

public class ItemLevelExplainBindingImpl extends ItemLevelExplainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout mboundView0;

    /**
     * Bit 0x1 means the bean changed and 0x2 means a full invalidate. The all-bits start value
     * keeps the binding pending until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;


    public ItemLevelExplainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLevelExplainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills 5 slots: 0 is the root layout, 1 the icon, 2 and 3 the two text views,
        // and 4 the divider. These casts throw if the layout's view types change.
        super(bindingComponent, root, 0,
            (View) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.itemLevelExplainDivide.setTag(null);
        this.itemLevelExplainImg.setTag(null);
        this.itemLevelExplainTxt.setTag(null);
        this.itemLevelExplainTxt1.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assigned rather than OR-ed, so earlier bits are dropped; 0x2 alone still
                // falls inside the 0x3 mask that refreshes every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.itemLevelExplainData == variableId) {
            setItemLevelExplainData((LevelExplainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemLevelExplainData(LevelExplainBean ItemLevelExplainData) {
        // A null bean is accepted and renders as the header row, because the position then stays
        // at its default of 0 and imgResId stays null.
        this.mItemLevelExplainData = ItemLevelExplainData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemLevelExplainData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter running during this pass marks
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LevelExplainBean itemLevelExplainData = mItemLevelExplainData;
        int itemLevelExplainDataPostion = 0;
        String itemLevelExplainDataImgResId = null;
        boolean itemLevelExplainDataPostionIsZero = false;
        int lastItemVisibility = 0;
        int imgVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (itemLevelExplainData != null) {
                    // read itemLevelExplainData.postion
                    itemLevelExplainDataPostion = itemLevelExplainData.getPostion();
                    // read itemLevelExplainData.imgResId
                    itemLevelExplainDataImgResId = itemLevelExplainData.getImgResId();
                }
            boolean itemLevelExplainDataPostionBelowEleven = 11 > itemLevelExplainDataPostion;
            boolean itemLevelExplainDataPostionAboveZero = itemLevelExplainDataPostion > 0;
            itemLevelExplainDataPostionIsZero = itemLevelExplainDataPostion == 0;
        // These extra bits only steer the code below. Any non-zero position sets 0x4 and 0x10,
        // which gate reading the bean's label and formatting the remaining-class text.
        if((dirtyFlags & 0x3L) != 0) {
            if(itemLevelExplainDataPostionBelowEleven) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemLevelExplainDataPostionAboveZero) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemLevelExplainDataPostionIsZero) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
            // Example: position 3 makes the divider, second text and icon VISIBLE, position 11
            // makes the divider and second text INVISIBLE, and position 0 makes the icon
            // INVISIBLE.
            lastItemVisibility = itemLevelExplainDataPostionBelowEleven ? View.VISIBLE : View.INVISIBLE;
            imgVisibility = itemLevelExplainDataPostionAboveZero ? View.VISIBLE : View.INVISIBLE;
        }

        // remaining classes for the level, six per step
        String finishClassText = ((dirtyFlags & 0x10L) != 0)
                ? itemLevelExplainTxt1.getResources().getString(R.string.item_level_explain_finshclass, (11 - itemLevelExplainDataPostion) * 6)
                : null;
        String itemLevelExplainDataTextResId = ((dirtyFlags & 0x4L) != 0) && itemLevelExplainData != null
                ? itemLevelExplainData.getTextResId()
                : null;

        String txt1Text = null;
        String txtText = null;
        // For position 3 the second text is item_level_explain_finshclass formatted with (11 - 3)
        // * 6 = 48, and for position 11 it is formatted with 0. Position 0 uses the two fixed
        // escaped strings instead.
        if ((dirtyFlags & 0x3L) != 0) {
            // the first row is the header
            txt1Text = itemLevelExplainDataPostionIsZero ? "\u664b\u7ea7\u76ee\u6807" : finishClassText;
            txtText = itemLevelExplainDataPostionIsZero ? "\u6bb5\u4f4d\u540d\u79f0" : itemLevelExplainDataTextResId;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemLevelExplainDivide.setVisibility(lastItemVisibility);
            BindingHelper.loadImageRes(this.itemLevelExplainImg, itemLevelExplainDataImgResId);
            this.itemLevelExplainImg.setVisibility(imgVisibility);
            TextViewBindingAdapter.setText(this.itemLevelExplainTxt, txtText);
            TextViewBindingAdapter.setText(this.itemLevelExplainTxt1, txt1Text);
            this.itemLevelExplainTxt1.setVisibility(lastItemVisibility);
        }
    }
}
