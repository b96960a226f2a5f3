/*
 * Fills each view field of LoginAccountActivity by looking up its id under a root view, and clears
 * the fields again in unbind. The constructor does every lookup at once, so each bound view must
 * exist when it runs. unbind works only once, and after it all fields are null.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;

public class LoginAccountActivity_ViewBinding implements Unbinder {
  private LoginAccountActivity target;

  public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
    // This form uses the window's decor view as the root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAccountActivity_ViewBinding(LoginAccountActivity target, View source) {
    this.target = target;

    // Each lookup casts the view to the field's type. The quoted text names the field in the error
    // raised when the view is absent or of a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.login_account_title, "field 'title'", TextView.class);
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.login_account_phone, "field 'mLoginPhone'", EditText.class);
    target.mLoginCode = Utils.findRequiredViewAsType(source, R.id.login_account_code, "field 'mLoginCode'", EditText.class);
    target.mLoginCheck = Utils.findRequiredViewAsType(source, R.id.login_account_check_txt, "field 'mLoginCheck'", EditText.class);
    target.mLoginAccount = Utils.findRequiredViewAsType(source, R.id.login_account_login, "field 'mLoginAccount'", TextView.class);
    target.mLoginCheckEye = Utils.findRequiredViewAsType(source, R.id.login_account_eye, "field 'mLoginCheckEye'", ImageView.class);
    target.mCheckBtn = Utils.findRequiredViewAsType(source, R.id.login_account_check_btn, "field 'mCheckBtn'", TextView.class);
    target.customer_server = Utils.findRequiredViewAsType(source, R.id.login_account_customer_service, "field 'customer_server'", TextView.class);
    target.loginAccountGroup = Utils.findRequiredViewAsType(source, R.id.login_account_login_gp, "field 'loginAccountGroup'", Group.class);
    target.loginCheckGroup = Utils.findRequiredViewAsType(source, R.id.login_account_check_gp, "field 'loginCheckGroup'", Group.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.login_account_agreement, "field 'mAgreement'", LinearLayout.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.login_account_check, "field 'mCheck'", CheckBox.class);
    target.mAgreement_tx1 = Utils.findRequiredViewAsType(source, R.id.login_account_agreement_tx1, "field 'mAgreement_tx1'", TextView.class);
    target.mAgreement_tx2 = Utils.findRequiredViewAsType(source, R.id.login_account_agreement_tx2, "field 'mAgreement_tx2'", TextView.class);
    target.mAgreement_tx3 = Utils.findRequiredViewAsType(source, R.id.login_account_agreement_tx3, "field 'mAgreement_tx3'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginAccountActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references, and any later use of these fields gets
    // null.
    target.title = null;
    target.mLoginPhone = null;
    target.mLoginCode = null;
    target.mLoginCheck = null;
    target.mLoginAccount = null;
    target.mLoginCheckEye = null;
    target.mCheckBtn = null;
    target.customer_server = null;
    target.loginAccountGroup = null;
    target.loginCheckGroup = null;
    target.mAgreement = null;
    target.mCheck = null;
    target.mAgreement_tx1 = null;
    target.mAgreement_tx2 = null;
    target.mAgreement_tx3 = null;
  }
}
