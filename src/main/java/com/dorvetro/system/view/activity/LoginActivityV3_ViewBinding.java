/*
 * Butter Knife binding for LoginActivityV3. The constructor finds the agreement checkbox in the
 * given view tree and stores it in mCheck, and unbind clears that field.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;

public class LoginActivityV3_ViewBinding implements Unbinder {
  private LoginActivityV3 target;

  public LoginActivityV3_ViewBinding(LoginActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivityV3_ViewBinding(LoginActivityV3 target, View source) {
    this.target = target;

    target.mCheck = Utils.findRequiredViewAsType(source, R.id.v3_login_user_agreement_check, "field 'mCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivityV3 target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheck = null;
  }
}
