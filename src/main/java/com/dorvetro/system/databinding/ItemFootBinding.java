/*
 * Declares the binding for the item_foot layout, a footer with two side views, a finished text, a
 * progress bar and a loading text. A nullable Boolean isLoad selects between those states. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with R.layout.item_foot, and bind
 * wraps an existing view. The subclass implements setIsLoad and the visibility switching.
 */
package com.dorvetro.system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvetro.system.R;

public abstract class ItemFootBinding extends ViewDataBinding {
  @NonNull
  public final View itemFootFinshLeft;

  @NonNull
  public final View itemFootFinshRight;

  @NonNull
  public final TextView itemFootFinshTv;

  @NonNull
  public final ProgressBar itemFootLoadPb;

  @NonNull
  public final TextView itemFootLoadTv;

  /**
   * A Boolean object, so it can be null. The implementation unboxes null as false, which shows the
   * finished state.
   */
  @Bindable
  protected Boolean mIsLoad;

  /**
   * Views arrive already found by the subclass, in the order left view, right view, finished text,
   * progress bar, loading text.
   */
  protected ItemFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemFootFinshLeft, View itemFootFinshRight, TextView itemFootFinshTv,
      ProgressBar itemFootLoadPb, TextView itemFootLoadTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFootFinshLeft = itemFootFinshLeft;
    this.itemFootFinshRight = itemFootFinshRight;
    this.itemFootFinshTv = itemFootFinshTv;
    this.itemFootLoadPb = itemFootLoadPb;
    this.itemFootLoadTv = itemFootLoadTv;
  }

  /**
   * Implementations set a dirty bit and request a rebind, so visibility changes on the next
   * binding pass.
   */
  public abstract void setIsLoad(@Nullable Boolean isLoad);

  @Nullable
  public Boolean getIsLoad() {
    return mIsLoad;
  }

  @NonNull
  public static ItemFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // footer.
    return ViewDataBinding.<ItemFootBinding>inflateInternal(inflater, R.layout.item_foot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemFootBinding>inflateInternal(inflater, R.layout.item_foot, null, false, component);
  }

  public static ItemFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_foot.
    return (ItemFootBinding)bind(component, view, R.layout.item_foot);
  }
}
