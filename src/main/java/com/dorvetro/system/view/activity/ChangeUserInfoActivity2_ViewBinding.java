/*
 * Binds ChangeUserInfoActivity2's six view fields to the views with matching ids, and releases
 * them in unbind. Each lookup is required, so a layout lacking one of these ids, or holding a view
 * of another type, fails at bind time with a message naming the field. That happens before
 * initView can touch a null view.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;

public class ChangeUserInfoActivity2_ViewBinding implements Unbinder {
  private ChangeUserInfoActivity2 target;

  public ChangeUserInfoActivity2_ViewBinding(ChangeUserInfoActivity2 target) {
    // Searches from the window's decor view, which holds the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserInfoActivity2_ViewBinding(ChangeUserInfoActivity2 target, View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.v3_info2_icon, "field 'userIcon'", ImageView.class);
    target.userSexRadioGp = Utils.findRequiredViewAsType(source, R.id.info2_sex_radiogp, "field 'userSexRadioGp'", RadioGroup.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.info2_name, "field 'userName'", TextView.class);
    target.userBirthday = Utils.findRequiredViewAsType(source, R.id.info2_birthday, "field 'userBirthday'", TextView.class);
    target.userSexNan = Utils.findRequiredViewAsType(source, R.id.v3_info2_sex_nan, "field 'userSexNan'", RadioButton.class);
    target.userSexNv = Utils.findRequiredViewAsType(source, R.id.v3_info2_sex_nv, "field 'userSexNv'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ChangeUserInfoActivity2 target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userSexRadioGp = null;
    target.userName = null;
    target.userBirthday = null;
    target.userSexNan = null;
    target.userSexNv = null;
  }
}
