/*
 * Binds Account_ManageActivity's title view, two edit fields and save button to its fields, and
 * routes clicks on the title and the button to onViewClicked. unbind nulls all four fields and
 * removes both listeners, and a second call throws.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.TitleView;

public class Account_ManageActivity_ViewBinding implements Unbinder {
  private Account_ManageActivity target;

  private View view2131297243;

  private View view2131296339;

  @UiThread
  public Account_ManageActivity_ViewBinding(Account_ManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Account_ManageActivity_ViewBinding(final Account_ManageActivity target, View source) {
    this.target = target;

    View view;
    // Lookups use the given source view; a missing id fails here, when binding, rather than later
    // when the view is used.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields are only assigned and get no listener, so unbind clears just their fields.
    target.edt_zhifubao = Utils.findRequiredViewAsType(source, R.id.edt_zhifubao, "field 'edt_zhifubao'", EditText.class);
    target.edt_weixin = Utils.findRequiredViewAsType(source, R.id.edt_weixin, "field 'edt_weixin'", EditText.class);
    // The view variable is reused for the save button once the title's listener is set.
    view = Utils.findRequiredView(source, R.id.btn_baocun, "field 'btn_baocun' and method 'onViewClicked'");
    target.btn_baocun = Utils.castView(view, R.id.btn_baocun, "field 'btn_baocun'", Button.class);
    view2131296339 = view;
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
    // A local copy lets the fields be cleared after this.target is set to null.
    Account_ManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_base_title = null;
    target.edt_zhifubao = null;
    target.edt_weixin = null;
    target.btn_baocun = null;

    // Both listeners are removed before their references are dropped, so neither view keeps
    // calling into the activity.
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
