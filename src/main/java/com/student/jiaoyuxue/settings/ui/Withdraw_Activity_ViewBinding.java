/*
 * Connects Withdraw_Activity to its layout. Four views go straight into activity fields, the title
 * view becomes both a field and a click target, and the two account rows and the withdraw button
 * are click targets only. All four listeners forward to the same target.onViewClicked, so that
 * method must branch on the clicked view. unbind() reverses this once, and a second call throws.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.TitleView;

/**
 * Binds Withdraw_Activity's fields and routes clicks on the title, both account rows and the
 * withdraw button to onViewClicked; unbind() reverses every step.
 */
public class Withdraw_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first by unbind(), which uses the null to reject a repeated
   * call.
   */
  private Withdraw_Activity target;

  /**
   * These four View fields exist only so unbind() can detach the listeners; the activity has no
   * field for the two rows or the button.
   */
  private View tvBaseTitleView;

  private View llZhifubaoView;

  private View llWeixinView;

  private View btnChongzhiView;

  @UiThread
  public Withdraw_Activity_ViewBinding(Withdraw_Activity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Withdraw_Activity_ViewBinding(final Withdraw_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from source or belongs to another class,
    // so a layout mismatch fails at bind time.
    target.edt_jine = Utils.findRequiredViewAsType(source, R.id.edt_jine, "field 'edt_jine'", EditText.class);
    target.tv_jine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
    target.iv_zfb_bg = Utils.findRequiredViewAsType(source, R.id.iv_zfb_bg, "field 'iv_zfb_bg'", ImageView.class);
    target.iv_wx_bg = Utils.findRequiredViewAsType(source, R.id.iv_wx_bg, "field 'iv_wx_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    // The title is found without a type check for the listener, then castView checks it against
    // TitleView before storing it.
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    tvBaseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "method 'onViewClicked'");
    llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onViewClicked'");
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "method 'onViewClicked'");
    btnChongzhiView = view;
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
    Withdraw_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_jine = null;
    target.tv_jine = null;
    target.iv_zfb_bg = null;
    target.iv_wx_bg = null;
    target.tv_base_title = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the released activity.
    tvBaseTitleView.setOnClickListener(null);
    tvBaseTitleView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    btnChongzhiView.setOnClickListener(null);
    btnChongzhiView = null;
  }
}
