/*
 * Finds each view once in the constructor and stores eleven of them in the activity's fields. It
 * attaches one debounced click listener to each of eight views, all forwarding to onViewClicked,
 * and keeps those views here so unbind can detach them. unbind releases the binding once: it nulls
 * target first, then the fields, then the listeners.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;

/**
 * Binds PersonalInformation_activity's fields and routes clicks on the title and on every
 * editable row to onViewClicked; unbind() reverses every step.
 */
public class PersonalInformation_activity_ViewBinding implements Unbinder {
  private PersonalInformation_activity target;

  /**
   * There is one holder per clickable view, eight in all; unbind uses them after the activity
   * fields are already null.
   */
  private View rlChangheadView;

  private View llNichengView;

  private View llSexView;

  private View tvBaseTitleView;

  private View llNameView;

  private View llIdcasrdView;

  private View llGradeView;

  private View llAddressView;

  @UiThread
  public PersonalInformation_activity_ViewBinding(PersonalInformation_activity target) {
    // Binds against the window's decor view, so setContentView must come first; a missing ID makes
    // findRequiredView throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformation_activity_ViewBinding(final PersonalInformation_activity target, View source) {
    this.target = target;

    View view;
    // view_bottom is a plain View, so no cast is needed.
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    // The typed lookup throws if the view under img_mine_avatar is not a RoundedImageView.
    target.img_mine_avatar = Utils.findRequiredViewAsType(source, R.id.img_mine_avatar, "field 'img_mine_avatar'", RoundedImageView.class);
    // rl_changhead is both stored and clickable: the one found view feeds the field, the holder
    // and the listener.
    view = Utils.findRequiredView(source, R.id.rl_changhead, "field 'rl_changhead' and method 'onViewClicked'");
    target.rl_changhead = Utils.castView(view, R.id.rl_changhead, "field 'rl_changhead'", RelativeLayout.class);
    rlChangheadView = view;
    // Every DebouncingOnClickListener shares one enabled flag, so taps on two rows in the same
    // main-thread pass reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six text views only display values; they get fields but no listeners.
    target.tv_nicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tv_nicheng'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nicheng, "field 'll_nicheng' and method 'onViewClicked'");
    target.ll_nicheng = Utils.castView(view, R.id.ll_nicheng, "field 'll_nicheng'", LinearLayout.class);
    llNichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'onViewClicked'");
    target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the title is bound for its click alone, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "method 'onViewClicked'");
    tvBaseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_name, ll_idcasrd, ll_grade and ll_address are click-only too, so the activity reaches
    // them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcasrd, "method 'onViewClicked'");
    llIdcasrdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onViewClicked'");
    llGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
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
    PersonalInformation_activity target = this.target;
    // Calling unbind a second time throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven field-backed views are nulled here; the click-only rows never had activity
    // fields.
    target.view_bottom = null;
    target.img_mine_avatar = null;
    target.rl_changhead = null;
    target.tv_nicheng = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_idcard = null;
    target.tv_grade = null;
    target.tv_address = null;
    target.ll_nicheng = null;
    target.ll_sex = null;

    // Detaching the listeners releases the inner classes that capture target, after which the
    // views no longer call into this activity.
    rlChangheadView.setOnClickListener(null);
    rlChangheadView = null;
    llNichengView.setOnClickListener(null);
    llNichengView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    tvBaseTitleView.setOnClickListener(null);
    tvBaseTitleView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llIdcasrdView.setOnClickListener(null);
    llIdcasrdView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
