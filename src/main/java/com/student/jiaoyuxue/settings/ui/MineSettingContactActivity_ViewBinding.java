/*
 * Binds MineSettingContactActivity by finding tv_title_left, forwarding its debounced clicks to
 * onViewClicked, and keeping the view so unbind can remove the listener. unbind works once; a
 * second call throws.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class MineSettingContactActivity_ViewBinding implements Unbinder {
  private MineSettingContactActivity target;

  private View view2131297413;

  @UiThread
  public MineSettingContactActivity_ViewBinding(MineSettingContactActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingContactActivity_ViewBinding(final MineSettingContactActivity target,
      View source) {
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
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297413.setOnClickListener(null);
    view2131297413 = null;
  }
}
