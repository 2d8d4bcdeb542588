/*
 * Connects AccountDetails_Activity's title view and list to its fields and routes title clicks to
 * onViewClicked. unbind clears those fields and the listener. Views are looked up under the source
 * view, so the layout must be set before binding.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.TitleView;
import com.student.jiaoyuxue.view.XListView;

public class AccountDetails_Activity_ViewBinding implements Unbinder {
  private AccountDetails_Activity target;

  private View view2131297243;

  @UiThread
  public AccountDetails_Activity_ViewBinding(AccountDetails_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetails_Activity_ViewBinding(final AccountDetails_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    // The same view that was found is both cast into the field and given the click listener.
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets only a field, with no listener.
    target.xlistView = Utils.findRequiredViewAsType(source, R.id.xlistView, "field 'xlistView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    AccountDetails_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_base_title = null;
    target.xlistView = null;

    view2131297243.setOnClickListener(null);
    view2131297243 = null;
  }
}
