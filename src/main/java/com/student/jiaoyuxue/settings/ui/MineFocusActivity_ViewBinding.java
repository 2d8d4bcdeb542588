/*
 * Binds MineFocusActivity's xlistview field and sends clicks on tv_title_left to onViewClicked,
 * for ButterKnife. unbind clears both and throws if called a second time.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.XListView;

public class MineFocusActivity_ViewBinding implements Unbinder {
  private MineFocusActivity target;

  private View tvTitleLeftView;

  @UiThread
  public MineFocusActivity_ViewBinding(MineFocusActivity target) {
    // The decor view is searched, so the layout must already be set, as onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFocusActivity_ViewBinding(final MineFocusActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming xlistview if the view is missing or is not an XListView.
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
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
    MineFocusActivity target = this.target;
    // A second unbind call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlistview = null;

    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
  }
}
