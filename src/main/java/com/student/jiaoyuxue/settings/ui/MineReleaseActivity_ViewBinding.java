/*
 * Binds the title view and list into the activity's fields and sends clicks on the title and right
 * title views to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners, and a second call throws.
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

public class MineReleaseActivity_ViewBinding implements Unbinder {
  private MineReleaseActivity target;

  private View viewTitleBase;
  private View viewTitleRight;

  @UiThread
  public MineReleaseActivity_ViewBinding(MineReleaseActivity target) {
    // Looks views up starting from the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReleaseActivity_ViewBinding(final MineReleaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    viewTitleBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fails if the list view is missing from the layout or is not an XListView.
    target.rv_main = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rv_main'", XListView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    viewTitleRight = view;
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
    MineReleaseActivity target = this.target;
    // Nulling target first makes any later call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_base_title = null;
    target.rv_main = null;

    viewTitleBase.setOnClickListener(null);
    viewTitleBase = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
