/*
 * Connects MapModeActivity's annotated fields and click methods to the views in its layout, and
 * removes those connections again. The constructor looks up each required view, stores it in the
 * activity and sets debouncing click listeners. tv_yuyue, tv_daohang and tv_title_left call
 * onViewClicked(View), tv_xiangqing calls the no-argument onViewClicked, and img_submit calls
 * submit. unbind clears the fields and listeners and may be called only once.
 */
package com.student.jiaoyuxue.view.SharemapActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.TitleView;

public class MapModeActivity_ViewBinding implements Unbinder {
  private MapModeActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener, even where the activity has no
   * field for it.
   */
  private View tvYuyueClick;
  private View tvDaohangClick;
  private View imgSubmitClick;
  private View tvXiangqingClick;
  private View titleLeftClick;

  @UiThread
  public MapModeActivity_ViewBinding(MapModeActivity target) {
    // Looks up views from the activity's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapModeActivity_ViewBinding(final MapModeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, throws at bind time and names the field in the
    // message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_View, "field 'mMapView'", MapView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TitleView.class);
    target.ShanghuName = Utils.findRequiredViewAsType(source, R.id.Shanghu_name, "field 'ShanghuName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yuyue, "field 'tvYuyue' and method 'onViewClicked'");
    target.tvYuyue = Utils.castView(view, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    tvYuyueClick = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daohang, "field 'tvDaohang' and method 'onViewClicked'");
    target.tvDaohang = Utils.castView(view, R.id.tv_daohang, "field 'tvDaohang'", TextView.class);
    tvDaohangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapRelat = Utils.findRequiredViewAsType(source, R.id.map_relat, "field 'mapRelat'", RelativeLayout.class);
    target.tvdistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvdistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_submit, "field 'imgSubmit' and method 'submit'");
    target.imgSubmit = Utils.castView(view, R.id.img_submit, "field 'imgSubmit'", ImageView.class);
    imgSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiangqing, "field 'tvXiangqing' and method 'onViewClicked'");
    target.tvXiangqing = Utils.castView(view, R.id.tv_xiangqing, "field 'tvXiangqing'", TextView.class);
    tvXiangqingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title's back arrow has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
    titleLeftClick = view;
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
    MapModeActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mMapView = null;
    target.tvBaseTitle = null;
    target.ShanghuName = null;
    target.tvLocation = null;
    target.tvYuyue = null;
    target.tvDaohang = null;
    target.mapRelat = null;
    target.tvdistance = null;
    target.imgSubmit = null;
    target.tvXiangqing = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    tvYuyueClick.setOnClickListener(null);
    tvYuyueClick = null;
    tvDaohangClick.setOnClickListener(null);
    tvDaohangClick = null;
    imgSubmitClick.setOnClickListener(null);
    imgSubmitClick = null;
    tvXiangqingClick.setOnClickListener(null);
    tvXiangqingClick = null;
    titleLeftClick.setOnClickListener(null);
    titleLeftClick = null;
  }
}
