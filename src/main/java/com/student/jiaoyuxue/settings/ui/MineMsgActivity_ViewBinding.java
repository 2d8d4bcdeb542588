/*
 * Binds no fields for MineMsgActivity, only a debounced click listener on tv_title_left that calls
 * its onViewClicked. unbind removes that listener and throws if the bindings were already cleared.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class MineMsgActivity_ViewBinding implements Unbinder {
  private MineMsgActivity target;

  private View tvTitleLeftView;

  @UiThread
  public MineMsgActivity_ViewBinding(MineMsgActivity target) {
    // Looks views up in the window's decor view, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMsgActivity_ViewBinding(final MineMsgActivity target, View source) {
    this.target = target;

    View view;
    // A required view: binding fails with an exception if the layout has no tv_title_left.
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
    MineMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
  }
}
