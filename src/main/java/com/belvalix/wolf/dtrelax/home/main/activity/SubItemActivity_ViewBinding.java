/*
 * Binds SubItemActivity's list view and title bar by id from the activity's window; binding fails
 * at once if either id is missing or has another type. unbind nulls both fields and throws if it
 * has already run.
 */
package com.belvalix.wolf.dtrelax.home.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.views.TitleBar;

public class SubItemActivity_ViewBinding implements Unbinder {
  private SubItemActivity target;

  @UiThread
  public SubItemActivity_ViewBinding(SubItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubItemActivity_ViewBinding(SubItemActivity target, View source) {
    this.target = target;

    target.tm_listview = Utils.findRequiredViewAsType(source, R.id.tm_listview, "field 'tm_listview'", ListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tm_listview = null;
    target.titleBar = null;
  }
}
