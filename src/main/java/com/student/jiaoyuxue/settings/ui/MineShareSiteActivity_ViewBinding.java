/*
 * Binds MineShareSiteActivity's views into the activity's fields and sends clicks on three of them
 * to target.onViewClicked. The constructor finds each view under source, checks its type and
 * stores it. The clickable views are also kept here so that unbind can remove their listeners.
 * unbind clears everything once, and a second call throws.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class MineShareSiteActivity_ViewBinding implements Unbinder {
  private MineShareSiteActivity target;

  private View tvTitleRightView;

  private View btnShraeView;

  private View tvTitleLeftView;

  @UiThread
  public MineShareSiteActivity_ViewBinding(MineShareSiteActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineShareSiteActivity_ViewBinding(final MineShareSiteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with this description in its message. A
    // layout without tv_title_right therefore fails when the views are bound, not later.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onViewClicked'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    tvTitleRightView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeats, before
    // they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gongxiaong = Utils.findRequiredViewAsType(source, R.id.gongxiaong, "field 'gongxiaong'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_shrae, "field 'btnShrae' and method 'onViewClicked'");
    target.btnShrae = Utils.castView(view, R.id.btn_shrae, "field 'btnShrae'", AppCompatImageView.class);
    btnShraeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // tv_title_left gets only a click listener; no activity field receives this view.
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
    MineShareSiteActivity target = this.target;
    // target doubles as the bound flag. It is nulled before anything else, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_right = null;
    target.gongxiaong = null;
    target.btnShrae = null;
    target.ll = null;

    // Each listener holds the activity through the final target parameter, so it is removed from
    // its view as well as dropped here.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    btnShraeView.setOnClickListener(null);
    btnShraeView = null;
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
  }
}
