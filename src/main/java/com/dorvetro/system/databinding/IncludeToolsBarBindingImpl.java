/*
 * Applies the tool bar's title to its TextView and wires up the back button. Bit 0x1 in
 * mDirtyFlags marks a new title and bit 0x2 marks a full invalidation. executeBindings sets the
 * text on either bit but attaches the click listener only on 0x2, which the constructor's call to
 * invalidateAll sets. A click reaches _internalCallbackOnClick, which gets the AppManager instance
 * and calls finishActivity on it when it is non-null.
 */
package com.dorvetro.system.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvetro.system.BR;

/**
 * 自定义ToolBar
 */
public class IncludeToolsBarBindingImpl extends IncludeToolsBarBinding implements com.dorvetro.system.generated.callback.OnClickListener.Listener {

  /**
   * No included layouts and no extra id-only views are mapped for this layout.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Built once in the constructor and reused; source id 1 identifies it to
   * _internalCallbackOnClick.
   */
  private final android.view.View.OnClickListener mCallback3;

  public IncludeToolsBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 root FrameLayout, 1 title, 2 back button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeToolsBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields, so onFieldChange has nothing to watch and always returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.v3BarGoback.setTag(null);
    this.v3BarTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.dorvetro.system.generated.callback.OnClickListener(this, 1);
    // Must come after mCallback3 is built, because the full pass it requests attaches that
    // listener.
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
    if (BR.titleName == variableId) {
      setTitleName((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * A null title is passed on to setText as it is.
   */
  public void setTitleName(@Nullable String TitleName) {
    this.mTitleName = TitleName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleName);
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleName = mTitleName;
    // Only a full pass attaches the listener; a title change on its own skips this step.
    if ((dirtyFlags & 0x2L) != 0) {
      this.v3BarGoback.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.v3BarTitle, titleName);
    }
  }
  // back button: close the current activity
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dorvetro.system.app.AppManager goBackViewOnClickFinish = null;
        boolean goBackViewOnClickFinishJavaLangObjectNull = false;


        goBackViewOnClickFinish = com.dorvetro.system.app.AppManager.getAppManager();


        // If getAppManager returns null, the click does nothing.
        goBackViewOnClickFinishJavaLangObjectNull = (goBackViewOnClickFinish) != (null);
        if(goBackViewOnClickFinishJavaLangObjectNull) {
                    goBackViewOnClickFinish.finishActivity();
        }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
