/*
 * Binds ChangepwdActivity's title bar and three password fields by looking up each id under a
 * source view, and unbind nulls them again. The one-argument constructor uses the activity
 * window's decor view as the source, so the content view must already be set. Each required lookup
 * fails at bind time if an id is absent or has the wrong view type.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.views.TitleBar;

public class ChangepwdActivity_ViewBinding implements Unbinder {
  private ChangepwdActivity target;

  @UiThread
  public ChangepwdActivity_ViewBinding(ChangepwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangepwdActivity_ViewBinding(ChangepwdActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.changepwd_old_pwd = Utils.findRequiredViewAsType(source, R.id.changepwd_old_pwd, "field 'changepwd_old_pwd'", EditText.class);
    target.changepwd_new_pwd = Utils.findRequiredViewAsType(source, R.id.changepwd_new_pwd, "field 'changepwd_new_pwd'", EditText.class);
    target.changepwd_new_pwd2 = Utils.findRequiredViewAsType(source, R.id.changepwd_new_pwd2, "field 'changepwd_new_pwd2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangepwdActivity target = this.target;
    // A second call to unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.changepwd_old_pwd = null;
    target.changepwd_new_pwd = null;
    target.changepwd_new_pwd2 = null;
  }
}
