/*
 * Binds HomeWorkActivity's annotated fields and click handler for ButterKnife. The constructor
 * looks up six views by id, sets them on the activity, and routes clicks on tv_title_left and
 * brn_wancheng to onViewClicked. unbind reverses this, clearing the fields and listeners, and a
 * second call throws.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.TitleView;

public class HomeWorkActivity_ViewBinding implements Unbinder {
  private HomeWorkActivity target;

  private View tvTitleLeftView;

  private View brnWanchengView;

  @UiThread
  public HomeWorkActivity_ViewBinding(HomeWorkActivity target) {
    // Searches the window's decor view, so setContentView must run before binding, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkActivity_ViewBinding(final HomeWorkActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here with an exception that names the field.
    target.tv_base_title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.img_mine_avatar = Utils.findRequiredViewAsType(source, R.id.img_mine_avatar, "field 'img_mine_avatar'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.yv_zuoye = Utils.findRequiredViewAsType(source, R.id.yv_zuoye, "field 'yv_zuoye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
    tvTitleLeftView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_wancheng, "method 'onViewClicked'");
    brnWanchengView = view;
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
    HomeWorkActivity target = this.target;
    // target is cleared first, which makes any later unbind call throw instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_base_title = null;
    target.gridview = null;
    target.img_mine_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.yv_zuoye = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    brnWanchengView.setOnClickListener(null);
    brnWanchengView = null;
  }
}
