/*
 * Fills the password-change screen's five view fields from its layout and clears them again. A
 * constructor looks up each view by id under a root view and casts it to the field's type. unbind
 * then nulls the same fields, so the activity no longer holds those views.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a wrong view type fails here with a message naming
   * the field, instead of leaving a null for later code.
   */
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target, View source) {
    this.target = target;

    target.mBar = Utils.findRequiredViewAsType(source, R.id.v3_changepass_bar, "field 'mBar'", FrameLayout.class);
    target.mCheckEye = Utils.findRequiredViewAsType(source, R.id.login_account_eye, "field 'mCheckEye'", ImageView.class);
    target.mOldPassWord = Utils.findRequiredViewAsType(source, R.id.change_password_old, "field 'mOldPassWord'", EditText.class);
    target.mNewPassWord = Utils.findRequiredViewAsType(source, R.id.change_password_new, "field 'mNewPassWord'", EditText.class);
    target.mChangePassword = Utils.findRequiredViewAsType(source, R.id.change_password_txt, "field 'mChangePassword'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePassWordActivity target = this.target;
    // A second call throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mCheckEye = null;
    target.mOldPassWord = null;
    target.mNewPassWord = null;
    target.mChangePassword = null;
  }
}
