/*
 * Binds MineSettingHelpActivity's four clickable views: tv_title_left and three help rows. None is
 * stored in the activity; each is kept here only so unbind can clear its listener. Every listener
 * forwards to onViewClicked through a debouncing wrapper. The one-argument constructor looks views
 * up from the decor view, so the layout must be set first.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class MineSettingHelpActivity_ViewBinding implements Unbinder {
  private MineSettingHelpActivity target;

  private View view2131297413;

  private View view2131297383;

  private View view2131297346;

  private View view2131297347;

  @UiThread
  public MineSettingHelpActivity_ViewBinding(MineSettingHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingHelpActivity_ViewBinding(final MineSettingHelpActivity target, View source) {
    // findRequiredView throws when an id is missing from the inflated layout, so all four ids must
    // exist in activity_mine_settings_help.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
    view2131297413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_help_issue, "method 'onViewClicked'");
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting_help_feedback, "method 'onViewClicked'");
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting_help_service, "method 'onViewClicked'");
    view2131297347 = view;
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
    // A null target means unbind already ran, so a second call throws before touching the view
    // fields it nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the wrapper's path from the view back to the activity captured
    // as target.
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
  }
}
