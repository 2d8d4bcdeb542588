/*
 * Binds Mine_Scholarship's title, right title text, balance text, withdraw button, hint text and
 * list to the activity's fields, and sends clicks on the title, the right title text and the
 * withdraw button to its onViewClicked. Each lookup goes through ButterKnife's Utils and fails
 * with an error naming the field if the id is missing or the view has the wrong type. unbind nulls
 * the target first, so a second call throws; it then clears the six fields and detaches the three
 * listeners.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.TitleView;
import com.student.jiaoyuxue.view.XListView;

public class Mine_Scholarship_ViewBinding implements Unbinder {
  private Mine_Scholarship target;

  /**
   * Kept only so unbind can remove listeners from exactly the three clickable views.
   */
  private View tvBaseTitleView;
  private View tvTitleRightView;
  private View btnZhuanruView;

  @UiThread
  public Mine_Scholarship_ViewBinding(Mine_Scholarship target) {
    // The decor view is the search root; Mine_Scholarship calls ButterKnife.bind after
    // setContentView, which this lookup depends on.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Mine_Scholarship_ViewBinding(final Mine_Scholarship target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    // castView checks that the found view is a TitleView before it is stored on the activity.
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    tvBaseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onViewClicked'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance text, hint text and list are stored as fields but get no click listeners.
    target.tv_jiangxuejin = Utils.findRequiredViewAsType(source, R.id.tv_jiangxuejin, "field 'tv_jiangxuejin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_zhuanru, "field 'btn_zhuanru' and method 'onViewClicked'");
    target.btn_zhuanru = Utils.castView(view, R.id.btn_zhuanru, "field 'btn_zhuanru'", Button.class);
    btnZhuanruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine_Scholarship target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_base_title = null;
    target.tv_title_right = null;
    target.tv_jiangxuejin = null;
    target.btn_zhuanru = null;
    target.tv_tishi = null;
    target.xlistview = null;

    // Listeners are removed before the references are dropped, so these views no longer call the
    // activity after unbinding.
    tvBaseTitleView.setOnClickListener(null);
    tvBaseTitleView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    btnZhuanruView.setOnClickListener(null);
    btnZhuanruView = null;
  }
}
