/*
 * Looks up each bound view once in the constructor and writes it into the activity's field. It
 * also keeps every clickable view in a private field of its own, so unbind can detach that view's
 * listener later. target doubles as the bound state: unbind nulls it first, so a binding is
 * released once and a second unbind throws.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.TitleView;

/**
 * Binds PaymentrOrderActivity's fields and routes clicks on the title, the pay button, the four
 * payment check boxes and cc_msg_btn to onViewClicked; unbind() reverses every step.
 */
public class PaymentrOrderActivity_ViewBinding implements Unbinder {
  private PaymentrOrderActivity target;

  /**
   * Clickable views are held here as well as in the activity, because unbind clears the activity
   * fields before it detaches the listeners.
   */
  private View tvBaseTitleView;

  private View chekeZhifubaoView;

  private View chekeWexingView;

  private View btnPayView;

  private View checkYinlianView;

  private View checkYuEView;

  private View ccMsgBtnView;

  @UiThread
  public PaymentrOrderActivity_ViewBinding(PaymentrOrderActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs;
    // otherwise findRequiredView throws IllegalStateException for the first missing ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentrOrderActivity_ViewBinding(final PaymentrOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when the ID is
    // absent; castView likewise throws if the view is not a TitleView.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tvBaseTitle' and method 'onViewClicked'");
    target.tvBaseTitle = Utils.castView(view, R.id.tv_base_title, "field 'tvBaseTitle'", TitleView.class);
    tvBaseTitleView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is re-enabled
    // on the next main-thread pass. That flag is shared by all such listeners, so a fast double
    // tap, or taps on two boxes at once, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll and tvPayPrice get no listener, so unbind only nulls their fields.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cheke_zhifubao, "field 'chekeZhifubao' and method 'onViewClicked'");
    target.chekeZhifubao = Utils.castView(view, R.id.cheke_zhifubao, "field 'chekeZhifubao'", CheckBox.class);
    chekeZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cheke_wexing, "field 'chekeWexing' and method 'onViewClicked'");
    target.chekeWexing = Utils.castView(view, R.id.cheke_wexing, "field 'chekeWexing'", CheckBox.class);
    chekeWexingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_pay is bound as an ImageView. Every listener here passes the clicked view to the same
    // onViewClicked, which has no other hint of the source.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", ImageView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_yinlian, "field 'check_yinlian' and method 'onViewClicked'");
    // The activity field keeps the name check_yinlian, while the holder here is checkYinlianView.
    target.check_yinlian = Utils.castView(view, R.id.check_yinlian, "field 'check_yinlian'", CheckBox.class);
    checkYinlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_yu_e, "field 'checkYuE' and method 'onViewClicked'");
    target.checkYuE = Utils.castView(view, R.id.check_yu_e, "field 'checkYuE'", CheckBox.class);
    checkYuEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cc_msg_btn is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.cc_msg_btn, "method 'onViewClicked'");
    ccMsgBtnView = view;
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
    PaymentrOrderActivity target = this.target;
    // target is nulled before the other steps, so a second unbind always throws, even if an
    // earlier unbind stopped part way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards these activity fields read null, so code that touches them after unbind fails
    // with NullPointerException.
    target.tvBaseTitle = null;
    target.ll = null;
    target.tvPayPrice = null;
    target.chekeZhifubao = null;
    target.chekeWexing = null;
    target.btnPay = null;
    target.check_yinlian = null;
    target.checkYuE = null;

    // Removing the listeners drops the inner classes that hold the activity, so the views stop
    // routing clicks to it.
    tvBaseTitleView.setOnClickListener(null);
    tvBaseTitleView = null;
    chekeZhifubaoView.setOnClickListener(null);
    chekeZhifubaoView = null;
    chekeWexingView.setOnClickListener(null);
    chekeWexingView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    checkYinlianView.setOnClickListener(null);
    checkYinlianView = null;
    checkYuEView.setOnClickListener(null);
    checkYuEView = null;
    ccMsgBtnView.setOnClickListener(null);
    ccMsgBtnView = null;
  }
}
