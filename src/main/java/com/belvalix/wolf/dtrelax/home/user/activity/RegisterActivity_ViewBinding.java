/*
 * Binds the views of RegisterActivity's layout to that activity's fields, links the register
 * button's click to RegisterOper, and undoes both in unbind. The one-argument constructor searches
 * under the window's decor view, and the two-argument one accepts any root view. Each lookup is
 * required, so the layout must contain every listed id with a matching view type or construction
 * throws. unbind may run only once per instance.
 */
package com.belvalix.wolf.dtrelax.home.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalix.wolf.dtrelax.R;
import com.belvalix.wolf.dtrelax.views.TitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null so that a repeated call can be
   * detected.
   */
  private RegisterActivity target;

  /**
   * Keeps its own reference to the register button so unbind can remove the click listener even
   * after the activity's fields have been cleared.
   */
  private View viewRegisterBtn;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The layout must already be inflated into the window, otherwise the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.register_phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'register_phone'", EditText.class);
    target.register_pwd1 = Utils.findRequiredViewAsType(source, R.id.register_password1, "field 'register_pwd1'", EditText.class);
    target.register_pwd2 = Utils.findRequiredViewAsType(source, R.id.register_password2, "field 'register_pwd2'", EditText.class);
    target.register_code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'register_code'", EditText.class);
    // The register button is looked up once and used for both the field and the listener, so the
    // error text names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'RegisterOper'");
    target.register_btn = Utils.castView(view, R.id.register_btn, "field 'register_btn'", Button.class);
    viewRegisterBtn = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a rapid double tap triggers RegisterOper only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RegisterOper();
      }
    });
    target.register_code_btn = Utils.findRequiredViewAsType(source, R.id.register_code_btn, "field 'register_code_btn'", Button.class);
    target.register_success_btn = Utils.findRequiredViewAsType(source, R.id.register_success_btn, "field 'register_success_btn'", Button.class);
    target.success_rl = Utils.findRequiredViewAsType(source, R.id.success_rl, "field 'success_rl'", RelativeLayout.class);
    target.binding_btn = Utils.findRequiredViewAsType(source, R.id.binding_btn, "field 'binding_btn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Copying target into a local first lets the method clear this.target before it nulls the
    // fields, so any second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.register_phone = null;
    target.register_pwd1 = null;
    target.register_pwd2 = null;
    target.register_code = null;
    target.register_btn = null;
    target.register_code_btn = null;
    target.register_success_btn = null;
    target.success_rl = null;
    target.binding_btn = null;

    // Removing the listener releases the anonymous class, which still holds the captured activity
    // reference.
    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
  }
}
