/*
 * Finds the cancel button and the toolbar frame in a UserLogoutActivity's view tree, stores them
 * in its fields, and clears them again in unbind. The one-argument constructor searches from the
 * window's decor view.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;

public class UserLogoutActivity_ViewBinding implements Unbinder {
  private UserLogoutActivity target;

  public UserLogoutActivity_ViewBinding(UserLogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLogoutActivity_ViewBinding(UserLogoutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.v3_about_us_bar, "field 'mBar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserLogoutActivity target = this.target;
    // unbind can succeed only once, because it nulls target and a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_cancel = null;
    target.mBar = null;
  }
}
