/*
 * Abstract binding for the activity_my_class_hours layout. It holds the layout's views as final
 * fields, a bindable ClassHoursBean variable, and static inflate and bind factories.
 * ActivityMyClassHoursBindingImpl supplies setClassHoursBean. The factories pass the layout id to
 * ViewDataBinding.inflateInternal or bind, which reaches the tag check in DataBinderMapperImpl.
 * The overloads that are not deprecated pass DataBindingUtil's default component.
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
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetro.system.R;
import com.dorvetro.system.model.entity.ClassHoursBean;

public abstract class ActivityMyClassHoursBinding extends ViewDataBinding {
  /**
   * The stub is wrapped in a ViewStubProxy; its inflated view and binding are reachable through
   * the proxy only once the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy myClassHoursViewstub;

  @NonNull
  public final ImageView v3BgMyClassHours;

  /**
   * The included toolbar layout is exposed as its own binding object rather than as a plain view.
   */
  @NonNull
  public final IncludeToolsBarBinding v3MyClassHoursBar;

  @NonNull
  public final ImageView v3MyClassHoursIv;

  @NonNull
  public final TextView v3MyClassHoursNum;

  @NonNull
  public final RecyclerView v3MyClassHoursRv;

  @NonNull
  public final TextView v3MyClassHoursTime;

  /**
   * Read by getClassHoursBean; its BR id is classHoursBean (5).
   */
  @Bindable
  protected ClassHoursBean mClassHoursBean;

  /**
   * _localFieldCount is handed straight to ViewDataBinding along with the component and root view.
   */
  protected ActivityMyClassHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy myClassHoursViewstub, ImageView v3BgMyClassHours,
      IncludeToolsBarBinding v3MyClassHoursBar, ImageView v3MyClassHoursIv,
      TextView v3MyClassHoursNum, RecyclerView v3MyClassHoursRv, TextView v3MyClassHoursTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myClassHoursViewstub = myClassHoursViewstub;
    this.v3BgMyClassHours = v3BgMyClassHours;
    this.v3MyClassHoursBar = v3MyClassHoursBar;
    // Links the included toolbar binding to this one as its container. It reads the field just
    // assigned, so it must follow that assignment.
    setContainedBinding(this.v3MyClassHoursBar);
    this.v3MyClassHoursIv = v3MyClassHoursIv;
    this.v3MyClassHoursNum = v3MyClassHoursNum;
    this.v3MyClassHoursRv = v3MyClassHoursRv;
    this.v3MyClassHoursTime = v3MyClassHoursTime;
  }

  public abstract void setClassHoursBean(@Nullable ClassHoursBean classHoursBean);

  @Nullable
  public ClassHoursBean getClassHoursBean() {
    return mClassHoursBean;
  }

  @NonNull
  public static ActivityMyClassHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the view is attached to root follows attachToRoot; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMyClassHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyClassHoursBinding>inflateInternal(inflater, R.layout.activity_my_class_hours, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityMyClassHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMyClassHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<ActivityMyClassHoursBinding>inflateInternal(inflater, R.layout.activity_my_class_hours, null, false, component);
  }
  public static ActivityMyClassHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMyClassHoursBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_my_class_hours. A wrong tag makes
    // DataBinderMapperImpl throw before the cast is reached.
    return (ActivityMyClassHoursBinding)bind(component, view, R.layout.activity_my_class_hours);
  }
}
