/*
 * Binds the activity's title bar and eight LinearLayout rows, and gives each row a debounced click
 * listener that calls the matching open method on the activity. Each view is looked up in the
 * given root, checked to be a LinearLayout, stored in the activity's field, and also kept in a
 * private field of this binding. The private copies let unbind remove the listeners after the
 * activity's own fields have been nulled. The binding is made once, on the UI thread, and can be
 * unbound only once; a second unbind throws.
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

public class ZjFourActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private ZjFourActivity target;

  /**
   * Keeps the row's view apart from the activity field, so unbind can still reach it to remove its
   * listener; the seven fields below do the same for their rows.
   */
  private View viewFzjPd1;

  private View viewFzjPd2;

  private View viewFzjPd3;

  private View viewFzjPd4;

  private View viewFzjDx1;

  private View viewFzjDx2;

  private View viewFzjDxs1;

  private View viewFzjDxs2;

  @UiThread
  public ZjFourActivity_ViewBinding(ZjFourActivity target) {
    // Searches the whole window, so the activity's layout must already be set; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZjFourActivity_ViewBinding(final ZjFourActivity target, View source) {
    this.target = target;

    View view;
    // The title bar has no click handler, so it is looked up and cast in one call.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // A missing id throws; the description names both the field and the method so the error points
    // at this binding.
    view = Utils.findRequiredView(source, R.id.fzj_pd1, "field 'fzj_pd1' and method 'openPd1'");
    target.fzj_pd1 = Utils.castView(view, R.id.fzj_pd1, "field 'fzj_pd1'", LinearLayout.class);
    viewFzjPd1 = view;
    // A debounced listener ignores a second tap that arrives before the first has been handled, so
    // a double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPd1();
      }
    });
    view = Utils.findRequiredView(source, R.id.fzj_pd2, "field 'fzj_pd2' and method 'openPd2'");
    target.fzj_pd2 = Utils.castView(view, R.id.fzj_pd2, "field 'fzj_pd2'", LinearLayout.class);
    viewFzjPd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPd2();
      }
    });
    view = Utils.findRequiredView(source, R.id.fzj_pd3, "field 'fzj_pd3' and method 'openPd3'");
    target.fzj_pd3 = Utils.castView(view, R.id.fzj_pd3, "field 'fzj_pd3'", LinearLayout.class);
    viewFzjPd3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPd3();
      }
    });
    view = Utils.findRequiredView(source, R.id.fzj_pd4, "field 'fzj_pd4' and method 'openPd4'");
    target.fzj_pd4 = Utils.castView(view, R.id.fzj_pd4, "field 'fzj_pd4'", LinearLayout.class);
    viewFzjPd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPd4();
      }
    });
    view = Utils.findRequiredView(source, R.id.fzj_dx1, "field 'fzj_dx1' and method 'openDx1'");
    target.fzj_dx1 = Utils.castView(view, R.id.fzj_dx1, "field 'fzj_dx1'", LinearLayout.class);
    viewFzjDx1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDx1();
      }
    });
    view = Utils.findRequiredView(source, R.id.fzj_dx2, "field 'fzj_dx2' and method 'openDx2'");
    target.fzj_dx2 = Utils.castView(view, R.id.fzj_dx2, "field 'fzj_dx2'", LinearLayout.class);
    viewFzjDx2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDx2();
      }
    });
    // The dxs rows call openDxs1 and openDxs2, as the activity's @OnClick annotations declare.
    view = Utils.findRequiredView(source, R.id.fzj_dxs1, "field 'fzj_dxs1' and method 'openDxs1'");
    target.fzj_dxs1 = Utils.castView(view, R.id.fzj_dxs1, "field 'fzj_dxs1'", LinearLayout.class);
    viewFzjDxs1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDxs1();
      }
    });
    view = Utils.findRequiredView(source, R.id.fzj_dxs2, "field 'fzj_dxs2' and method 'openDxs2'");
    target.fzj_dxs2 = Utils.castView(view, R.id.fzj_dxs2, "field 'fzj_dxs2'", LinearLayout.class);
    viewFzjDxs2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDxs2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjFourActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as spent even if a later step throws.
    this.target = null;

    target.titleBar = null;
    target.fzj_pd1 = null;
    target.fzj_pd2 = null;
    target.fzj_pd3 = null;
    target.fzj_pd4 = null;
    target.fzj_dx1 = null;
    target.fzj_dx2 = null;
    target.fzj_dxs1 = null;
    target.fzj_dxs2 = null;

    // The listeners are removed through the saved views, because the activity's own fields were
    // set to null just above.
    viewFzjPd1.setOnClickListener(null);
    viewFzjPd1 = null;
    viewFzjPd2.setOnClickListener(null);
    viewFzjPd2 = null;
    viewFzjPd3.setOnClickListener(null);
    viewFzjPd3 = null;
    viewFzjPd4.setOnClickListener(null);
    viewFzjPd4 = null;
    viewFzjDx1.setOnClickListener(null);
    viewFzjDx1 = null;
    viewFzjDx2.setOnClickListener(null);
    viewFzjDx2 = null;
    viewFzjDxs1.setOnClickListener(null);
    viewFzjDxs1 = null;
    viewFzjDxs2.setOnClickListener(null);
    viewFzjDxs2 = null;
  }
}
