/*
 * Connects CheckDevicesActivity's twelve view fields to their views by layout id and clears them
 * again. The one-argument constructor uses the activity window's decor view as the search root;
 * the two-argument one looks up each id under the given root. findRequiredViewAsType fails when an
 * id is missing or its view has another type, naming the quoted field in the message. unbind works
 * once.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;
import com.dorvetro.system.view.widget.CameraSurfaceView;

public class CheckDevicesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private CheckDevicesActivity target;

  public CheckDevicesActivity_ViewBinding(CheckDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckDevicesActivity_ViewBinding(CheckDevicesActivity target, View source) {
    this.target = target;

    target.cameraImg = Utils.findRequiredViewAsType(source, R.id.v3_check_devices_camera, "field 'cameraImg'", ImageView.class);
    target.speakerImg = Utils.findRequiredViewAsType(source, R.id.v3_check_devices_spearker, "field 'speakerImg'", ImageView.class);
    target.mikeImg = Utils.findRequiredViewAsType(source, R.id.v3_check_devices_mike, "field 'mikeImg'", ImageView.class);
    target.cameraStatus = Utils.findRequiredViewAsType(source, R.id.v3_check_devices_camera_status, "field 'cameraStatus'", ImageView.class);
    target.speakerStatus = Utils.findRequiredViewAsType(source, R.id.v3_check_devices_spearker_status, "field 'speakerStatus'", ImageView.class);
    target.mikeStatus = Utils.findRequiredViewAsType(source, R.id.v3_check_devices_mike_status, "field 'mikeStatus'", ImageView.class);
    target.cameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.v3_check_devices_csf, "field 'cameraSurfaceView'", CameraSurfaceView.class);
    target.checkDevicesImg = Utils.findRequiredViewAsType(source, R.id.v3_check_devices_img, "field 'checkDevicesImg'", ImageView.class);
    target.checkDevicesTips = Utils.findRequiredViewAsType(source, R.id.v3_check_devices_tips, "field 'checkDevicesTips'", TextView.class);
    // These two ids are the ones checkDeviceBtn switches on, so the no and yes buttons are these
    // text views.
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.v3_check_devices_errror, "field 'mErrorTv'", TextView.class);
    target.mCanTv = Utils.findRequiredViewAsType(source, R.id.v3_check_devices_can, "field 'mCanTv'", TextView.class);
    target.mFinshGroup = Utils.findRequiredViewAsType(source, R.id.v3_check_devices_finsh_gp, "field 'mFinshGroup'", Group.class);
  }

  @Override
  public void unbind() {
    CheckDevicesActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.cameraImg = null;
    target.speakerImg = null;
    target.mikeImg = null;
    target.cameraStatus = null;
    target.speakerStatus = null;
    target.mikeStatus = null;
    target.cameraSurfaceView = null;
    target.checkDevicesImg = null;
    target.checkDevicesTips = null;
    target.mErrorTv = null;
    target.mCanTv = null;
    target.mFinshGroup = null;
  }
}
