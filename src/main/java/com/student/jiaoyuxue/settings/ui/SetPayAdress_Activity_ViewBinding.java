/*
 * Finds the required tv_base_title view in the activity's window, stores it on the activity, and
 * sends its clicks through a debouncing listener to onViewClicked; unbind reverses both steps.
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

public class SetPayAdress_Activity_ViewBinding implements Unbinder {
  private SetPayAdress_Activity target;

  private View tvBaseTitleClick;

  @UiThread
  public SetPayAdress_Activity_ViewBinding(SetPayAdress_Activity target) {
    // Uses the decor view, so the layout must already be set, as SetPayAdress_Activity does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayAdress_Activity_ViewBinding(final SetPayAdress_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    tvBaseTitleClick = view;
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
    SetPayAdress_Activity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_base_title = null;

    tvBaseTitleClick.setOnClickListener(null);
    tvBaseTitleClick = null;
  }
}
