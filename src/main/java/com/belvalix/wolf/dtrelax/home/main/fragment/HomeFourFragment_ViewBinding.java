/*
 * Connects a HomeFourFragment to its inflated view. The constructor finds each required view in
 * source by id, stores it in the fragment's package-private fields, and gives each clickable view
 * a listener that calls the matching fragment method. It keeps its own references to those
 * clickable views so that unbind can remove their listeners even after the fragment's fields are
 * cleared.
 */
package com.belvalix.wolf.dtrelax.home.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.wolf.dtrelax.R;

public class HomeFourFragment_ViewBinding implements Unbinder {
  private HomeFourFragment target;

  private View view2131689764;

  private View view2131689763;

  private View view2131689761;

  private View view2131689759;

  private View view2131689766;

  private View view2131689767;

  @UiThread
  public HomeFourFragment_ViewBinding(final HomeFourFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.pk_god_btn, "field 'pk_god_btn' and method 'pkGodUI'");
    // castView throws when the found view is not an ImageView.
    target.pk_god_btn = Utils.castView(view, R.id.pk_god_btn, "field 'pk_god_btn'", ImageView.class);
    view2131689764 = view;
    // DebouncingOnClickListener ignores a click that comes before its posted re-enable has run,
    // and all such listeners share that state, so a quick double tap opens one activity rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pkGodUI();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ycnt_btn, "field 'home_ycnt_btn' and method 'ycntOpen'");
    target.home_ycnt_btn = Utils.castView(view, R.id.home_ycnt_btn, "field 'home_ycnt_btn'", ImageView.class);
    view2131689763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ycntOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_znkj_btn, "field 'home_znkj_btn' and method 'znkjOpen'");
    target.home_znkj_btn = Utils.castView(view, R.id.home_znkj_btn, "field 'home_znkj_btn'", ImageView.class);
    view2131689761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.znkjOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.home1_zjxl, "field 'home1_zjxl' and method 'zjxlOpen'");
    target.home1_zjxl = Utils.castView(view, R.id.home1_zjxl, "field 'home1_zjxl'", ImageView.class);
    view2131689759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zjxlOpen();
      }
    });
    // ljct and share_btn are bound as fields only, because their click listeners are set in the
    // fragment's initView.
    target.ljct = Utils.findRequiredViewAsType(source, R.id.ljct, "field 'ljct'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sjxl_rl, "field 'sjxl_rl' and method 'openSuiJi'");
    target.sjxl_rl = Utils.castView(view, R.id.sjxl_rl, "field 'sjxl_rl'", RelativeLayout.class);
    view2131689766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSuiJi();
      }
    });
    target.share_btn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'share_btn'", ImageView.class);
    target.ggt_img = Utils.findRequiredViewAsType(source, R.id.ggt_img, "field 'ggt_img'", ImageView.class);
    // This view is bound for its click method only, so no fragment field is assigned here.
    view = Utils.findRequiredView(source, R.id.home1_qzmn, "method 'qzmnOpen'");
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qzmnOpen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFourFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pk_god_btn = null;
    target.home_ycnt_btn = null;
    target.home_znkj_btn = null;
    target.home1_zjxl = null;
    target.ljct = null;
    target.sjxl_rl = null;
    target.share_btn = null;
    target.ggt_img = null;

    // Removing each listener drops the link from the view back to the fragment that the anonymous
    // listener holds.
    view2131689764.setOnClickListener(null);
    view2131689764 = null;
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689761.setOnClickListener(null);
    view2131689761 = null;
    view2131689759.setOnClickListener(null);
    view2131689759 = null;
    view2131689766.setOnClickListener(null);
    view2131689766 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
  }
}
