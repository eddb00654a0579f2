/*
 * Binds the error fragment's title bar, list, overlay card, buttons and option views to its fields
 * when ButterKnife.bind is called in onCreateView, and nulls them again in unbind. No listeners
 * are set here; the fragment attaches them itself in initView.
 */
package com.belvalix.wolf.dtrelax.home.main.fragment;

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

import com.grumoon.pulllistview.PullListView;
import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.views.TitleBar;

public class ErrorsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which marks the bindings as cleared.
   */
  private ErrorsFragment target;

  @UiThread
  public ErrorsFragment_ViewBinding(ErrorsFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", LinearLayout.class);
    target.show_error = Utils.findRequiredViewAsType(source, R.id.show_error, "field 'show_error'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullListView.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", Button.class);
    target.check_jj_btn = Utils.findRequiredViewAsType(source, R.id.check_jj_btn, "field 'check_jj_btn'", Button.class);
    target.tm_a = Utils.findRequiredViewAsType(source, R.id.tm_a, "field 'tm_a'", LinearLayout.class);
    target.tm_a_text = Utils.findRequiredViewAsType(source, R.id.tm_a_text, "field 'tm_a_text'", TextView.class);
    target.tm_b = Utils.findRequiredViewAsType(source, R.id.tm_b, "field 'tm_b'", LinearLayout.class);
    target.tm_b_text = Utils.findRequiredViewAsType(source, R.id.tm_b_text, "field 'tm_b_text'", TextView.class);
    target.tm_c = Utils.findRequiredViewAsType(source, R.id.tm_c, "field 'tm_c'", LinearLayout.class);
    target.tm_c_text = Utils.findRequiredViewAsType(source, R.id.tm_c_text, "field 'tm_c_text'", TextView.class);
    target.tm_d = Utils.findRequiredViewAsType(source, R.id.tm_d, "field 'tm_d'", LinearLayout.class);
    target.tm_d_text = Utils.findRequiredViewAsType(source, R.id.tm_d_text, "field 'tm_d_text'", TextView.class);
    target.tm_img = Utils.findRequiredViewAsType(source, R.id.tm_img, "field 'tm_img'", ImageView.class);
    target.tm_title = Utils.findRequiredViewAsType(source, R.id.tm_title, "field 'tm_title'", TextView.class);
    target.tm_da_text = Utils.findRequiredViewAsType(source, R.id.tm_da_text, "field 'tm_da_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorsFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views after onDestroyView; from then on getView is
    // null, which the fragment's callbacks check.
    target.titleBar = null;
    target.goods_img = null;
    target.show_error = null;
    target.listview = null;
    target.cancel_btn = null;
    target.check_jj_btn = null;
    target.tm_a = null;
    target.tm_a_text = null;
    target.tm_b = null;
    target.tm_b_text = null;
    target.tm_c = null;
    target.tm_c_text = null;
    target.tm_d = null;
    target.tm_d_text = null;
    target.tm_img = null;
    target.tm_title = null;
    target.tm_da_text = null;
  }
}
