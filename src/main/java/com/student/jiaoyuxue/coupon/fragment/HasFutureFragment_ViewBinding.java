/*
 * Binds and releases the RecyclerView field of HasFutureFragment. The constructor looks up
 * rc_coupon_root in the given view and assigns it to the fragment. unbind clears both the target
 * and that field, and calling it a second time throws IllegalStateException.
 */
package com.student.jiaoyuxue.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class HasFutureFragment_ViewBinding implements Unbinder {
  private HasFutureFragment target;

  @UiThread
  public HasFutureFragment_ViewBinding(HasFutureFragment target, View source) {
    this.target = target;

    target.rcCouponRoot = Utils.findRequiredViewAsType(source, R.id.rc_coupon_root, "field 'rcCouponRoot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasFutureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcCouponRoot = null;
  }
}
