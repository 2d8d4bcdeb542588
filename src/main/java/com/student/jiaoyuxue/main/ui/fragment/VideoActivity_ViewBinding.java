/*
 * Connects a VideoActivity to its views. It finds the title view and the video player in the
 * source view, stores them in the activity's fields, and routes clicks on the left title control
 * to onViewClicked. unbind clears those fields and the listener, and may run only once.
 */
package com.student.jiaoyuxue.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.TitleView;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View view2131297413;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // An activity binds against its window's decor view, so the lookups search the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TitleView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
    // This control is bound for its click only, not to a field, so it is kept in view2131297413
    // for unbind to detach.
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
    VideoActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.videoplayer = null;

    view2131297413.setOnClickListener(null);
    view2131297413 = null;
  }
}
