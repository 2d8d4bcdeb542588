/*
 * All wiring happens in the constructor: each id is looked up under the given root view, cast to
 * the field's type and written straight into the activity's public fields. The clickable views are
 * also remembered in private fields, because unbind needs them to detach their listeners. After
 * unbind the target reference is null, and that is how a repeated unbind is detected.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.MyGridView;
import com.student.jiaoyuxue.view.TitleView;

/**
 * Binds Reward_activity's views by id and routes clicks from the title, both pay-method rows,
 * the anonymous icon, ll_dashang1 and the pay button to onViewClicked; unbind undoes every step.
 */
public class Reward_activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private Reward_activity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View tvBaseTitleClick;
  private View llZhifubaoClick;
  private View llWeixinClick;
  private View llZhifuClick;
  private View ivNimingClick;
  /**
   * ll_dashang1 gets a listener but no activity field, so this is the only reference to it.
   */
  private View llDashang1Click;

  @UiThread
  public Reward_activity_ViewBinding(Reward_activity target) {
    // Searches the window's decor view, so the content view must already be set; Reward_activity
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Reward_activity_ViewBinding(final Reward_activity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    // castView checks that the found view is a TitleView before it is assigned.
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    tvBaseTitleClick = view;
    // The debouncing listener ignores further clicks until the main thread has run its pending
    // re-enable, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.tv_dashang1 = Utils.findRequiredViewAsType(source, R.id.tv_dashang1, "field 'tv_dashang1'", TextView.class);
    target.tv_dashang2 = Utils.findRequiredViewAsType(source, R.id.tv_dashang2, "field 'tv_dashang2'", TextView.class);
    target.tv_dashang3 = Utils.findRequiredViewAsType(source, R.id.tv_dashang3, "field 'tv_dashang3'", TextView.class);
    target.tv_dashang4 = Utils.findRequiredViewAsType(source, R.id.tv_dashang4, "field 'tv_dashang4'", TextView.class);
    target.edt_shuru = Utils.findRequiredViewAsType(source, R.id.edt_shuru, "field 'edt_shuru'", TextView.class);
    target.tv_dashangrenshu = Utils.findRequiredViewAsType(source, R.id.tv_dashangrenshu, "field 'tv_dashangrenshu'", TextView.class);
    target.tv_dashangjine = Utils.findRequiredViewAsType(source, R.id.tv_dashangjine, "field 'tv_dashangjine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'll_zhifubao' and method 'onViewClicked'");
    target.ll_zhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
    llZhifubaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin' and method 'onViewClicked'");
    target.ll_weixin = Utils.castView(view, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    llWeixinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_zfb_bg = Utils.findRequiredViewAsType(source, R.id.iv_zfb_bg, "field 'iv_zfb_bg'", ImageView.class);
    target.iv_weixin_bg = Utils.findRequiredViewAsType(source, R.id.iv_weixin_bg, "field 'iv_weixin_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_niming, "field 'iv_niming' and method 'onViewClicked'");
    target.iv_niming = Utils.castView(view, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
    ivNimingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is debounced too, which keeps a fast double tap from sending two pay
    // requests.
    view = Utils.findRequiredView(source, R.id.ll_zhifu, "field 'll_zhifu' and method 'onViewClicked'");
    target.ll_zhifu = Utils.castView(view, R.id.ll_zhifu, "field 'll_zhifu'", LinearLayout.class);
    llZhifuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_dashang1, "method 'onViewClicked'");
    llDashang1Click = view;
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
    Reward_activity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is set to null, dropping its references to the views.
    target.tv_base_title = null;
    target.gridview = null;
    target.tv_dashang1 = null;
    target.tv_dashang2 = null;
    target.tv_dashang3 = null;
    target.tv_dashang4 = null;
    target.edt_shuru = null;
    target.tv_dashangrenshu = null;
    target.tv_dashangjine = null;
    target.ll_zhifubao = null;
    target.ll_weixin = null;
    target.iv_zfb_bg = null;
    target.iv_weixin_bg = null;
    target.iv_niming = null;
    target.ll_zhifu = null;

    // Each stored click view loses its listener and is then forgotten, so the views no longer call
    // back into the activity.
    tvBaseTitleClick.setOnClickListener(null);
    tvBaseTitleClick = null;
    llZhifubaoClick.setOnClickListener(null);
    llZhifubaoClick = null;
    llWeixinClick.setOnClickListener(null);
    llWeixinClick = null;
    llZhifuClick.setOnClickListener(null);
    llZhifuClick = null;
    ivNimingClick.setOnClickListener(null);
    ivNimingClick = null;
    llDashang1Click.setOnClickListener(null);
    llDashang1Click = null;
  }
}
