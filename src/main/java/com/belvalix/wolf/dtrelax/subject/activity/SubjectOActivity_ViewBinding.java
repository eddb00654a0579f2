/*
 * Binds fifteen views from SubjectOActivity's layout to fields of that activity and clears them
 * again in unbind. It attaches no listeners, so any click handling on these views has to be set up
 * elsewhere. Every lookup is required: a missing id or a view of another type throws during
 * construction, and the error message names the field. A second unbind call throws
 * IllegalStateException instead of clearing the fields again.
 */
package com.belvalix.wolf.dtrelax.subject.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.wolf.dtrelax.R;

public class SubjectOActivity_ViewBinding implements Unbinder {
  private SubjectOActivity target;

  @UiThread
  public SubjectOActivity_ViewBinding(SubjectOActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set on the window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectOActivity_ViewBinding(SubjectOActivity target, View source) {
    this.target = target;

    target.subject_sum = Utils.findRequiredViewAsType(source, R.id.subject_sum, "field 'subject_sum'", TextView.class);
    target.subject_count_js = Utils.findRequiredViewAsType(source, R.id.subject_count_js, "field 'subject_count_js'", TextView.class);
    // Field names and ids do not always match here: subject_wrong_btn comes from id subject_wrong
    // and is typed as a TextView, and time_text comes from id time. Renaming either side means
    // updating both strings on its line.
    target.subject_wrong_btn = Utils.findRequiredViewAsType(source, R.id.subject_wrong, "field 'subject_wrong_btn'", TextView.class);
    target.particulars_text = Utils.findRequiredViewAsType(source, R.id.particulars_text, "field 'particulars_text'", TextView.class);
    target.jj_fs_text = Utils.findRequiredViewAsType(source, R.id.jj_fs_text, "field 'jj_fs_text'", TextView.class);
    target.fs_jx = Utils.findRequiredViewAsType(source, R.id.fs_jx, "field 'fs_jx'", TextView.class);
    target.fs_text = Utils.findRequiredViewAsType(source, R.id.fs_text, "field 'fs_text'", TextView.class);
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time, "field 'time_text'", TextView.class);
    // From here the types change: two ImageViews, one LinearLayout, two RelativeLayouts, then two
    // Buttons. Each view in the layout must be an instance of the class named on its line, or the
    // cast check throws.
    target.particulars_btn = Utils.findRequiredViewAsType(source, R.id.particulars_btn, "field 'particulars_btn'", ImageView.class);
    target.back_act = Utils.findRequiredViewAsType(source, R.id.back_act, "field 'back_act'", ImageView.class);
    target.jj_btn = Utils.findRequiredViewAsType(source, R.id.jj_btn, "field 'jj_btn'", LinearLayout.class);
    target.jj_show = Utils.findRequiredViewAsType(source, R.id.jj_show, "field 'jj_show'", RelativeLayout.class);
    target.show_end = Utils.findRequiredViewAsType(source, R.id.show_end, "field 'show_end'", RelativeLayout.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", Button.class);
    target.check_jj_btn = Utils.findRequiredViewAsType(source, R.id.check_jj_btn, "field 'check_jj_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectOActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be garbage-collected even if the activity object outlives
    // its view hierarchy.
    target.subject_sum = null;
    target.subject_count_js = null;
    target.subject_wrong_btn = null;
    target.particulars_text = null;
    target.jj_fs_text = null;
    target.fs_jx = null;
    target.fs_text = null;
    target.time_text = null;
    target.particulars_btn = null;
    target.back_act = null;
    target.jj_btn = null;
    target.jj_show = null;
    target.show_end = null;
    target.cancel_btn = null;
    target.check_jj_btn = null;
  }
}
