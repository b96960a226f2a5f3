/*
 * Declares the binding for the item_class_report layout: it holds the row's six views as public
 * final fields, the bound RecordBean, and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_class_report, and bind wraps a view that is
 * already inflated. The subclass supplies the setter and decides how the views are refreshed from
 * the bean.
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
import com.dorvetro.system.model.entity.RecordBean;
import com.dorvetro.system.view.widget.LeftRoundImageView;

public abstract class ItemClassReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView v3ItemClassReportBg;

  @NonNull
  public final TextView v3ItemClassReportChinaname;

  @NonNull
  public final TextView v3ItemClassReportEnter;

  @NonNull
  public final LeftRoundImageView v3ItemClassReportImg;

  @NonNull
  public final TextView v3ItemClassReportTime;

  @NonNull
  public final TextView v3ItemClassReportTitle;

  @Bindable
  protected RecordBean mItemClassReportData;

  /**
   * Receives the views already found by the subclass. _localFieldCount is the number of observable
   * fields the binding watches.
   */
  protected ItemClassReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView v3ItemClassReportBg, TextView v3ItemClassReportChinaname,
      TextView v3ItemClassReportEnter, LeftRoundImageView v3ItemClassReportImg,
      TextView v3ItemClassReportTime, TextView v3ItemClassReportTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.v3ItemClassReportBg = v3ItemClassReportBg;
    this.v3ItemClassReportChinaname = v3ItemClassReportChinaname;
    this.v3ItemClassReportEnter = v3ItemClassReportEnter;
    this.v3ItemClassReportImg = v3ItemClassReportImg;
    this.v3ItemClassReportTime = v3ItemClassReportTime;
    this.v3ItemClassReportTitle = v3ItemClassReportTitle;
  }

  /**
   * Implementations mark the data as dirty and request a rebind, so the views update on the next
   * binding pass rather than at once.
   */
  public abstract void setItemClassReportData(@Nullable RecordBean itemClassReportData);

  @Nullable
  public RecordBean getItemClassReportData() {
    return mItemClassReportData;
  }

  @NonNull
  public static ItemClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, if one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemClassReportBinding>inflateInternal(inflater, R.layout.item_class_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemClassReportBinding>inflateInternal(inflater, R.layout.item_class_report, null, false, component);
  }

  public static ItemClassReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_class_report.
    return (ItemClassReportBinding)bind(component, view, R.layout.item_class_report);
  }
}
