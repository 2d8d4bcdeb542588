/*
 * Connects ChangePhoneActivity to its layout. The constructor finds the two EditTexts and tv_yzm
 * and stores them in the activity's fields. It then gives tv_yzm, tv_title_left and btn_wancheng a
 * debouncing click listener that forwards to onViewClicked. The three clickable views are kept
 * here so that unbind can remove their listeners, and unbind also nulls the activity's view
 * fields. A binding can be unbound once; a second unbind throws.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View tvYzmView;
  private View tvTitleLeftView;
  private View btnWanchengView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_yzm = Utils.findRequiredViewAsType(source, R.id.edt_yzm, "field 'edt_yzm'", EditText.class);
    // tv_yzm is both a field and a click target, so the same view is cast into the field and also
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'onViewClicked'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title_left only has a click handler and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
    tvTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wancheng, "method 'onViewClicked'");
    btnWanchengView = view;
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
    ChangePhoneActivity target = this.target;
    // target also marks the binding as live: it is cleared first, so a repeat call fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.edt_yzm = null;
    target.tv_yzm = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    btnWanchengView.setOnClickListener(null);
    btnWanchengView = null;
  }
}
