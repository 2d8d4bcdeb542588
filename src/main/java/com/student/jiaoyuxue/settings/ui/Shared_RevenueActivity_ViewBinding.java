/*
 * Connects Shared_RevenueActivity's fields to the views under a given root and routes clicks to
 * its onViewClicked. The constructor finds each required view by id, casts it into the matching
 * field, and puts a DebouncingOnClickListener on the title and on the withdraw button. Those two
 * views are kept in view2131297243 and view2131296350 so that unbind can remove the listeners.
 * unbind clears the target's fields and listeners and may run only once.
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
import com.student.jiaoyuxue.view.TitleView;

public class Shared_RevenueActivity_ViewBinding implements Unbinder {
  private Shared_RevenueActivity target;

  private View view2131297243;

  private View view2131296350;

  @UiThread
  public Shared_RevenueActivity_ViewBinding(Shared_RevenueActivity target) {
    // The one-argument form binds against the window's decor view, so setContentView must run
    // first, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Shared_RevenueActivity_ViewBinding(final Shared_RevenueActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    view2131297243 = view;
    // Clicks on the title and on the withdraw button both reach the same onViewClicked, which
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_direct_shared = Utils.findRequiredViewAsType(source, R.id.tv_direct_shared, "field 'tv_direct_shared'", TextView.class);
    target.tv_indirect_shared = Utils.findRequiredViewAsType(source, R.id.tv_indirect_shared, "field 'tv_indirect_shared'", TextView.class);
    target.tv_toclass = Utils.findRequiredViewAsType(source, R.id.tv_toclass, "field 'tv_toclass'", TextView.class);
    target.tv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tv_profit'", TextView.class);
    target.tv_todayclass = Utils.findRequiredViewAsType(source, R.id.tv_todayclass, "field 'tv_todayclass'", TextView.class);
    target.tv_todayprofit = Utils.findRequiredViewAsType(source, R.id.tv_todayprofit, "field 'tv_todayprofit'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tixian, "method 'onViewClicked'");
    view2131296350 = view;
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
    Shared_RevenueActivity target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_base_title = null;
    target.tv_direct_shared = null;
    target.tv_indirect_shared = null;
    target.tv_toclass = null;
    target.tv_profit = null;
    target.tv_todayclass = null;
    target.tv_todayprofit = null;
    target.tv_yue = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
