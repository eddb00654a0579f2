/*
 * Connects YcntListActivity's two annotated fields to their views and clears them again. The
 * constructor looks up both required views by id; unbind sets them to null and can run only once.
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

public class YcntListActivity_ViewBinding implements Unbinder {
  private YcntListActivity target;

  @UiThread
  public YcntListActivity_ViewBinding(YcntListActivity target) {
    // With no root given, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YcntListActivity_ViewBinding(YcntListActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has the wrong type, naming the field in the
    // message.
    target.ycnt_listview = Utils.findRequiredViewAsType(source, R.id.ycnt_listview, "field 'ycnt_listview'", ListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YcntListActivity target = this.target;
    // target is set to null below, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ycnt_listview = null;
    target.titleBar = null;
  }
}
