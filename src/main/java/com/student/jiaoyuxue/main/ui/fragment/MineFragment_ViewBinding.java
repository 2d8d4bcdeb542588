/*
 * Connects MineFragment's layout views to its fields and its single click handler. The constructor
 * looks up each view in source by id and stores six of them in the fragment's fields. It routes
 * clicks from fourteen views to target.onViewClicked, which has to tell them apart by view id.
 * References to the clickable views are kept here so that unbind can detach their listeners.
 * unbind may run only once after construction, and it clears both the fragment's fields and this
 * object's references.
 */
package com.student.jiaoyuxue.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its marker that bindings are
   * already cleared.
   */
  private MineFragment target;

  /**
   * Each of these fourteen fields exists only so unbind can remove that view's listener.
   * tv_mine_msg and ll_mine_title are held here as well as in target's typed fields, because
   * unbind nulls target's fields before it reaches these.
   */
  private View viewTvMineMsg;
  private View viewLlMineTitle;
  private View viewFlMineMsg;
  private View viewTvMineSettings;
  private View viewRlMineWallet;
  private View viewRlMineStudy;
  private View viewRlMineFocus;
  private View viewRlMineRanking;
  private View viewRlMineShared;
  private View viewRlMineOrder;
  private View viewTvMineOrder;
  private View viewRlMineRelease;
  private View viewTvMineRelease;
  private View viewRlMineVideo;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so there is no type check.
    target.vStatus = Utils.findRequiredView(source, R.id.v_mine_status_view, "field 'vStatus'");
    target.mImgMineAvatar = Utils.findRequiredViewAsType(source, R.id.img_mine_avatar, "field 'mImgMineAvatar'", RoundedImageView.class);
    target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mTvMinePhoneCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone_credit_score, "field 'mTvMinePhoneCreditScore'", TextView.class);
    // One lookup serves both the field and the click binding, so the description names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_mine_msg, "field 'mTvMineMsg' and method 'onViewClicked'");
    // castView checks the found view against TextView, so a layout that puts another widget type
    // under this id fails here instead of at first use.
    target.mTvMineMsg = Utils.castView(view, R.id.tv_mine_msg, "field 'mTvMineMsg'", TextView.class);
    viewTvMineMsg = view;
    // Every listener below forwards to the same onViewClicked, passing the clicked view, so the
    // fragment must branch on its id. ButterKnife's debouncing listener drops a repeated click
    // that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_title, "field 'll_mine_title' and method 'onViewClicked'");
    target.ll_mine_title = Utils.castView(view, R.id.ll_mine_title, "field 'll_mine_title'", LinearLayout.class);
    viewLlMineTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for clicks and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.fl_mine_msg, "method 'onViewClicked'");
    viewFlMineMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_settings, "method 'onViewClicked'");
    viewTvMineSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_wallet, "method 'onViewClicked'");
    viewRlMineWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_study, "method 'onViewClicked'");
    viewRlMineStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_focus, "method 'onViewClicked'");
    viewRlMineFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_ranking, "method 'onViewClicked'");
    viewRlMineRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_shared, "method 'onViewClicked'");
    viewRlMineShared = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_order, "method 'onViewClicked'");
    viewRlMineOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_order, "method 'onViewClicked'");
    viewTvMineOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_release, "method 'onViewClicked'");
    viewRlMineRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_release, "method 'onViewClicked'");
    viewTvMineRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_video, "method 'onViewClicked'");
    viewRlMineVideo = view;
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
    MineFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so any later call reaches the guard above.
    this.target = null;

    // Nulling these stops the fragment from holding on to views of a hierarchy it no longer shows.
    target.vStatus = null;
    target.mImgMineAvatar = null;
    target.mTvMineName = null;
    target.mTvMinePhoneCreditScore = null;
    target.mTvMineMsg = null;
    target.ll_mine_title = null;

    // Each anonymous listener captures target, so removing it breaks the view-to-fragment
    // reference before the local reference is dropped.
    viewTvMineMsg.setOnClickListener(null);
    viewTvMineMsg = null;
    viewLlMineTitle.setOnClickListener(null);
    viewLlMineTitle = null;
    viewFlMineMsg.setOnClickListener(null);
    viewFlMineMsg = null;
    viewTvMineSettings.setOnClickListener(null);
    viewTvMineSettings = null;
    viewRlMineWallet.setOnClickListener(null);
    viewRlMineWallet = null;
    viewRlMineStudy.setOnClickListener(null);
    viewRlMineStudy = null;
    viewRlMineFocus.setOnClickListener(null);
    viewRlMineFocus = null;
    viewRlMineRanking.setOnClickListener(null);
    viewRlMineRanking = null;
    viewRlMineShared.setOnClickListener(null);
    viewRlMineShared = null;
    viewRlMineOrder.setOnClickListener(null);
    viewRlMineOrder = null;
    viewTvMineOrder.setOnClickListener(null);
    viewTvMineOrder = null;
    viewRlMineRelease.setOnClickListener(null);
    viewRlMineRelease = null;
    viewTvMineRelease.setOnClickListener(null);
    viewTvMineRelease = null;
    viewRlMineVideo.setOnClickListener(null);
    viewRlMineVideo = null;
  }
}
