/*
 * Binds HomeActivity's share-panel views by id and wires the three share buttons to shareQQ,
 * shareWX and sharePyq through debouncing click listeners. The button views are also kept in their
 * own fields, so unbind can detach their listeners after target's fields are nulled. After unbind,
 * the binding cannot be used again.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.wolf.dtrelax.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View shareQqView;
  private View shareWxView;
  private View sharePyqView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Looks views up from the decor view, which covers the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes binding fail at once; the quoted text names
    // the field in that error.
    target.share_ui = Utils.findRequiredViewAsType(source, R.id.share_ui, "field 'share_ui'", LinearLayout.class);
    target.close_share = Utils.findRequiredViewAsType(source, R.id.close_share, "field 'close_share'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'share_QQ' and method 'shareQQ'");
    target.share_QQ = Utils.castView(view, R.id.share_qq, "field 'share_QQ'", LinearLayout.class);
    shareQqView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after another one, which keeps a
    // double tap from sending two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "field 'share_Wx' and method 'shareWX'");
    target.share_Wx = Utils.castView(view, R.id.share_wx, "field 'share_Wx'", LinearLayout.class);
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_pyq, "field 'share_Pyq' and method 'sharePyq'");
    target.share_Pyq = Utils.castView(view, R.id.share_pyq, "field 'share_Pyq'", LinearLayout.class);
    sharePyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePyq();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_ui = null;
    target.close_share = null;
    target.share_QQ = null;
    target.share_Wx = null;
    target.share_Pyq = null;

    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    sharePyqView.setOnClickListener(null);
    sharePyqView = null;
  }
}
