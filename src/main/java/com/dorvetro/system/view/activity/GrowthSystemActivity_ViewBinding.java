/*
 * ButterKnife binder for GrowthSystemActivity. The constructor looks up each view by id in the
 * source view and assigns it to the matching activity field, and unbind clears them all. The
 * one-argument constructor uses the window's decor view as the source, so it must run after the
 * content view is set. findRequiredViewAsType throws IllegalStateException when an id is missing
 * or the view has another type, and its message names the field. unbind may be called only once; a
 * second call throws.
 */
package com.dorvetro.system.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.dorvetro.system.view.widget.MyScrollView;
import com.dorvetro.system.view.widget.MyViewPager;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvetro.system.R;

public class GrowthSystemActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also serves as the already-unbound flag.
   */
  private GrowthSystemActivity target;

  public GrowthSystemActivity_ViewBinding(GrowthSystemActivity target) {
    // The decor view spans the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public GrowthSystemActivity_ViewBinding(GrowthSystemActivity target, View source) {
    this.target = target;

    // A missing growth_system_root stops binding here, with the field description in the error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.growth_system_root, "field 'mRootView'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.growth_system_scrollview, "field 'mScrollView'", MyScrollView.class);
    target.mTopViewPager = Utils.findRequiredViewAsType(source, R.id.growth_system_top_pager, "field 'mTopViewPager'", ViewPager.class);
    // Bound as MyViewPager, so the layout must hold that class or a subclass at this id, or the
    // type check throws.
    target.mBottomViewPager = Utils.findRequiredViewAsType(source, R.id.growth_system_bottom_pager, "field 'mBottomViewPager'", MyViewPager.class);
    target.chestBg = Utils.findRequiredViewAsType(source, R.id.growth_system_chest_bg, "field 'chestBg'", ImageView.class);
    target.chestRibbon = Utils.findRequiredViewAsType(source, R.id.growth_system_chest_ribbon, "field 'chestRibbon'", ImageView.class);
    // chestMedal must be an SVGAImageView at this id for the type check to pass.
    target.chestMedal = Utils.findRequiredViewAsType(source, R.id.growth_system_chest_medal, "field 'chestMedal'", SVGAImageView.class);
    target.chestTitle = Utils.findRequiredViewAsType(source, R.id.growth_system_chest_title, "field 'chestTitle'", TextView.class);
    target.chestClass = Utils.findRequiredViewAsType(source, R.id.growth_system_chest_class, "field 'chestClass'", TextView.class);
    target.chestSpeak = Utils.findRequiredViewAsType(source, R.id.growth_system_chest_speak, "field 'chestSpeak'", TextView.class);
    target.chestWords = Utils.findRequiredViewAsType(source, R.id.growth_system_chest_words, "field 'chestWords'", TextView.class);
    target.chestSentence = Utils.findRequiredViewAsType(source, R.id.growth_system_chest_sentence, "field 'chestSentence'", TextView.class);
    target.chestMedalBg = Utils.findRequiredViewAsType(source, R.id.growth_system_chest_medal_bg, "field 'chestMedalBg'", ImageView.class);
    target.medalListTitle = Utils.findRequiredViewAsType(source, R.id.growth_system_medal_list_title, "field 'medalListTitle'", TextView.class);
    target.medalViewPager = Utils.findRequiredViewAsType(source, R.id.growth_system_medal_viewpager, "field 'medalViewPager'", ViewPager.class);
    target.medalEmpty = Utils.findRequiredViewAsType(source, R.id.growth_system_medal_empty, "field 'medalEmpty'", TextView.class);
    // medalListBg is bound as a plain View, so any view type works, and its id ends in bg1 rather
    // than matching the field name.
    target.medalListBg = Utils.findRequiredViewAsType(source, R.id.growth_system_chest_medal_bg1, "field 'medalListBg'", View.class);
    target.medalShareBtn = Utils.findRequiredViewAsType(source, R.id.growth_system_chest_share_btn, "field 'medalShareBtn'", TextView.class);
    // From shareMadelRl down, the fields come from growth_system_share_medal ids.
    target.shareMadelRl = Utils.findRequiredViewAsType(source, R.id.growth_system_share_medal, "field 'shareMadelRl'", RelativeLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.growth_system_share_medal_icon, "field 'userIcon'", ImageView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.growth_system_share_medal_sex, "field 'userSex'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.growth_system_share_medal_name, "field 'userName'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.growth_system_share_medal_level, "field 'userLevel'", ImageView.class);
    target.userTitle = Utils.findRequiredViewAsType(source, R.id.growth_system_share_medal_title, "field 'userTitle'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.growth_system_share_medal_time, "field 'userTime'", TextView.class);
    target.userClass = Utils.findRequiredViewAsType(source, R.id.growth_system_share_medal_class, "field 'userClass'", TextView.class);
    target.userSpeak = Utils.findRequiredViewAsType(source, R.id.growth_system_share_medal_speak, "field 'userSpeak'", TextView.class);
    target.userWord = Utils.findRequiredViewAsType(source, R.id.growth_system_share_medal_word, "field 'userWord'", TextView.class);
    target.userSentences = Utils.findRequiredViewAsType(source, R.id.growth_system_share_medal_sentences, "field 'userSentences'", TextView.class);
  }

  @Override
  public void unbind() {
    GrowthSystemActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    // Each field is set to null so the activity no longer holds its views after unbind.
    target.mRootView = null;
    target.mScrollView = null;
    target.mTopViewPager = null;
    target.mBottomViewPager = null;
    target.chestBg = null;
    target.chestRibbon = null;
    target.chestMedal = null;
    target.chestTitle = null;
    target.chestClass = null;
    target.chestSpeak = null;
    target.chestWords = null;
    target.chestSentence = null;
    target.chestMedalBg = null;
    target.medalListTitle = null;
    target.medalViewPager = null;
    target.medalEmpty = null;
    target.medalListBg = null;
    target.medalShareBtn = null;
    target.shareMadelRl = null;
    target.userIcon = null;
    target.userSex = null;
    target.userName = null;
    target.userLevel = null;
    target.userTitle = null;
    target.userTime = null;
    target.userClass = null;
    target.userSpeak = null;
    target.userWord = null;
    target.userSentences = null;
  }
}
