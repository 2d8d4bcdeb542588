/*
 * Connects ChangeInfo_activity's annotated fields and click handler to its views. The constructor
 * finds each required view under the given root, which is the window decor view by default. Clicks
 * on the title-right and base-title views go through a debouncing listener to onViewClicked.
 * unbind undoes this once, clearing the activity's fields and both listeners.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class ChangeInfo_activity_ViewBinding implements Unbinder {
  private ChangeInfo_activity target;

  /**
   * Holds the tv_title_right view so unbind can remove its click listener.
   */
  private View view2131297414;
  /**
   * Holds the tv_base_title view. It has no field in the activity, but its listener still has to
   * be removed on unbind.
   */
  private View view2131297243;

  @UiThread
  public ChangeInfo_activity_ViewBinding(ChangeInfo_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeInfo_activity_ViewBinding(final ChangeInfo_activity target, View source) {
    this.target = target;

    View view;
    target.tv_title_left = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
    // This view is looked up once and used for both the field and the click listener, so the two
    // always refer to the same widget.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onViewClicked'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131297414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_nicheng = Utils.findRequiredViewAsType(source, R.id.edt_nicheng, "field 'edt_nicheng'", EditText.class);
    target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_title, "method 'onViewClicked'");
    view2131297243 = view;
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
    ChangeInfo_activity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_left = null;
    target.tv_title_right = null;
    target.edt_nicheng = null;
    target.tv_shuoming = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held
    // through these views.
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
  }
}
