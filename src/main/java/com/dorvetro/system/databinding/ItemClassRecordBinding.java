/*
 * Abstract binding for the item_class_record row layout. It exposes a RoundedImageView and five
 * TextViews and holds two bindable values: a RecordBean for the row and a ClassRecordClickHandle
 * from ClassRecordActivity. The setters are abstract, so the concrete subclass decides how each
 * value reaches the views, and the getters only return the protected fields that subclass assigns.
 * Each static inflate and bind overload passes R.layout.item_class_record to ViewDataBinding,
 * supplying DataBindingUtil's default component when none is given.
 */
package com.dorvetro.system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.RecordBean;
import com.dorvetro.system.view.activity.ClassRecordActivity.ClassRecordClickHandle;
import com.dorvetro.system.view.widget.RoundedImageView;

public abstract class ItemClassRecordBinding extends ViewDataBinding {

  @NonNull
  public final RoundedImageView v3ItemRecordImg;

  @NonNull
  public final TextView v3ItemRecordName;

  @NonNull
  public final TextView v3ItemRecordName1;

  @NonNull
  public final TextView v3ItemRecordReport;

  @NonNull
  public final TextView v3ItemRecordReview;

  @NonNull
  public final TextView v3ItemRecordTime;

  /**
   * Returned by getItemRecordData; it stays null until a subclass setter assigns it.
   */
  @Bindable
  protected RecordBean mItemRecordData;

  /**
   * Returned by getClassRecordClickHandle; it stays null until the subclass assigns it.
   */
  @Bindable
  protected ClassRecordClickHandle mClassRecordClickHandle;

  /**
   * The six views are assigned once here and are final, so a binding stays tied to the row views
   * it was built on.
   */
  protected ItemClassRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView v3ItemRecordImg, TextView v3ItemRecordName, TextView v3ItemRecordName1,
      TextView v3ItemRecordReport, TextView v3ItemRecordReview, TextView v3ItemRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.v3ItemRecordImg = v3ItemRecordImg;
    this.v3ItemRecordName = v3ItemRecordName;
    this.v3ItemRecordName1 = v3ItemRecordName1;
    this.v3ItemRecordReport = v3ItemRecordReport;
    this.v3ItemRecordReview = v3ItemRecordReview;
    this.v3ItemRecordTime = v3ItemRecordTime;
  }

  public abstract void setItemRecordData(@Nullable RecordBean itemRecordData);

  @Nullable
  public RecordBean getItemRecordData() {
    return mItemRecordData;
  }

  public abstract void setClassRecordClickHandle(
      @Nullable ClassRecordClickHandle classRecordClickHandle);

  @Nullable
  public ClassRecordClickHandle getClassRecordClickHandle() {
    return mClassRecordClickHandle;
  }

  @NonNull
  public static ItemClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as passing DataBindingUtil.getDefaultComponent() to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated row is also
    // added to it.
    return ViewDataBinding.<ItemClassRecordBinding>inflateInternal(inflater, R.layout.item_class_record, root, attachToRoot, component);
  }
  @NonNull
  public static ItemClassRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row comes back detached and without parent layout params.
    return ViewDataBinding.<ItemClassRecordBinding>inflateInternal(inflater, R.layout.item_class_record, null, false, component);
  }
  public static ItemClassRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemClassRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_class_record layout.
    return (ItemClassRecordBinding)bind(component, view, R.layout.item_class_record);
  }
}
