/*
 * Abstract binding for the item_class_hours_item1 row layout. It exposes three TextViews and holds
 * the LessonHistoryBean bound to the row. Every static inflate and bind overload goes to
 * ViewDataBinding with R.layout.item_class_hours_item1, using DataBindingUtil's default component
 * when none is passed.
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
import com.dorvetro.system.model.entity.ClassHoursBean.LessonHistoryBean;

public abstract class ItemClassHoursItem1Binding extends ViewDataBinding {

  @NonNull
  public final TextView itemClassHoursAdd;

  @NonNull
  public final TextView itemClassHoursTime;

  @NonNull
  public final TextView itemClassHoursTitle;

  /**
   * Holds the entry last given to setClassHoursLessonData; the getter returns it unchanged, null
   * included.
   */
  @Bindable
  protected LessonHistoryBean mClassHoursLessonData;

  /**
   * The three views arrive in the order add, time, title, which matches binding slots 3, 2 and 1
   * in the concrete class.
   */
  protected ItemClassHoursItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemClassHoursAdd, TextView itemClassHoursTime, TextView itemClassHoursTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClassHoursAdd = itemClassHoursAdd;
    this.itemClassHoursTime = itemClassHoursTime;
    this.itemClassHoursTitle = itemClassHoursTitle;
  }

  /**
   * ItemClassHoursItem1BindingImpl stores the entry, sets its dirty bit and requests a rebind.
   */
  public abstract void setClassHoursLessonData(@Nullable LessonHistoryBean classHoursLessonData);

  @Nullable
  public LessonHistoryBean getClassHoursLessonData() {
    return mClassHoursLessonData;
  }

  @NonNull
  public static ItemClassHoursItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemClassHoursItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassHoursItem1Binding>inflateInternal(inflater, R.layout.item_class_hours_item1, root, attachToRoot, component);
  }
  @NonNull
  public static ItemClassHoursItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemClassHoursItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied, and the caller attaches the
    // root itself.
    return ViewDataBinding.<ItemClassHoursItem1Binding>inflateInternal(inflater, R.layout.item_class_hours_item1, null, false, component);
  }
  public static ItemClassHoursItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemClassHoursItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_class_hours_item1 layout.
    return (ItemClassHoursItem1Binding)bind(component, view, R.layout.item_class_hours_item1);
  }
}
