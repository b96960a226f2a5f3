/*
 * Binds fifteen view fields of ClassListActivityV3 by layout id and clears them again in unbind.
 * The one-argument constructor searches the activity window's decor view; the two-argument one
 * searches the given root. Each lookup fails when the id is missing or its view has another type,
 * naming the field in the message.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;

public class ClassListActivityV3_ViewBinding implements Unbinder {
  private ClassListActivityV3 target;

  public ClassListActivityV3_ViewBinding(ClassListActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassListActivityV3_ViewBinding(ClassListActivityV3 target, View source) {
    this.target = target;

    // The root is bound as a plain ViewGroup; three RecyclerView fields follow, for classes,
    // orders and unit choices.
    target.view_root = Utils.findRequiredViewAsType(source, R.id.v3_classlist_root, "field 'view_root'", ViewGroup.class);
    target.mClassListRv = Utils.findRequiredViewAsType(source, R.id.v3_classlist_rv, "field 'mClassListRv'", RecyclerView.class);
    target.mOrderListRv = Utils.findRequiredViewAsType(source, R.id.v3_orderlist_rv, "field 'mOrderListRv'", RecyclerView.class);
    target.class_hour = Utils.findRequiredViewAsType(source, R.id.v3_classlist_class_hour_num, "field 'class_hour'", TextView.class);
    target.class_title = Utils.findRequiredViewAsType(source, R.id.v3_classlist_title_txt, "field 'class_title'", TextView.class);
    // Two fields are ConstraintLayout Group views, which show or hide their member views together.
    target.empty_group = Utils.findRequiredViewAsType(source, R.id.v3_classlist_empty_gp, "field 'empty_group'", Group.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.v3_classlist_unit, "field 'mUnit'", TextView.class);
    // The radio group and both of its buttons are bound separately, so the activity can reach
    // either button directly.
    target.mClassListSelect = Utils.findRequiredViewAsType(source, R.id.v3_classlist_rg, "field 'mClassListSelect'", RadioGroup.class);
    target.mClassListAll = Utils.findRequiredViewAsType(source, R.id.v3_classlist_allclass, "field 'mClassListAll'", RadioButton.class);
    target.mClassListOrder = Utils.findRequiredViewAsType(source, R.id.v3_classlist_orderclass, "field 'mClassListOrder'", RadioButton.class);
    target.mUnitArrow = Utils.findRequiredViewAsType(source, R.id.v3_classlist_unit_arrow, "field 'mUnitArrow'", ImageView.class);
    target.mUnitsSelectRv = Utils.findRequiredViewAsType(source, R.id.v3_classlist_unit_rv, "field 'mUnitsSelectRv'", RecyclerView.class);
    // Each id is used exactly as spelled, including ids whose prefix differs from the rest, such
    // as the centre icon and the free group.
    target.centerIcon = Utils.findRequiredViewAsType(source, R.id.v3_bg_classlist_center_icon, "field 'centerIcon'", ImageView.class);
    target.userValidity = Utils.findRequiredViewAsType(source, R.id.v3_classlist_class_validitynum, "field 'userValidity'", TextView.class);
    target.classFreeGp = Utils.findRequiredViewAsType(source, R.id.classlist_free_gp, "field 'classFreeGp'", Group.class);
  }

  @Override
  public void unbind() {
    ClassListActivityV3 target = this.target;
    // A second unbind throws IllegalStateException, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled so the activity no longer holds its views after unbinding.
    target.view_root = null;
    target.mClassListRv = null;
    target.mOrderListRv = null;
    target.class_hour = null;
    target.class_title = null;
    target.empty_group = null;
    target.mUnit = null;
    target.mClassListSelect = null;
    target.mClassListAll = null;
    target.mClassListOrder = null;
    target.mUnitArrow = null;
    target.mUnitsSelectRv = null;
    target.centerIcon = null;
    target.userValidity = null;
    target.classFreeGp = null;
  }
}
