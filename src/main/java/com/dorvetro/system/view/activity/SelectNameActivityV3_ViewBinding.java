/*
 * Butter Knife view binding that looks up each annotated view of SelectNameActivityV3 by id in a
 * source view and stores it on the activity's public fields, then clears them all in unbind. The
 * one-argument constructor binds against the window's decor view. unbind may run only once, after
 * which the target is released.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;
import com.dorvetro.system.view.widget.WaveSideBar;

public class SelectNameActivityV3_ViewBinding implements Unbinder {
  private SelectNameActivityV3 target;

  public SelectNameActivityV3_ViewBinding(SelectNameActivityV3 target) {
    // Without an explicit source, views are searched in the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectNameActivityV3_ViewBinding(SelectNameActivityV3 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view has another type, so each of these ids must exist in the layout.
    target.mSelectNameRv = Utils.findRequiredViewAsType(source, R.id.v3_select_name_select_rv, "field 'mSelectNameRv'", RecyclerView.class);
    target.mSearchNameRv = Utils.findRequiredViewAsType(source, R.id.v3_select_name_search_rv, "field 'mSearchNameRv'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.v3_select_name_ws, "field 'mSideBar'", WaveSideBar.class);
    target.selectNameTv = Utils.findRequiredViewAsType(source, R.id.v3_select_name_tv, "field 'selectNameTv'", TextView.class);
    target.selectNameBtn = Utils.findRequiredViewAsType(source, R.id.v3_select_name_btn, "field 'selectNameBtn'", Button.class);
    target.showNameGroup = Utils.findRequiredViewAsType(source, R.id.v3_select_name_fix_group, "field 'showNameGroup'", Group.class);
    target.seachNameGroup = Utils.findRequiredViewAsType(source, R.id.v3_select_name_search_gp, "field 'seachNameGroup'", Group.class);
    target.selectNameGroup = Utils.findRequiredViewAsType(source, R.id.v3_select_name_select_group, "field 'selectNameGroup'", Group.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.v3_select_name_search_et, "field 'mSearchEt'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectNameActivityV3 target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectNameRv = null;
    target.mSearchNameRv = null;
    target.mSideBar = null;
    target.selectNameTv = null;
    target.selectNameBtn = null;
    target.showNameGroup = null;
    target.seachNameGroup = null;
    target.selectNameGroup = null;
    target.mSearchEt = null;
  }
}
