/*
 * Wires the about screen's left title view to AboutUs_Activity.onViewClicked and removes that
 * wiring on unbind. The one-argument constructor binds against the activity's decor view, and
 * unbind may be called only once.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class AboutUs_Activity_ViewBinding implements Unbinder {
  private AboutUs_Activity target;

  private View view2131297413;

  @UiThread
  public AboutUs_Activity_ViewBinding(AboutUs_Activity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUs_Activity_ViewBinding(final AboutUs_Activity target, View source) {
    this.target = target;

    View view;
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
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the reference the anonymous listener keeps to the activity.
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
  }
}
