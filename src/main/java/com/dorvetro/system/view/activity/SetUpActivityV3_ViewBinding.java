/*
 * Butter Knife binding for SetUpActivityV3 that fills the bar and file size fields from the layout
 * and nulls them in unbind. The one-argument form searches the window's decor view. A second
 * unbind throws because the target was already released.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;

public class SetUpActivityV3_ViewBinding implements Unbinder {
  private SetUpActivityV3 target;

  public SetUpActivityV3_ViewBinding(SetUpActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivityV3_ViewBinding(SetUpActivityV3 target, View source) {
    this.target = target;

    target.mBar = Utils.findRequiredViewAsType(source, R.id.v3_setup_bar, "field 'mBar'", FrameLayout.class);
    target.mFileSize = Utils.findRequiredViewAsType(source, R.id.v3_setup_filesize, "field 'mFileSize'", TextView.class);
  }

  @Override
  public void unbind() {
    SetUpActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mFileSize = null;
  }
}
