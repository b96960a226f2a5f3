/*
 * Declares the binding for the item_level_explain layout: a divider view, an image and two text
 * views, plus the bound LevelExplainBean. The inflate overloads all call
 * ViewDataBinding.inflateInternal with R.layout.item_level_explain, and bind wraps a view that is
 * already inflated. A subclass supplies setItemLevelExplainData and the code that copies the bean
 * into the views.
 */
package com.dorvetro.system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.LevelExplainBean;

public abstract class ItemLevelExplainBinding extends ViewDataBinding {
  @NonNull
  public final View itemLevelExplainDivide;

  @NonNull
  public final ImageView itemLevelExplainImg;

  @NonNull
  public final TextView itemLevelExplainTxt;

  @NonNull
  public final TextView itemLevelExplainTxt1;

  @Bindable
  protected LevelExplainBean mItemLevelExplainData;

  /**
   * Views arrive in the order divider, image, first text, second text. _localFieldCount is how
   * many observable fields the binding watches.
   */
  protected ItemLevelExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemLevelExplainDivide, ImageView itemLevelExplainImg, TextView itemLevelExplainTxt,
      TextView itemLevelExplainTxt1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLevelExplainDivide = itemLevelExplainDivide;
    this.itemLevelExplainImg = itemLevelExplainImg;
    this.itemLevelExplainTxt = itemLevelExplainTxt;
    this.itemLevelExplainTxt1 = itemLevelExplainTxt1;
  }

  /**
   * Implementations store the bean and schedule a rebind instead of updating views directly.
   */
  public abstract void setItemLevelExplainData(@Nullable LevelExplainBean itemLevelExplainData);

  @Nullable
  public LevelExplainBean getItemLevelExplainData() {
    return mItemLevelExplainData;
  }

  @NonNull
  public static ItemLevelExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevelExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemLevelExplainBinding>inflateInternal(inflater, R.layout.item_level_explain, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLevelExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLevelExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemLevelExplainBinding>inflateInternal(inflater, R.layout.item_level_explain, null, false, component);
  }

  public static ItemLevelExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLevelExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_level_explain.
    return (ItemLevelExplainBinding)bind(component, view, R.layout.item_level_explain);
  }
}
