/*
 * Binds a RecommendedTeacherFragment to its inflated view. The constructor finds the tab layout,
 * view pager, two filter rows and two labels in the source view, writes them into the fragment's
 * fields, and wires both rows to the fragment's onViewClicked. unbind reverses this once: it
 * clears the fields and detaches the click listeners. The two stored row views are kept only so
 * that unbind can reach them again.
 */
package com.student.jiaoyuxue.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class RecommendedTeacherFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private RecommendedTeacherFragment target;

  private View view2131296662;

  private View view2131296654;

  @UiThread
  public RecommendedTeacherFragment_ViewBinding(final RecommendedTeacherFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_recommended_teacher_layout, "field 'tabLayout'", TabLayout.class);
    target.vpTeacherLayout = Utils.findRequiredViewAsType(source, R.id.vp_recommended_teacher_layout, "field 'vpTeacherLayout'", ViewPager.class);
    // A missing id makes the required lookup throw instead of leaving the field null. Both rows
    // call the same onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'll_grade' and method 'onViewClicked'");
    target.ll_grade = Utils.castView(view, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
    view2131296662 = view;
    // The debouncing base class filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course, "field 'll_course' and method 'onViewClicked'");
    target.ll_course = Utils.castView(view, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_whole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tv_whole'", TextView.class);
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedTeacherFragment target = this.target;
    // Calling unbind a second time throws here instead of touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpTeacherLayout = null;
    target.ll_grade = null;
    target.ll_course = null;
    target.tv_whole = null;
    target.tv_course = null;

    // The listeners capture target, so removing them stops the views from holding references back
    // into the fragment.
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
  }
}
