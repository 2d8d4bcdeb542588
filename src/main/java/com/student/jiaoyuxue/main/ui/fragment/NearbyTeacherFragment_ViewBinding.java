/*
 * Wires NearbyTeacherFragment's views from a source view into its fields, and routes clicks on the
 * grade and course rows to the fragment's onViewClicked. The constructor looks up each view by id
 * and fails if a required one is absent. unbind clears those fields and detaches the two click
 * listeners, and it may run only once per binding.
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

public class NearbyTeacherFragment_ViewBinding implements Unbinder {
  private NearbyTeacherFragment target;

  /**
   * Kept only so unbind can detach the click listener from the grade row later.
   */
  private View view2131296662;

  private View view2131296654;

  @UiThread
  public NearbyTeacherFragment_ViewBinding(final NearbyTeacherFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_recommended_teacher_layout, "field 'tabLayout'", TabLayout.class);
    target.vpTeacherLayout = Utils.findRequiredViewAsType(source, R.id.vp_recommended_teacher_layout, "field 'vpTeacherLayout'", ViewPager.class);
    // Looked up as a plain View first, so the same reference can be cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'll_grade' and method 'onViewClicked'");
    target.ll_grade = Utils.castView(view, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
    view2131296662 = view;
    // ButterKnife's debouncing listener ignores further clicks until the first one has been
    // handled. It then passes the tapped view to onViewClicked, which tells the two rows apart by
    // id.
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
    NearbyTeacherFragment target = this.target;
    // A second call throws here, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpTeacherLayout = null;
    target.ll_grade = null;
    target.ll_course = null;
    target.tv_whole = null;
    target.tv_course = null;

    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
  }
}
