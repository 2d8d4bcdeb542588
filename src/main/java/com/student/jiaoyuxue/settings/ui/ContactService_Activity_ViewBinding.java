/*
 * Connects ContactService_Activity to its layout. The constructor finds the two RelativeLayout
 * rows, stores them in the activity's fields, and gives them and tv_title_left a debouncing click
 * listener that forwards to onViewClicked. The clickable views are kept here so that unbind can
 * remove their listeners, and unbind also nulls the two activity fields. A second unbind throws.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class ContactService_Activity_ViewBinding implements Unbinder {
  private ContactService_Activity target;

  private View rlMineWalletView;
  private View rlMineWallet1View;
  private View tvTitleLeftView;

  @UiThread
  public ContactService_Activity_ViewBinding(ContactService_Activity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactService_Activity_ViewBinding(final ContactService_Activity target, View source) {
    this.target = target;

    View view;
    // Each row is both a field and a click target, so one lookup fills the field and also gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_mine_wallet, "field 'rl_mine_wallet' and method 'onViewClicked'");
    target.rl_mine_wallet = Utils.castView(view, R.id.rl_mine_wallet, "field 'rl_mine_wallet'", RelativeLayout.class);
    rlMineWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_wallet1, "field 'rl_mine_wallet1' and method 'onViewClicked'");
    target.rl_mine_wallet1 = Utils.castView(view, R.id.rl_mine_wallet1, "field 'rl_mine_wallet1'", RelativeLayout.class);
    rlMineWallet1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title_left only has a click handler and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
    tvTitleLeftView = view;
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
    ContactService_Activity target = this.target;
    // target also marks the binding as live: it is cleared first, so a repeat call fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_mine_wallet = null;
    target.rl_mine_wallet1 = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    rlMineWalletView.setOnClickListener(null);
    rlMineWalletView = null;
    rlMineWallet1View.setOnClickListener(null);
    rlMineWallet1View = null;
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
  }
}
