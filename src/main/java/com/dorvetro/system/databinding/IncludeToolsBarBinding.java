/*
 * Abstract binding for the include_tools_bar layout. It exposes the back-button container and the
 * title TextView and keeps the bindable title string. Each static inflate and bind overload goes
 * to ViewDataBinding with R.layout.include_tools_bar, filling in DataBindingUtil's default
 * component when none is given.
 */
package com.dorvetro.system.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvetro.system.R;

/**
 * 自定义ToolBar
 */
public abstract class IncludeToolsBarBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout v3BarGoback;

  @NonNull
  public final TextView v3BarTitle;

  /**
   * Assigned by the concrete setTitleName; getTitleName returns it as stored, including null.
   */
  @Bindable
  protected String mTitleName;

  protected IncludeToolsBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout v3BarGoback, TextView v3BarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.v3BarGoback = v3BarGoback;
    this.v3BarTitle = v3BarTitle;
  }

  /**
   * IncludeToolsBarBindingImpl stores the value, sets its dirty bit and requests the rebind that
   * writes the title text.
   */
  public abstract void setTitleName(@Nullable String titleName);

  @Nullable
  public String getTitleName() {
    return mTitleName;
  }

  @NonNull
  public static IncludeToolsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static IncludeToolsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeToolsBarBinding>inflateInternal(inflater, R.layout.include_tools_bar, root, attachToRoot, component);
  }
  @NonNull
  public static IncludeToolsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static IncludeToolsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root comes back detached, and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<IncludeToolsBarBinding>inflateInternal(inflater, R.layout.include_tools_bar, null, false, component);
  }
  public static IncludeToolsBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static IncludeToolsBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an include_tools_bar layout for this cast to hold.
    return (IncludeToolsBarBinding)bind(component, view, R.layout.include_tools_bar);
  }
}
