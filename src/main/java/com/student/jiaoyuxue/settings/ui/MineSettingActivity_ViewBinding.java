/*
 * Wires MineSettingActivity to its layout by finding each view by id, storing it in the matching
 * activity field, and routing its clicks to onViewClicked. The constructor fills ten fields and
 * also gives tv_title_left a click handler without a field. Each view with a handler is also kept
 * in a private field here so unbind can detach the handler later. unbind clears the activity's
 * fields and those handlers, and it can succeed only once per binding.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.TitleView;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and a null value is how a second
   * unbind is detected.
   */
  private MineSettingActivity target;

  /**
   * Each of these fields holds one view whose click listener this binding set; they are kept only
   * so unbind can remove those listeners.
   */
  private View view2131297243;

  private View view2131297413;

  private View view2131297331;

  private View view2131297092;

  private View view2131297332;

  private View view2131297087;

  private View view2131297102;

  private View view2131297334;

  private View view2131297335;

  private View view2131297330;

  private View view2131297336;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content view is set, or the required lookups below fail.
   */
  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each block follows one pattern. It finds the view, which fails with an exception naming the
   * field and method if the id is absent. It casts the view to the field's type, which fails if
   * the layout holds another view type. It stores the view, then installs a debouncing listener
   * that forwards to onViewClicked.
   */
  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_mine_current_version, "field 'tv_mine_current_version' and method 'onViewClicked'");
    target.tv_mine_current_version = Utils.castView(view, R.id.tv_mine_current_version, "field 'tv_mine_current_version'", TextView.class);
    view2131297334 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's re-enable
    // has run on the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tvBaseTitle' and method 'onViewClicked'");
    target.tvBaseTitle = Utils.castView(view, R.id.tv_base_title, "field 'tvBaseTitle'", TitleView.class);
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_message, "field 'rlMineMessage' and method 'onViewClicked'");
    target.rlMineMessage = Utils.castView(view, R.id.rl_mine_message, "field 'rlMineMessage'", RelativeLayout.class);
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_account, "field 'tvMineAccount' and method 'onViewClicked'");
    target.tvMineAccount = Utils.castView(view, R.id.tv_mine_account, "field 'tvMineAccount'", TextView.class);
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_cache_size, "field 'tvMineCacheSize' and method 'onViewClicked'");
    target.tvMineCacheSize = Utils.castView(view, R.id.tv_mine_cache_size, "field 'tvMineCacheSize'", TextView.class);
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_clear_cache, "field 'rlMineClearCache' and method 'onViewClicked'");
    target.rlMineClearCache = Utils.castView(view, R.id.rl_mine_clear_cache, "field 'rlMineClearCache'", RelativeLayout.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_versions, "field 'rlMineVersions' and method 'onViewClicked'");
    target.rlMineVersions = Utils.castView(view, R.id.rl_mine_versions, "field 'rlMineVersions'", RelativeLayout.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_help, "field 'tvMineHelp' and method 'onViewClicked'");
    target.tvMineHelp = Utils.castView(view, R.id.tv_mine_help, "field 'tvMineHelp'", TextView.class);
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_about_us, "field 'tvMineAboutUs' and method 'onViewClicked'");
    target.tvMineAboutUs = Utils.castView(view, R.id.tv_mine_about_us, "field 'tvMineAboutUs'", TextView.class);
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_logout, "field 'tvMineLogout' and method 'onViewClicked'");
    target.tvMineLogout = Utils.castView(view, R.id.tv_mine_logout, "field 'tvMineLogout'", TextView.class);
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title_left has no field in the activity, so only the listener is set, and the message
    // names just the method.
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
    MineSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_mine_current_version = null;
    target.tvBaseTitle = null;
    target.rlMineMessage = null;
    target.tvMineAccount = null;
    target.tvMineCacheSize = null;
    target.rlMineClearCache = null;
    target.rlMineVersions = null;
    target.tvMineHelp = null;
    target.tvMineAboutUs = null;
    target.tvMineLogout = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so detaching them stops the views from holding the activity.
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
  }
}
