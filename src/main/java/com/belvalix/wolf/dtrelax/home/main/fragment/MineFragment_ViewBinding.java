/*
 * Connects a MineFragment to its inflated view. The constructor looks up every required view by id
 * and assigns it to the fragment's fields. It also attaches click listeners on updatapwd and
 * out_login that call the fragment's password and logout methods. It keeps those two views so that
 * unbind can detach their listeners after it has cleared the fields.
 */
package com.belvalix.wolf.dtrelax.home.main.fragment;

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

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131689696;

  private View view2131689758;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its type in one step, and it throws when
    // the view is either absent or of the wrong class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.usernub = Utils.findRequiredViewAsType(source, R.id.usernub, "field 'usernub'", TextView.class);
    target.usersex = Utils.findRequiredViewAsType(source, R.id.usersex, "field 'usersex'", TextView.class);
    target.userold = Utils.findRequiredViewAsType(source, R.id.userold, "field 'userold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updatapwd, "field 'updatapwd' and method 'upDataPassWord'");
    target.updatapwd = Utils.castView(view, R.id.updatapwd, "field 'updatapwd'", TextView.class);
    view2131689696 = view;
    // The debouncing listener drops a second tap that comes before clicks are enabled again, so
    // the password screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upDataPassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.out_login, "field 'out_login' and method 'outLogin'");
    target.out_login = Utils.castView(view, R.id.out_login, "field 'out_login'", LinearLayout.class);
    view2131689758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Setting target to null first means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.username = null;
    target.usernub = null;
    target.usersex = null;
    target.userold = null;
    target.updatapwd = null;
    target.out_login = null;

    // The kept views are detached from their listeners so they no longer reference the fragment
    // through them.
    view2131689696.setOnClickListener(null);
    view2131689696 = null;
    view2131689758.setOnClickListener(null);
    view2131689758 = null;
  }
}
