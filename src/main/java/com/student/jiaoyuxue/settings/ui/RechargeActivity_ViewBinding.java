/*
 * Links RechargeActivity's annotated fields to views under a root view and sends clicks on seven
 * of them to onViewClicked; unbind undoes both. The one-argument constructor uses the activity
 * window's decor view as the root. Each lookup is required, so an id that is missing from the
 * layout, or a view of the wrong type, throws during binding with the quoted field description.
 * The clickable views are also kept in their own numbered fields so unbind can detach their
 * listeners after clearing the activity's fields.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.TitleView;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private RechargeActivity target;

  /**
   * These fields hold the views that get click listeners, one for each entry in the activity's
   * OnClick list, so unbind can clear those listeners later.
   */
  private View view2131297243;

  private View view2131296649;

  private View view2131296700;

  private View view2131296695;

  private View view2131296650;

  private View view2131296651;

  private View view2131296341;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Delegates using the decor view, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here rather than findRequiredViewAsType because the same view is
    // needed both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    view2131297243 = view;
    // DebouncingOnClickListener lets through only the first of rapid repeated clicks, and then
    // passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use one typed lookup, so no extra field is kept for them.
    target.tv_jine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chongzhi1, "field 'll_chongzhi1' and method 'onViewClicked'");
    target.ll_chongzhi1 = Utils.castView(view, R.id.ll_chongzhi1, "field 'll_chongzhi1'", LinearLayout.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_chongzhi1 = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi1, "field 'tv_chongzhi1'", TextView.class);
    target.zengjin1 = Utils.findRequiredViewAsType(source, R.id.zengjin1, "field 'zengjin1'", TextView.class);
    target.iv_chongzhi_1_1 = Utils.findRequiredViewAsType(source, R.id.iv_chongzhi_1_1, "field 'iv_chongzhi_1_1'", ImageView.class);
    target.iv_chongzhi_1_2 = Utils.findRequiredViewAsType(source, R.id.iv_chongzhi_1_2, "field 'iv_chongzhi_1_2'", ImageView.class);
    target.tv_zeng1 = Utils.findRequiredViewAsType(source, R.id.tv_zeng1, "field 'tv_zeng1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chongzhi2, "field 'll_chongzhi2' and method 'onViewClicked'");
    target.ll_chongzhi2 = Utils.castView(view, R.id.ll_chongzhi2, "field 'll_chongzhi2'", LinearLayout.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_chongzhi2 = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi2, "field 'tv_chongzhi2'", TextView.class);
    target.zengjin2 = Utils.findRequiredViewAsType(source, R.id.zengjin2, "field 'zengjin2'", TextView.class);
    target.iv_chongzhi_2_1 = Utils.findRequiredViewAsType(source, R.id.iv_chongzhi_2_1, "field 'iv_chongzhi_2_1'", ImageView.class);
    target.iv_chongzhi_2_2 = Utils.findRequiredViewAsType(source, R.id.iv_chongzhi_2_2, "field 'iv_chongzhi_2_2'", ImageView.class);
    target.tv_zeng2 = Utils.findRequiredViewAsType(source, R.id.tv_zeng2, "field 'tv_zeng2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chongzhi3, "field 'll_chongzhi3' and method 'onViewClicked'");
    target.ll_chongzhi3 = Utils.castView(view, R.id.ll_chongzhi3, "field 'll_chongzhi3'", LinearLayout.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_chongzhi3 = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi3, "field 'tv_chongzhi3'", TextView.class);
    target.zengjin3 = Utils.findRequiredViewAsType(source, R.id.zengjin3, "field 'zengjin3'", TextView.class);
    target.iv_chongzhi_3_1 = Utils.findRequiredViewAsType(source, R.id.iv_chongzhi_3_1, "field 'iv_chongzhi_3_1'", ImageView.class);
    target.iv_chongzhi_3_2 = Utils.findRequiredViewAsType(source, R.id.iv_chongzhi_3_2, "field 'iv_chongzhi_3_2'", ImageView.class);
    target.tv_zeng3 = Utils.findRequiredViewAsType(source, R.id.tv_zeng3, "field 'tv_zeng3'", TextView.class);
    // The activity reads the charge amount from this EditText.
    target.edt_jine = Utils.findRequiredViewAsType(source, R.id.edt_jine, "field 'edt_jine'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'll_zhifubao' and method 'onViewClicked'");
    target.ll_zhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_zfb_bg = Utils.findRequiredViewAsType(source, R.id.iv_zfb_bg, "field 'iv_zfb_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin' and method 'onViewClicked'");
    target.ll_weixin = Utils.castView(view, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_wx_bg = Utils.findRequiredViewAsType(source, R.id.iv_wx_bg, "field 'iv_wx_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_chongzhi, "field 'btn_chongzhi' and method 'onViewClicked'");
    target.btn_chongzhi = Utils.castView(view, R.id.btn_chongzhi, "field 'btn_chongzhi'", Button.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_chongzhishuoming = Utils.findRequiredViewAsType(source, R.id.tv_chongzhishuoming, "field 'tv_chongzhishuoming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws rather than clearing the listener fields, which would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails at the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; after this the activity
    // must not use any bound field.
    target.tv_base_title = null;
    target.tv_jine = null;
    target.ll_chongzhi1 = null;
    target.tv_chongzhi1 = null;
    target.zengjin1 = null;
    target.iv_chongzhi_1_1 = null;
    target.iv_chongzhi_1_2 = null;
    target.tv_zeng1 = null;
    target.ll_chongzhi2 = null;
    target.tv_chongzhi2 = null;
    target.zengjin2 = null;
    target.iv_chongzhi_2_1 = null;
    target.iv_chongzhi_2_2 = null;
    target.tv_zeng2 = null;
    target.ll_chongzhi3 = null;
    target.tv_chongzhi3 = null;
    target.zengjin3 = null;
    target.iv_chongzhi_3_1 = null;
    target.iv_chongzhi_3_2 = null;
    target.tv_zeng3 = null;
    target.edt_jine = null;
    target.ll_zhifubao = null;
    target.iv_zfb_bg = null;
    target.ll_weixin = null;
    target.iv_wx_bg = null;
    target.btn_chongzhi = null;
    target.tv_chongzhishuoming = null;

    // Removing each listener releases the anonymous listener, which holds a reference to the
    // activity, from views that may outlive the binding.
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
