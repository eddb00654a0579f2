/*
 * Binds DifficultSubjectActivity's title bar, four clickable layouts and four label texts from a
 * source view. It gives each layout a DebouncingOnClickListener that calls the matching open
 * method on the activity. Four private View fields keep those clickable views so that unbind can
 * detach their listeners after nulling the activity's fields. The one-argument constructor takes
 * the window's decor view as the source, so setContentView must already have run.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.views.TitleBar;

public class DifficultSubjectActivity_ViewBinding implements Unbinder {
  private DifficultSubjectActivity target;

  private View view2131689627;

  private View view2131689629;

  private View view2131689631;

  private View view2131689633;

  @UiThread
  public DifficultSubjectActivity_ViewBinding(DifficultSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is declared final so the anonymous listeners can capture it directly instead of reading
   * this.target, which unbind clears.
   */
  @UiThread
  public DifficultSubjectActivity_ViewBinding(final DifficultSubjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // The view is fetched untyped first so the same reference can be cast into the field, kept for
    // unbind, and given a click listener.
    view = Utils.findRequiredView(source, R.id.d_lx, "field 'd_Lx' and method 'openLx'");
    target.d_Lx = Utils.castView(view, R.id.d_lx, "field 'd_Lx'", LinearLayout.class);
    view2131689627 = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread posts its reset,
    // so a fast double tap opens SubjectOActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLx();
      }
    });
    view = Utils.findRequiredView(source, R.id.d_wq, "field 'd_Wq' and method 'openWq'");
    target.d_Wq = Utils.castView(view, R.id.d_wq, "field 'd_Wq'", LinearLayout.class);
    view2131689629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWq();
      }
    });
    view = Utils.findRequiredView(source, R.id.d_ts, "field 'd_Ts' and method 'openTs'");
    target.d_Ts = Utils.castView(view, R.id.d_ts, "field 'd_Ts'", LinearLayout.class);
    view2131689631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTs();
      }
    });
    view = Utils.findRequiredView(source, R.id.d_zm, "field 'd_Zm' and method 'openZm'");
    target.d_Zm = Utils.castView(view, R.id.d_zm, "field 'd_Zm'", LinearLayout.class);
    view2131689633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openZm();
      }
    });
    target.dif_tit_1 = Utils.findRequiredViewAsType(source, R.id.dif_tit_1, "field 'dif_tit_1'", TextView.class);
    target.dif_tit_2 = Utils.findRequiredViewAsType(source, R.id.dif_tit_2, "field 'dif_tit_2'", TextView.class);
    target.dif_tit_3 = Utils.findRequiredViewAsType(source, R.id.dif_tit_3, "field 'dif_tit_3'", TextView.class);
    target.dif_tit_4 = Utils.findRequiredViewAsType(source, R.id.dif_tit_4, "field 'dif_tit_4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DifficultSubjectActivity target = this.target;
    // A second call to unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.d_Lx = null;
    target.d_Wq = null;
    target.d_Ts = null;
    target.d_Zm = null;
    target.dif_tit_1 = null;
    target.dif_tit_2 = null;
    target.dif_tit_3 = null;
    target.dif_tit_4 = null;

    // Each listener is removed from its kept view so the view no longer calls into the activity
    // after unbind, and then the kept reference is dropped.
    view2131689627.setOnClickListener(null);
    view2131689627 = null;
    view2131689629.setOnClickListener(null);
    view2131689629 = null;
    view2131689631.setOnClickListener(null);
    view2131689631 = null;
    view2131689633.setOnClickListener(null);
    view2131689633 = null;
  }
}
