/*
 * Binds the views of a ClassRoomActivityV3 layout to the activity's fields and connects the close
 * button to its btnClick handler, following ButterKnife's Unbinder contract. The constructor finds
 * each view by layout id inside a source view, casts it to the field's type and writes it straight
 * into the activity. The activity's fields therefore cannot be private, and the layout must
 * already be inflated. Binding and unbinding come as a pair: unbind clears every field set here,
 * detaches the close listener, and may run only once per binding.
 */
package com.dorvetro.system.view.activity;

import android.view.TextureView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvetro.system.R;
import com.dorvetro.system.view.widget.AnswerCountDown;
import com.dorvetro.system.view.widget.MikeRateView;
import com.dorvetro.system.view.widget.MyVoiceValue;
import com.opensource.svgaplayer.SVGAImageView;

public class ClassRoomActivityV3_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Unbind sets it to null, and that null marks the binding
   * as cleared.
   */
  private ClassRoomActivityV3 target;

  /**
   * Kept only so unbind can remove the click listener that this constructor installs.
   */
  private View closeView;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. Call it
   * after setContentView, or the required lookups will not find their views and will throw.
   */
  public ClassRoomActivityV3_ViewBinding(ClassRoomActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassRoomActivityV3_ViewBinding(final ClassRoomActivityV3 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    // The quoted text names the field in the message. For example, a layout without
    // class_room_loud fails here with "field 'loud_class'" and leaves later fields unassigned.
    target.webView = Utils.findRequiredViewAsType(source, R.id.class_room_web, "field 'webView'", WebView.class);
    target.mTeacherTV = Utils.findRequiredViewAsType(source, R.id.class_room_teacher_video, "field 'mTeacherTV'", TextureView.class);
    target.mOwnTV = Utils.findRequiredViewAsType(source, R.id.class_room_own_video, "field 'mOwnTV'", TextureView.class);
    target.mOtherTV = Utils.findRequiredViewAsType(source, R.id.class_room_other_video, "field 'mOtherTV'", TextureView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.class_room_timer_tv, "field 'mTime'", TextView.class);
    target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.class_room_teacher_name_tv, "field 'mTeacherName'", TextView.class);
    target.timer_group = Utils.findRequiredViewAsType(source, R.id.class_room_timer_group, "field 'timer_group'", Group.class);
    target.mvideo_swtich_own = Utils.findRequiredViewAsType(source, R.id.class_room_own_video_cb, "field 'mvideo_swtich_own'", CheckBox.class);
    target.mvideo_switch_other = Utils.findRequiredViewAsType(source, R.id.class_room_other_video_cb, "field 'mvideo_switch_other'", CheckBox.class);
    target.mvoice_switch_other = Utils.findRequiredViewAsType(source, R.id.class_room_other_voice_cb, "field 'mvoice_switch_other'", CheckBox.class);
    target.mTeacherVideoBg = Utils.findRequiredViewAsType(source, R.id.class_room_teacher_video_bg, "field 'mTeacherVideoBg'", ImageView.class);
    target.mStudentVideoBg = Utils.findRequiredViewAsType(source, R.id.class_room_own_video_bg, "field 'mStudentVideoBg'", ImageView.class);
    target.mOtherStudentVideoBg = Utils.findRequiredViewAsType(source, R.id.class_room_other_video_bg, "field 'mOtherStudentVideoBg'", ImageView.class);
    target.mMyName = Utils.findRequiredViewAsType(source, R.id.class_room_own_name_tv, "field 'mMyName'", TextView.class);
    target.mMyJB = Utils.findRequiredViewAsType(source, R.id.class_room_own_jb_num, "field 'mMyJB'", TextView.class);
    target.mOtherJB = Utils.findRequiredViewAsType(source, R.id.class_room_other_jb_num, "field 'mOtherJB'", TextView.class);
    target.otherSNText = Utils.findRequiredViewAsType(source, R.id.class_room_other_name_tv, "field 'otherSNText'", TextView.class);
    target.mMkfPhoto = Utils.findRequiredViewAsType(source, R.id.class_room_mike, "field 'mMkfPhoto'", ImageView.class);
    target.mikeRateView = Utils.findRequiredViewAsType(source, R.id.class_room_mike_progress, "field 'mikeRateView'", MikeRateView.class);
    target.myVoiceValue = Utils.findRequiredViewAsType(source, R.id.class_room_mike_voice, "field 'myVoiceValue'", MyVoiceValue.class);
    target.mOwnJB = Utils.findRequiredViewAsType(source, R.id.class_room_jb_own, "field 'mOwnJB'", ImageView.class);
    target.mJB_jiayi = Utils.findRequiredViewAsType(source, R.id.class_room_jb_own_jiayi, "field 'mJB_jiayi'", ImageView.class);
    target.mJB_jiaer = Utils.findRequiredViewAsType(source, R.id.class_room_jb_own_jiaer, "field 'mJB_jiaer'", ImageView.class);
    target.mJb_jiasan = Utils.findRequiredViewAsType(source, R.id.class_room_jb_own_jiasan, "field 'mJb_jiasan'", ImageView.class);
    target.mJbX = Utils.findRequiredViewAsType(source, R.id.class_room_jb_own_xing, "field 'mJbX'", ImageView.class);
    target.mJB_other = Utils.findRequiredViewAsType(source, R.id.class_room_jb_other, "field 'mJB_other'", ImageView.class);
    target.mJB_xing_other = Utils.findRequiredViewAsType(source, R.id.class_room_jb_other_xing, "field 'mJB_xing_other'", ImageView.class);
    target.mJB_jiayi_other = Utils.findRequiredViewAsType(source, R.id.class_room_jb_other_jiayi, "field 'mJB_jiayi_other'", ImageView.class);
    target.mJB_jiaer_other = Utils.findRequiredViewAsType(source, R.id.class_room_jb_other_jiaer, "field 'mJB_jiaer_other'", ImageView.class);
    target.mJB_jiaSan_other = Utils.findRequiredViewAsType(source, R.id.class_room_jb_other_jiasan, "field 'mJB_jiaSan_other'", ImageView.class);
    target.answer_countdown = Utils.findRequiredViewAsType(source, R.id.class_room_answer_countdown, "field 'answer_countdown'", AnswerCountDown.class);
    // The root layout id is bound to courseware_class, so that field refers to the whole
    // class-room container.
    target.courseware_class = Utils.findRequiredViewAsType(source, R.id.class_room_root, "field 'courseware_class'", ConstraintLayout.class);
    target.loud_class = Utils.findRequiredViewAsType(source, R.id.class_room_loud, "field 'loud_class'", SVGAImageView.class);
    // Looked up without a type because the handler only needs a plain View. The description names
    // the method so a missing id reports btnClick.
    view = Utils.findRequiredView(source, R.id.class_room_close, "method 'btnClick'");
    closeView = view;
    // DebouncingOnClickListener drops a second click that lands before its re-enable runs on the
    // main thread. This keeps a rapid double tap from calling btnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes on the clicked view itself, so btnClick can tell which view fired.
        target.btnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClassRoomActivityV3 target = this.target;
    // A second unbind call fails here instead of hitting null fields, because the first call
    // already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any unbind after this point sees the
    // binding as already done.
    this.target = null;

    // Clearing each field drops the activity's references to the inflated views. Code that reads
    // these fields after unbind gets null.
    target.webView = null;
    target.mTeacherTV = null;
    target.mOwnTV = null;
    target.mOtherTV = null;
    target.mTime = null;
    target.mTeacherName = null;
    target.timer_group = null;
    target.mvideo_swtich_own = null;
    target.mvideo_switch_other = null;
    target.mvoice_switch_other = null;
    target.mTeacherVideoBg = null;
    target.mStudentVideoBg = null;
    target.mOtherStudentVideoBg = null;
    target.mMyName = null;
    target.mMyJB = null;
    target.mOtherJB = null;
    target.otherSNText = null;
    target.mMkfPhoto = null;
    target.mikeRateView = null;
    target.myVoiceValue = null;
    target.mOwnJB = null;
    target.mJB_jiayi = null;
    target.mJB_jiaer = null;
    target.mJb_jiasan = null;
    target.mJbX = null;
    target.mJB_other = null;
    target.mJB_xing_other = null;
    target.mJB_jiayi_other = null;
    target.mJB_jiaer_other = null;
    target.mJB_jiaSan_other = null;
    target.answer_countdown = null;
    target.courseware_class = null;
    target.loud_class = null;

    // Removing the listener breaks the link from the close view back to the activity, since the
    // anonymous listener captures target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
