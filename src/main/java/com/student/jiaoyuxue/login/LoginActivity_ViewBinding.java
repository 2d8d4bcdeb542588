/*
 * Connects LoginActivity's annotated fields to views found in its layout and routes clicks on the
 * code, protocol and login views to onViewClicked. The constructor must run after the layout is
 * set. unbind reverses every field assignment and listener, and a second unbind throws.
 */
package com.student.jiaoyuxue.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private LoginActivity target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  private View tvLoginCodeView;
  private View tvLoginProtocolView;
  private View tvLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'tvLoginCode' and method 'onViewClicked'");
    target.tvLoginCode = Utils.castView(view, R.id.tv_login_code, "field 'tvLoginCode'", TextView.class);
    tvLoginCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_protocol, "field 'tv_login_protocol' and method 'onViewClicked'");
    target.tv_login_protocol = Utils.castView(view, R.id.tv_login_protocol, "field 'tv_login_protocol'", TextView.class);
    tvLoginProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The login view gets only a click listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why LoginActivity code that can run later, such as timer ticks,
    // checks for null.
    target.et_login_phone = null;
    target.etLoginCode = null;
    target.tvLoginCode = null;
    target.tv_login_protocol = null;

    // Removing the listeners stops later clicks from reaching the unbound activity.
    tvLoginCodeView.setOnClickListener(null);
    tvLoginCodeView = null;
    tvLoginProtocolView.setOnClickListener(null);
    tvLoginProtocolView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
