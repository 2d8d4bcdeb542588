/*
 * Looks up FeedBack_Activity's annotated views under a root view and sends clicks on iv_icon,
 * btn_commit and tv_title_left to its onViewClicked. Each view that gets a listener is also kept
 * in a private field, so unbind can remove that listener from the same instance. unbind nulls the
 * activity's six view fields and the listeners, and throws if it is called a second time.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class FeedBack_Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the next unbind call checks this to detect a repeat.
   */
  private FeedBack_Activity target;

  private View view2131296557;

  private View view2131296342;

  private View view2131297413;

  @UiThread
  public FeedBack_Activity_ViewBinding(FeedBack_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBack_Activity_ViewBinding(final FeedBack_Activity target, View source) {
    this.target = target;

    View view;
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon' and method 'onViewClicked'");
    target.iv_icon = Utils.castView(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    view2131296557 = view;
    // The debouncing listener ignores a repeat click that arrives before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_text = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'edt_text'", EditText.class);
    target.tv_xianzhi = Utils.findRequiredViewAsType(source, R.id.tv_xianzhi, "field 'tv_xianzhi'", TextView.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title_left has a listener but no field on the activity, so view2131297413 is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
    view2131297413 = view;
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
    // The target is copied before the field is nulled, so this call clears the fields while a
    // repeat call throws.
    FeedBack_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.iv_icon = null;
    target.edt_text = null;
    target.tv_xianzhi = null;
    target.edt_phone = null;
    target.btn_commit = null;

    // Listeners are removed through the kept views, since tv_title_left has no field on the
    // activity.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
  }
}
