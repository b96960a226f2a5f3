/*
 * Binds ChangeUserInfoActivityV3's seven view fields to the views with matching ids, and nulls
 * them again in unbind. Each lookup is required, so a layout missing one of these ids, or holding
 * a view of another type, fails at bind time with a message naming the field. That happens before
 * getIntentData or initView can use a null view.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;

public class ChangeUserInfoActivityV3_ViewBinding implements Unbinder {
  private ChangeUserInfoActivityV3 target;

  public ChangeUserInfoActivityV3_ViewBinding(ChangeUserInfoActivityV3 target) {
    // Searches from the window's decor view, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserInfoActivityV3_ViewBinding(ChangeUserInfoActivityV3 target, View source) {
    this.target = target;

    target.sexRg = Utils.findRequiredViewAsType(source, R.id.v3_info_sex_rg, "field 'sexRg'", RadioGroup.class);
    target.sexBoy = Utils.findRequiredViewAsType(source, R.id.v3_info_sex_boy, "field 'sexBoy'", RadioButton.class);
    target.sexGril = Utils.findRequiredViewAsType(source, R.id.v3_info_sex_gril, "field 'sexGril'", RadioButton.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.v3_info_birthday_tv, "field 'birthdayTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.v3_info_name_tv, "field 'nameTv'", TextView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.v3_info_next, "field 'nextBtn'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.v3_info_goback, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeUserInfoActivityV3 target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sexRg = null;
    target.sexBoy = null;
    target.sexGril = null;
    target.birthdayTv = null;
    target.nameTv = null;
    target.nextBtn = null;
    target.btnBack = null;
  }
}
