/*
 * Attaches ShareAddresActivity to its layout. The one-argument constructor searches the activity
 * window's decor view. It fills xlistview and sends clicks on both title buttons to onViewClicked
 * through DebouncingOnClickListener. unbind undoes this by clearing the field and both listeners.
 */
package com.student.jiaoyuxue.view.SharemapActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.XListView;

public class ShareAddresActivity_ViewBinding implements Unbinder {
  private ShareAddresActivity target;

  /**
   * The title button views are kept so unbind can remove their listeners.
   */
  private View view2131297413;

  private View view2131297414;

  @UiThread
  public ShareAddresActivity_ViewBinding(ShareAddresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAddresActivity_ViewBinding(final ShareAddresActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout.
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
    view2131297413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    view2131297414 = view;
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
    ShareAddresActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlistview = null;

    view2131297413.setOnClickListener(null);
    view2131297413 = null;
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
  }
}
