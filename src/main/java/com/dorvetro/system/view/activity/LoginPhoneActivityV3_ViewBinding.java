/*
 * Butter Knife binding for LoginPhoneActivityV3. The constructor finds nine views in the given
 * tree by id and assigns them to the activity's public fields, and unbind sets those same fields
 * back to null.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;
import com.dorvetro.system.view.widget.VerificationCodeView;

public class LoginPhoneActivityV3_ViewBinding implements Unbinder {
  private LoginPhoneActivityV3 target;

  /**
   * The activity form binds against the window's decor view, so every id must be present in the
   * activity's content.
   */
  public LoginPhoneActivityV3_ViewBinding(LoginPhoneActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivityV3_ViewBinding(LoginPhoneActivityV3 target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain all nine ids with matching view types.
    target.phone_input = Utils.findRequiredViewAsType(source, R.id.v3_loginphone_phone_et, "field 'phone_input'", EditText.class);
    target.etgCode = Utils.findRequiredViewAsType(source, R.id.etg_code, "field 'etgCode'", VerificationCodeView.class);
    target.phone_login = Utils.findRequiredViewAsType(source, R.id.v3_loginphone_login, "field 'phone_login'", Button.class);
    target.phone_input_group = Utils.findRequiredViewAsType(source, R.id.v3_loginphone_phone_group, "field 'phone_input_group'", Group.class);
    target.phone_check_group = Utils.findRequiredViewAsType(source, R.id.v3_loginphone_check_group, "field 'phone_check_group'", Group.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.v3_loginphone_check_btn, "field 'check_btn'", Button.class);
    target.checkPhoneNum = Utils.findRequiredViewAsType(source, R.id.v3_loginphone_check_phone_txt, "field 'checkPhoneNum'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.v3_login_phone_agreement_check, "field 'mCheck'", CheckBox.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.v3_login_phone_agreement, "field 'mAgreement'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginPhoneActivityV3 target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind all nine view fields are null, so any activity code that reads them later gets
    // null.
    target.phone_input = null;
    target.etgCode = null;
    target.phone_login = null;
    target.phone_input_group = null;
    target.phone_check_group = null;
    target.check_btn = null;
    target.checkPhoneNum = null;
    target.mCheck = null;
    target.mAgreement = null;
  }
}
