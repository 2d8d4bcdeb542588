/*
 * Wires GuidActivity's two annotated fields to views found under a root view and forwards clicks
 * on tv_guid to onViewClicked; unbind undoes both. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class GuidActivity_ViewBinding implements Unbinder {
  private GuidActivity target;

  /**
   * Kept so unbind can clear the click listener on tv_guid after the target's fields are set to
   * null.
   */
  private View view7f0900fb;

  @UiThread
  public GuidActivity_ViewBinding(GuidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidActivity_ViewBinding(final GuidActivity target, View source) {
    this.target = target;

    View view;
    target.vpGuid = Utils.findRequiredViewAsType(source, R.id.vp_guid, "field 'vpGuid'", ViewPager.class);
    // A single lookup feeds both the tvGuid field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_guid, "field 'tvGuid' and method 'onViewClicked'");
    target.tvGuid = Utils.castView(view, R.id.tv_guid, "field 'tvGuid'", TextView.class);
    view7f0900fb = view;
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
    GuidActivity target = this.target;
    // Because target is nulled just after this check, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuid = null;
    target.tvGuid = null;

    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
