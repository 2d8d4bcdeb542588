/*
 * Connects MyAddress_avtivity to its layout. The constructor looks up the list and add-button
 * views, stores them in the activity's fields, and routes clicks on the add button and the title
 * to onViewClicked; unbind undoes all of this.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class MyAddress_avtivity_ViewBinding implements Unbinder {
  private MyAddress_avtivity target;

  private View view1274;

  private View view1125;

  @UiThread
  public MyAddress_avtivity_ViewBinding(MyAddress_avtivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddress_avtivity_ViewBinding(final MyAddress_avtivity target, View source) {
    this.target = target;

    View view;
    target.lv_adress = Utils.findRequiredViewAsType(source, R.id.lv_adress, "field 'lv_adress'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_addadress, "field 'iv_addadress' and method 'onViewClicked'");
    target.iv_addadress = Utils.castView(view, R.id.iv_addadress, "field 'iv_addadress'", ImageView.class);
    view1274 = view;
    // The debouncing wrapper forwards clicks to onViewClicked, so both views share one handler
    // that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_title, "method 'onViewClicked'");
    view1125 = view;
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
    MyAddress_avtivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_adress = null;
    target.iv_addadress = null;

    view1274.setOnClickListener(null);
    view1274 = null;
    view1125.setOnClickListener(null);
    view1125 = null;
  }
}
