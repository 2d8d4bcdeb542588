/*
 * Binds AddMyAdress_Activity's view fields and click handlers. The constructor looks up each view
 * by id under the given root, casts it and assigns it. Clicks on the title, address row and save
 * button are routed to onViewClicked through debouncing listeners. unbind reverses this by nulling
 * every field and detaching the three listeners, and it may run only once.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.TitleView;

public class AddMyAdress_Activity_ViewBinding implements Unbinder {
  private AddMyAdress_Activity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297243;

  private View view2131296646;

  private View view2131297381;

  @UiThread
  public AddMyAdress_Activity_ViewBinding(AddMyAdress_Activity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMyAdress_Activity_ViewBinding(final AddMyAdress_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    view2131297243 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the current click has
    // been handled, so a quick double tap on save calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adress, "field 'll_adress' and method 'onViewClicked'");
    target.ll_adress = Utils.castView(view, R.id.ll_adress, "field 'll_adress'", LinearLayout.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_adress = Utils.findRequiredViewAsType(source, R.id.edt_adress, "field 'edt_adress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMyAdress_Activity target = this.target;
    // A second unbind fails here because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_base_title = null;
    target.ll_adress = null;
    target.tv_city = null;
    target.tv_save = null;
    target.edt_name = null;
    target.edt_phone = null;
    target.edt_adress = null;

    // Detaching the listeners drops their references to the activity.
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
  }
}
