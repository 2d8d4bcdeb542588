/*
 * Binds the wallet screen's views to fields of MineWalletActivity and sends clicks from ten views
 * to its single onViewClicked handler. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one resolves each id through ButterKnife's Utils, which fails
 * with an error naming the field or method if a view is missing. The status view and two text
 * views are stored on the activity, and every clickable view is also kept in a private field so
 * unbind can detach its listener. unbind nulls the target first, so a second call throws
 * IllegalStateException instead of clearing views twice.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; the constructor sets it and unbind nulls it, and that null is how a
   * repeated unbind is detected.
   */
  private MineWalletActivity target;

  /**
   * These view fields exist only so unbind can remove click listeners; only tv_mingxi also has a
   * field on the activity, and the other nine are click targets without one.
   */
  private View tvMingxiView;
  private View tvTitleLeftView;
  private View llAccountManageView;
  private View llMineCouponView;
  private View llSharedRevenueView;
  private View tvSharedRevenueView;
  private View llMineScholarshipView;
  private View tvAccountManageView;
  private View tvMineScholarshipView;
  private View tvMineCouponView;

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    // The decor view is the search root, so the activity must already have called setContentView,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; each view is stored in its field and given its
    // listener before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.v_mine_status_view, "field 'vStatus'");
    target.vStatus = view;
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    // The description names both the field and the method, so a missing tv_mingxi produces an
    // error that mentions both uses.
    view = Utils.findRequiredView(source, R.id.tv_mingxi, "field 'tv_mingxi' and method 'onViewClicked'");
    target.tv_mingxi = Utils.castView(view, R.id.tv_mingxi, "field 'tv_mingxi'", TextView.class);
    tvMingxiView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick, which
    // forwards the clicked view so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for clicks only; all of them share onViewClicked, which must
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
    tvTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_manage, "method 'onViewClicked'");
    llAccountManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_coupon, "method 'onViewClicked'");
    llMineCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shared_revenue, "method 'onViewClicked'");
    llSharedRevenueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shared_revenue, "method 'onViewClicked'");
    tvSharedRevenueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_scholarship, "method 'onViewClicked'");
    llMineScholarshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_manage, "method 'onViewClicked'");
    tvAccountManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_scholarship, "method 'onViewClicked'");
    tvMineScholarshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_coupon, "method 'onViewClicked'");
    tvMineCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it keeps no view references after unbinding.
    target.vStatus = null;
    target.tv_yue = null;
    target.tv_mingxi = null;

    // Each listener is removed before its reference is dropped, so a view that outlives this
    // binding no longer calls into the activity.
    tvMingxiView.setOnClickListener(null);
    tvMingxiView = null;
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    llAccountManageView.setOnClickListener(null);
    llAccountManageView = null;
    llMineCouponView.setOnClickListener(null);
    llMineCouponView = null;
    llSharedRevenueView.setOnClickListener(null);
    llSharedRevenueView = null;
    tvSharedRevenueView.setOnClickListener(null);
    tvSharedRevenueView = null;
    llMineScholarshipView.setOnClickListener(null);
    llMineScholarshipView = null;
    tvAccountManageView.setOnClickListener(null);
    tvAccountManageView = null;
    tvMineScholarshipView.setOnClickListener(null);
    tvMineScholarshipView = null;
    tvMineCouponView.setOnClickListener(null);
    tvMineCouponView = null;
  }
}
