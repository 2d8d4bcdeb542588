/*
 * Wires a FindTeacherFragment to its layout: the constructor looks up each required view in the
 * source hierarchy, assigns it to the fragment's fields, and attaches click listeners to the
 * place, search and publish-demand text views. unbind reverses this by clearing those fields and
 * detaching the listeners, and it may be called only once per binding.
 */
package com.student.jiaoyuxue.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class FindTeacherFragment_ViewBinding implements Unbinder {
  private FindTeacherFragment target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131297287;

  private View view2131297288;

  private View view2131297374;

  @UiThread
  public FindTeacherFragment_ViewBinding(final FindTeacherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the source; the quoted string names the
    // field in that error.
    target.vStatus = Utils.findRequiredView(source, R.id.v_find_teacher_status_view, "field 'vStatus'");
    view = Utils.findRequiredView(source, R.id.tv_find_teacher_place, "field 'mTvFindTeacherPlace' and method 'onViewClicked'");
    target.mTvFindTeacherPlace = Utils.castView(view, R.id.tv_find_teacher_place, "field 'mTvFindTeacherPlace'", TextView.class);
    view2131297287 = view;
    // All three listeners forward to the same onViewClicked, which gets the clicked view to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_teacher_search, "field 'mTvFindTeacherSearch' and method 'onViewClicked'");
    target.mTvFindTeacherSearch = Utils.castView(view, R.id.tv_find_teacher_search, "field 'mTvFindTeacherSearch'", TextView.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_demand, "field 'mTvPublishDemand' and method 'onViewClicked'");
    target.mTvPublishDemand = Utils.castView(view, R.id.tv_publish_demand, "field 'mTvPublishDemand'", TextView.class);
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_find_teacher_layout, "field 'tabLayout'", TabLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_find_teacher_main, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTeacherFragment target = this.target;
    // target doubles as the bound flag: it is nulled next, so a second unbind call throws here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.mTvFindTeacherPlace = null;
    target.mTvFindTeacherSearch = null;
    target.mTvPublishDemand = null;
    target.tabLayout = null;
    target.flLayout = null;

    // Detaching the listeners drops each anonymous listener's reference to the fragment.
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
  }
}
