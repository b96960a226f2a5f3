/*
 * Binds the nineteen view fields of FunDubbingResultActivity to views found by id, and clears them
 * again in unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches any given root. Each lookup is required: Utils.findRequiredViewAsType throws when
 * an id is missing or its view has another type, and the field description string is part of that
 * message. unbind works once, because it nulls target before clearing the fields, and a second
 * call throws. Adding a binding needs a matching line in both the constructor and unbind.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvetro.system.view.widget.MyVideoView;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;

public class FunDubbingResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private FunDubbingResultActivity target;

  public FunDubbingResultActivity_ViewBinding(FunDubbingResultActivity target) {
    // Uses the decor view so the whole window is searched; the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FunDubbingResultActivity_ViewBinding(FunDubbingResultActivity target, View source) {
    this.target = target;

    // The description string names the target field so a failed lookup says which binding broke.
    target.mLoadTxt = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_load_txt, "field 'mLoadTxt'", TextView.class);
    target.mLoadImg = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_load_run, "field 'mLoadImg'", SVGAImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_video, "field 'mVideoView'", MyVideoView.class);
    target.mUploadGp = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_upload_gp, "field 'mUploadGp'", Group.class);
    target.mReordGp = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_record_gp, "field 'mReordGp'", Group.class);
    target.mUploadTxt = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_upload_num, "field 'mUploadTxt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_recycle, "field 'recyclerView'", RecyclerView.class);
    target.mSoreAll = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_score, "field 'mSoreAll'", TextView.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_icon, "field 'mUserIcon'", ImageView.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_sex, "field 'mUserSex'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_name, "field 'mUserName'", TextView.class);
    target.goBack = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_goback, "field 'goBack'", ImageView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_bottom, "field 'mLayoutBottom'", ConstraintLayout.class);
    target.mVideoCenter = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_controller_center, "field 'mVideoCenter'", ImageView.class);
    target.mVideoPlay = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_controller_play, "field 'mVideoPlay'", ImageView.class);
    target.mVideoCurrent = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_controller_current, "field 'mVideoCurrent'", TextView.class);
    target.mVideoTotal = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_controller_total, "field 'mVideoTotal'", TextView.class);
    target.mVideoSeekBar = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_controller_sb, "field 'mVideoSeekBar'", SeekBar.class);
    target.mVideoFull = Utils.findRequiredViewAsType(source, R.id.fundubbing_result_controller_full, "field 'mVideoFull'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are nulled.
    FunDubbingResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be released while the activity object
    // may still live.
    target.mLoadTxt = null;
    target.mLoadImg = null;
    target.mVideoView = null;
    target.mUploadGp = null;
    target.mReordGp = null;
    target.mUploadTxt = null;
    target.recyclerView = null;
    target.mSoreAll = null;
    target.mUserIcon = null;
    target.mUserSex = null;
    target.mUserName = null;
    target.goBack = null;
    target.mLayoutBottom = null;
    target.mVideoCenter = null;
    target.mVideoPlay = null;
    target.mVideoCurrent = null;
    target.mVideoTotal = null;
    target.mVideoSeekBar = null;
    target.mVideoFull = null;
  }
}
