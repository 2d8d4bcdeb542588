/*
 * Connects FindTeacher_avtivity's annotated fields and click handler to its views. Each required
 * view is found under the given root, which is the window decor view by default, and cast to its
 * field type. The back, search and clear views get debouncing click listeners that all call
 * onViewClicked. These three clickable views are also kept in private fields so unbind can remove
 * their listeners after clearing the activity's fields.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class FindTeacher_avtivity_ViewBinding implements Unbinder {
  private FindTeacher_avtivity target;

  /**
   * Back button view, kept only so unbind can clear its listener.
   */
  private View view2131296536;
  /**
   * Search button view, kept only so unbind can clear its listener.
   */
  private View view2131297396;
  /**
   * Clear button view, kept only so unbind can clear its listener.
   */
  private View view2131297257;

  @UiThread
  public FindTeacher_avtivity_ViewBinding(FindTeacher_avtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindTeacher_avtivity_ViewBinding(final FindTeacher_avtivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, for the error raised
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and need no stored
    // reference for unbinding.
    target.tv_find_teacher_search = Utils.findRequiredViewAsType(source, R.id.tv_find_teacher_search, "field 'tv_find_teacher_search'", EditText.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tv_sousuo' and method 'onViewClicked'");
    target.tv_sousuo = Utils.castView(view, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    view2131297257 = view;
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
    FindTeacher_avtivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_find_teacher_search = null;
    target.gridview = null;
    target.tv_sousuo = null;
    target.tv_clear = null;

    // Removing each listener drops the reference chain from these views back to the activity
    // through the anonymous listeners.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
  }
}
