/*
 * Binds Account_Bind_Avtivity's rl_xiugai field and attaches click listeners to rl_xiugai and the
 * left title view, both forwarding to onViewClicked. unbind clears the field and both listeners,
 * and it can run only once.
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

public class Account_Bind_Avtivity_ViewBinding implements Unbinder {
  private Account_Bind_Avtivity target;

  private View view2131297112;

  private View view2131297413;

  @UiThread
  public Account_Bind_Avtivity_ViewBinding(Account_Bind_Avtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Account_Bind_Avtivity_ViewBinding(final Account_Bind_Avtivity target, View source) {
    this.target = target;

    View view;
    // rl_xiugai is both stored in a field and made clickable, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.rl_xiugai, "field 'rl_xiugai' and method 'onViewClicked'");
    target.rl_xiugai = Utils.castView(view, R.id.rl_xiugai, "field 'rl_xiugai'", RelativeLayout.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view gets only a listener; no field holds it, so unbind has no field to clear for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
    view2131297413 = view;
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
    // Kept in a local because this.target is cleared before the activity's field is.
    Account_Bind_Avtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_xiugai = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
  }
}
