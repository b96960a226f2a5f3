/*
 * Connects the view fields of a FunDubbingActivity to views in its layout, and releases them
 * again. The constructor looks up each field by resource id under a root view and assigns it
 * straight onto the activity. Later, unbind nulls the same fields and the stored target, so one
 * binding object can be unbound exactly once.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;
import com.dorvetro.system.view.widget.CustomViewPager;
import com.dorvetro.system.view.widget.MikeCountDownView;
import com.dorvetro.system.view.widget.MyLoadImage;
import com.dorvetro.system.view.widget.MyVideoView;

public class FunDubbingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind resets it to null, and that is how a second
   * unbind call is detected.
   */
  private FunDubbingActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the layout must already be set on
   * the window when this runs.
   */
  public FunDubbingActivity_ViewBinding(FunDubbingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FunDubbingActivity_ViewBinding(FunDubbingActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call searches below source for the id. It fails with an
    // IllegalStateException that includes the quoted field description if the view is absent or
    // not of the given class, so a layout change that drops or retypes any of these ids breaks
    // binding at once.
    target.mWordVp = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_pg, "field 'mWordVp'", CustomViewPager.class);
    target.myLoadImage = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_load_progress, "field 'myLoadImage'", MyLoadImage.class);
    target.mLoadTimeTxt = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_times, "field 'mLoadTimeTxt'", TextView.class);
    target.mMikeCountDown = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_record, "field 'mMikeCountDown'", MikeCountDownView.class);
    target.mTrophy1 = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_trophy1, "field 'mTrophy1'", ImageView.class);
    target.mTrophy2 = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_trophy2, "field 'mTrophy2'", ImageView.class);
    target.mTrophy3 = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_trophy3, "field 'mTrophy3'", ImageView.class);
    target.mTrophy4 = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_trophy4, "field 'mTrophy4'", ImageView.class);
    target.mTrophy5 = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_trophy5, "field 'mTrophy5'", ImageView.class);
    target.mUnFinshs = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_unfinshs, "field 'mUnFinshs'", TextView.class);
    target.mCompose = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_compose, "field 'mCompose'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_videoview, "field 'mVideoView'", MyVideoView.class);
    target.mPlayView = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_playvideo, "field 'mPlayView'", ImageView.class);
    // Group is the ConstraintLayout helper, so these two fields switch the visibility of whole
    // sets of views listed in the layout rather than acting as a container.
    target.mCountDownGp = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_load_gp, "field 'mCountDownGp'", Group.class);
    target.mTrophyGp = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_trophy_gp, "field 'mTrophyGp'", Group.class);
    target.mLoadSvgaBg1 = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_load_bg1, "field 'mLoadSvgaBg1'", ImageView.class);
    target.mLoadSvgaBg2 = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_load_bg2, "field 'mLoadSvgaBg2'", ImageView.class);
    target.mLoadSvgaTxt = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_load_txt, "field 'mLoadSvgaTxt'", TextView.class);
    target.mLoadLl = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_load_ll, "field 'mLoadLl'", LinearLayout.class);
    target.mLeftImg = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_left, "field 'mLeftImg'", ImageView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.fun_dubbing_right, "field 'mRightImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FunDubbingActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind throws instead of writing nulls
    // into the activity a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view tree; any code that reads
    // these fields after unbind sees null.
    target.mWordVp = null;
    target.myLoadImage = null;
    target.mLoadTimeTxt = null;
    target.mMikeCountDown = null;
    target.mTrophy1 = null;
    target.mTrophy2 = null;
    target.mTrophy3 = null;
    target.mTrophy4 = null;
    target.mTrophy5 = null;
    target.mUnFinshs = null;
    target.mCompose = null;
    target.mVideoView = null;
    target.mPlayView = null;
    target.mCountDownGp = null;
    target.mTrophyGp = null;
    target.mLoadSvgaBg1 = null;
    target.mLoadSvgaBg2 = null;
    target.mLoadSvgaTxt = null;
    target.mLoadLl = null;
    target.mLeftImg = null;
    target.mRightImg = null;
  }
}
