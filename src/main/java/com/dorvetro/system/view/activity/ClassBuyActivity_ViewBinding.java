/*
 * Binds ClassBuyActivity's package list, lesson-count text and back icon by layout id, using the
 * window's decor view as the default search root, and unbind clears them. Each lookup fails if the
 * id is missing under the root or its view has another type. unbind drops target first, so a
 * second call throws IllegalStateException.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;

public class ClassBuyActivity_ViewBinding implements Unbinder {
  private ClassBuyActivity target;

  public ClassBuyActivity_ViewBinding(ClassBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassBuyActivity_ViewBinding(ClassBuyActivity target, View source) {
    this.target = target;

    // tvClassHours is package-private in the activity, which this class can set because both share
    // a package.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.class_buy_rv, "field 'mRecycleView'", RecyclerView.class);
    target.tvClassHours = Utils.findRequiredViewAsType(source, R.id.class_buy_num_tv, "field 'tvClassHours'", TextView.class);
    target.goback = Utils.findRequiredViewAsType(source, R.id.class_buy_goback, "field 'goback'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.tvClassHours = null;
    target.goback = null;
  }
}
