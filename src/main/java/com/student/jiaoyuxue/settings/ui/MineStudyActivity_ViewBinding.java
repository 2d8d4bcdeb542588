/*
 * Binds MineStudyActivity's tab strip, pager, summary text views and two clickable views to its
 * fields. Clicks on ll_quanbu, iv_zuoye and tv_title_left go to target.onViewClicked. Each view is
 * found under source and type-checked, and the clickable ones are remembered here so unbind can
 * remove their listeners. After unbind the activity's bound fields are null, and a second call
 * throws.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class MineStudyActivity_ViewBinding implements Unbinder {
  private MineStudyActivity target;

  private View llQuanbuView;

  private View ivZuoyeView;

  private View tvTitleLeftView;

  @UiThread
  public MineStudyActivity_ViewBinding(MineStudyActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineStudyActivity_ViewBinding(final MineStudyActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong class throws during binding,
    // and the message names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_recommended_teacher_layout, "field 'tabLayout'", TabLayout.class);
    target.vpTeacherLayout = Utils.findRequiredViewAsType(source, R.id.vp_recommended_teacher_layout, "field 'vpTeacherLayout'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_quanbu, "field 'll_quanbu' and method 'onViewClicked'");
    target.ll_quanbu = Utils.castView(view, R.id.ll_quanbu, "field 'll_quanbu'", LinearLayout.class);
    llQuanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_quanbu = Utils.findRequiredViewAsType(source, R.id.tv_quanbu, "field 'tv_quanbu'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.tv_yixue = Utils.findRequiredViewAsType(source, R.id.tv_yixue, "field 'tv_yixue'", TextView.class);
    target.tv_shengyu = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tv_shengyu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zuoye, "field 'iv_zuoye' and method 'onViewClicked'");
    target.iv_zuoye = Utils.castView(view, R.id.iv_zuoye, "field 'iv_zuoye'", ImageView.class);
    ivZuoyeView = view;
    // Clicks on iv_zuoye reach the handler only while that view is enabled, and the activity
    // enables it only while its second tab is selected.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MineStudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before any view is released.
    this.target = null;

    target.tabLayout = null;
    target.vpTeacherLayout = null;
    target.ll_quanbu = null;
    target.tv_quanbu = null;
    target.tv_keshi = null;
    target.tv_yixue = null;
    target.tv_shengyu = null;
    target.iv_zuoye = null;

    // Each listener holds the activity through the final target parameter, so it is removed from
    // the view itself to stop the view referencing the activity after unbinding.
    llQuanbuView.setOnClickListener(null);
    llQuanbuView = null;
    ivZuoyeView.setOnClickListener(null);
    ivZuoyeView = null;
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
  }
}
