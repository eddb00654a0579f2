/*
 * Connects ZjActivity's 15 annotated fields to their views and sets up click handling on the 14
 * rows. Each row is found, cast to LinearLayout, saved in a view field, and given a debouncing
 * listener that calls the matching open* method. unbind reverses this: it clears the activity's
 * fields, then removes each saved row's listener. It can run only once, because target is set to
 * null.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.views.TitleBar;

public class ZjActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; later calls use it to detect that the bindings were already cleared.
   */
  private ZjActivity target;

  /**
   * Each viewNNN field keeps one row whose click listener was set, so unbind can remove that exact
   * listener later. The names are used here as they stand.
   */
  private View view2131689698;

  private View view2131689699;

  private View view2131689700;

  private View view2131689701;

  private View view2131689702;

  private View view2131689703;

  private View view2131689705;

  private View view2131689706;

  private View view2131689707;

  private View view2131689708;

  private View view2131689709;

  private View view2131689710;

  private View view2131689711;

  private View view2131689712;

  @UiThread
  public ZjActivity_ViewBinding(ZjActivity target) {
    // With no root given, lookups start from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZjActivity_ViewBinding(final ZjActivity target, View source) {
    this.target = target;

    // This one local is reused for every row: find it, cast it, remember it, attach the listener.
    View view;
    // The title bar is only found and cast; it gets no listener, so no view field is kept for it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // Throws when the id is missing; the message names both the field and the handler that depend
    // on this row.
    view = Utils.findRequiredView(source, R.id.zj_jjss, "field 'zj_jjss' and method 'openJjss'");
    // Casting separately from the lookup lets the error say that the row exists but is not a
    // LinearLayout.
    target.zj_jjss = Utils.castView(view, R.id.zj_jjss, "field 'zj_jjss'", LinearLayout.class);
    view2131689698 = view;
    // The debouncing listener ignores extra taps that arrive before the first one is handled, so a
    // double tap does not open SubjectOActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls openJjss, which passes tkid "2" on through jumpAct.
        target.openJjss();
      }
    });
    // The same four steps follow for zj_jgbz, which leads to openJgbz and tkid "3".
    view = Utils.findRequiredView(source, R.id.zj_jgbz, "field 'zj_jgbz' and method 'openJgbz'");
    target.zj_jgbz = Utils.castView(view, R.id.zj_jgbz, "field 'zj_jgbz'", LinearLayout.class);
    view2131689699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openJgbz();
      }
    });
    view = Utils.findRequiredView(source, R.id.zj_jlbz, "field 'zj_jlbz' and method 'openJlbz'");
    target.zj_jlbz = Utils.castView(view, R.id.zj_jlbz, "field 'zj_jlbz'", LinearLayout.class);
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openJlbz();
      }
    });
    view = Utils.findRequiredView(source, R.id.zj_zsbz, "field 'zj_zsbz' and method 'openZsbz'");
    target.zj_zsbz = Utils.castView(view, R.id.zj_zsbz, "field 'zj_zsbz'", LinearLayout.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openZsbz();
      }
    });
    view = Utils.findRequiredView(source, R.id.zj_bxcs, "field 'zj_bxcs' and method 'openBxcs'");
    target.zj_bxcs = Utils.castView(view, R.id.zj_bxcs, "field 'zj_bxcs'", LinearLayout.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBxcs();
      }
    });
    // zj_gsgl is wired to openGsgl and its view is kept in view2131689703 for unbind.
    view = Utils.findRequiredView(source, R.id.zj_gsgl, "field 'zj_gsgl' and method 'openGsgl'");
    target.zj_gsgl = Utils.castView(view, R.id.zj_gsgl, "field 'zj_gsgl'", LinearLayout.class);
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGsgl();
      }
    });
    // zj_jtxh is kept in view2131689705; the view field names are not consecutive at this point,
    // but each still pairs with exactly one row.
    view = Utils.findRequiredView(source, R.id.zj_jtxh, "field 'zj_jtxh' and method 'openJtxh'");
    target.zj_jtxh = Utils.castView(view, R.id.zj_jtxh, "field 'zj_jtxh'", LinearLayout.class);
    view2131689705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openJtxh();
      }
    });
    view = Utils.findRequiredView(source, R.id.zj_ybcs, "field 'zj_ybcs' and method 'openYbcs'");
    target.zj_ybcs = Utils.castView(view, R.id.zj_ybcs, "field 'zj_ybcs'", LinearLayout.class);
    view2131689706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openYbcs();
      }
    });
    view = Utils.findRequiredView(source, R.id.zj_jjqk, "field 'zj_jjqk' and method 'openJjqk'");
    target.zj_jjqk = Utils.castView(view, R.id.zj_jjqk, "field 'zj_jjqk'", LinearLayout.class);
    view2131689707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openJjqk();
      }
    });
    view = Utils.findRequiredView(source, R.id.zj_aqzs, "field 'zj_aqzs' and method 'openAqzs'");
    target.zj_aqzs = Utils.castView(view, R.id.zj_aqzs, "field 'zj_aqzs'", LinearLayout.class);
    view2131689708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAqzs();
      }
    });
    view = Utils.findRequiredView(source, R.id.zj_wmcs, "field 'zj_wmcs' and method 'openWmcs'");
    target.zj_wmcs = Utils.castView(view, R.id.zj_wmcs, "field 'zj_wmcs'", LinearLayout.class);
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWmcs();
      }
    });
    // zj_flcs, zj_fgcs and zj_gzcs follow the same four steps; their handlers send tkid "13", "14"
    // and "15".
    view = Utils.findRequiredView(source, R.id.zj_flcs, "field 'zj_flcs' and method 'openFlcs'");
    target.zj_flcs = Utils.castView(view, R.id.zj_flcs, "field 'zj_flcs'", LinearLayout.class);
    view2131689710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFlcs();
      }
    });
    view = Utils.findRequiredView(source, R.id.zj_fgcs, "field 'zj_fgcs' and method 'openFgcs'");
    target.zj_fgcs = Utils.castView(view, R.id.zj_fgcs, "field 'zj_fgcs'", LinearLayout.class);
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFgcs();
      }
    });
    // The last row wired; after this, all 14 rows listed in unbind have a saved view and a
    // listener.
    view = Utils.findRequiredView(source, R.id.zj_gzcs, "field 'zj_gzcs' and method 'openGzcs'");
    target.zj_gzcs = Utils.castView(view, R.id.zj_gzcs, "field 'zj_gzcs'", LinearLayout.class);
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGzcs();
      }
    });
  }

  /**
   * Must be called at most once after the constructor; all the saved views are assumed non-null
   * here.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZjActivity target = this.target;
    // A second call throws instead of running into the listener lines below with view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so even a failure partway through counts as already unbound.
    this.target = null;

    // Setting the activity's fields to null stops it from holding the views after unbinding.
    target.titleBar = null;
    target.zj_jjss = null;
    target.zj_jgbz = null;
    target.zj_jlbz = null;
    target.zj_zsbz = null;
    target.zj_bxcs = null;
    target.zj_gsgl = null;
    target.zj_jtxh = null;
    target.zj_ybcs = null;
    target.zj_jjqk = null;
    target.zj_aqzs = null;
    target.zj_wmcs = null;
    target.zj_flcs = null;
    target.zj_fgcs = null;
    target.zj_gzcs = null;

    // Removing each listener breaks the link from the row back to this binding and, through the
    // captured target, to the activity.
    view2131689698.setOnClickListener(null);
    view2131689698 = null;
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689705.setOnClickListener(null);
    view2131689705 = null;
    view2131689706.setOnClickListener(null);
    view2131689706 = null;
    view2131689707.setOnClickListener(null);
    view2131689707 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689710.setOnClickListener(null);
    view2131689710 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    // The last saved row; every view field set in the constructor has now had its listener removed
    // and been set to null.
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
  }
}
