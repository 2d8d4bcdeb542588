/*
 * Looks up the teacher detail screen's views under one root view and assigns each to a field of
 * the activity. Six of them (iv_quanbu, tv_base_title, ll_guanzhu, lL_fenxiang, ll_goutong,
 * tv_yueke) also get a click listener that forwards to the activity's single onViewClicked
 * handler. Each lookup is required, so a layout lacking any of these ids, or holding a view of
 * another type there, makes the constructor throw. unbind may run only once: it nulls every
 * activity field, then removes the six listeners through views kept in this object.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.main.Tools.CircleImageView;
import com.student.jiaoyuxue.view.TitleView;

public class Teacher_detile_activity_ViewBinding implements Unbinder {
  private Teacher_detile_activity target;

  /**
   * Kept only for unbind's listener removal; holds the iv_quanbu view.
   */
  private View view2131296580;

  /**
   * Holds the tv_base_title view for listener removal.
   */
  private View view2131297243;

  /**
   * Holds the ll_guanzhu view for listener removal.
   */
  private View view2131296663;

  /**
   * Holds the lL_fenxiang view for listener removal.
   */
  private View view2131296611;

  /**
   * Holds the ll_goutong view for listener removal.
   */
  private View view2131296661;

  /**
   * Holds the tv_yueke view for listener removal.
   */
  private View view2131297433;

  @UiThread
  public Teacher_detile_activity_ViewBinding(Teacher_detile_activity target) {
    // Roots the lookups at the decor view, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Teacher_detile_activity_ViewBinding(final Teacher_detile_activity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the raw view is found first, then castView checks its
    // type, so the same instance serves both the typed field and the listener.
    View view;
    // The description string appears only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_quanbu, "field 'iv_quanbu' and method 'onViewClicked'");
    target.iv_quanbu = Utils.castView(view, R.id.iv_quanbu, "field 'iv_quanbu'", ImageView.class);
    view2131296580 = view;
    // Every listener here forwards to the same onViewClicked, so that method must branch on the
    // clicked view's id to tell the six apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to the custom TitleView, so the layout element with this id must be a TitleView or a
    // subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'll_guanzhu' and method 'onViewClicked'");
    target.ll_guanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'll_guanzhu'", LinearLayout.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lL_fenxiang, "field 'lL_fenxiang' and method 'onViewClicked'");
    target.lL_fenxiang = Utils.castView(view, R.id.lL_fenxiang, "field 'lL_fenxiang'", LinearLayout.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goutong, "field 'll_goutong' and method 'onViewClicked'");
    target.ll_goutong = Utils.castView(view, R.id.ll_goutong, "field 'll_goutong'", LinearLayout.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views get no listener, and findRequiredViewAsType does the lookup and the type
    // check in one call.
    target.civ_head_portrait = Utils.findRequiredViewAsType(source, R.id.civ_head_portrait, "field 'civ_head_portrait'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_fenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tv_fenshu'", TextView.class);
    target.iv_shenfen = Utils.findRequiredViewAsType(source, R.id.iv_shenfen, "field 'iv_shenfen'", ImageView.class);
    target.tv_shenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'tv_shenfen'", TextView.class);
    target.iv_xueli = Utils.findRequiredViewAsType(source, R.id.iv_xueli, "field 'iv_xueli'", ImageView.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.iv_zizhi = Utils.findRequiredViewAsType(source, R.id.iv_zizhi, "field 'iv_zizhi'", ImageView.class);
    target.tv_zizhi = Utils.findRequiredViewAsType(source, R.id.tv_zizhi, "field 'tv_zizhi'", TextView.class);
    target.iv_zhuanye = Utils.findRequiredViewAsType(source, R.id.iv_zhuanye, "field 'iv_zhuanye'", ImageView.class);
    target.tv_zhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tv_zhuanye'", TextView.class);
    target.tv_tuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tv_tuijian'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.tv_haoping = Utils.findRequiredViewAsType(source, R.id.tv_haoping, "field 'tv_haoping'", TextView.class);
    target.tv_shuangyue = Utils.findRequiredViewAsType(source, R.id.tv_shuangyue, "field 'tv_shuangyue'", TextView.class);
    target.tv_zhenshixueli = Utils.findRequiredViewAsType(source, R.id.tv_zhenshixueli, "field 'tv_zhenshixueli'", TextView.class);
    target.tv_jiaoling = Utils.findRequiredViewAsType(source, R.id.tv_jiaoling, "field 'tv_jiaoling'", TextView.class);
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.tv_danweileixing = Utils.findRequiredViewAsType(source, R.id.tv_danweileixing, "field 'tv_danweileixing'", TextView.class);
    target.tv_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tv_jieshao'", TextView.class);
    target.ll_pinglunlay = Utils.findRequiredViewAsType(source, R.id.ll_pinglunlay, "field 'll_pinglunlay'", LinearLayout.class);
    target.ll_chakan = Utils.findRequiredViewAsType(source, R.id.ll_chakan, "field 'll_chakan'", LinearLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    target.tv_pingjia1 = Utils.findRequiredViewAsType(source, R.id.tv_pingjia1, "field 'tv_pingjia1'", TextView.class);
    target.tv_pingjia2 = Utils.findRequiredViewAsType(source, R.id.tv_pingjia2, "field 'tv_pingjia2'", TextView.class);
    target.tv_pingjia3 = Utils.findRequiredViewAsType(source, R.id.tv_pingjia3, "field 'tv_pingjia3'", TextView.class);
    // Like civ_head_portrait, this must be the custom CircleImageView type in the layout.
    target.civ_pinglun = Utils.findRequiredViewAsType(source, R.id.civ_pinglun, "field 'civ_pinglun'", CircleImageView.class);
    target.tv_pingjia_name = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_name, "field 'tv_pingjia_name'", TextView.class);
    target.tv_pingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tv_pingfen'", TextView.class);
    target.tv_pingjia_time = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_time, "field 'tv_pingjia_time'", TextView.class);
    target.tv_pingjiacontent = Utils.findRequiredViewAsType(source, R.id.tv_pingjiacontent, "field 'tv_pingjiacontent'", TextView.class);
    target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'll_tuijian'", LinearLayout.class);
    target.ll_tuijiantop = Utils.findRequiredViewAsType(source, R.id.ll_tuijiantop, "field 'll_tuijiantop'", LinearLayout.class);
    target.iv_guanzhu = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'iv_guanzhu'", ImageView.class);
    // The last clickable view; it is bound after the plain fields, which has no effect, because
    // each lookup is independent of the others.
    view = Utils.findRequiredView(source, R.id.tv_yueke, "field 'tv_yueke' and method 'onViewClicked'");
    target.tv_yueke = Utils.castView(view, R.id.tv_yueke, "field 'tv_yueke'", TextView.class);
    view2131297433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll container is bound last and is the only ScrollView field.
    target.sv_info = Utils.findRequiredViewAsType(source, R.id.sv_info, "field 'sv_info'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local variable so this.target can be cleared at once; any later
    // call then fails the null check above.
    Teacher_detile_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each activity field so the activity no longer holds these views after unbind.
    target.iv_quanbu = null;
    target.tv_base_title = null;
    target.ll_guanzhu = null;
    target.lL_fenxiang = null;
    target.ll_goutong = null;
    target.civ_head_portrait = null;
    target.tv_name = null;
    target.tv_guanzhu = null;
    target.tv_id = null;
    target.tv_fenshu = null;
    target.iv_shenfen = null;
    target.tv_shenfen = null;
    target.iv_xueli = null;
    target.tv_xueli = null;
    target.iv_zizhi = null;
    target.tv_zizhi = null;
    target.iv_zhuanye = null;
    target.tv_zhuanye = null;
    target.tv_tuijian = null;
    target.tv_keshi = null;
    target.tv_haoping = null;
    target.tv_shuangyue = null;
    target.tv_zhenshixueli = null;
    target.tv_jiaoling = null;
    target.ll_course = null;
    target.tv_danwei = null;
    target.tv_danweileixing = null;
    target.tv_jieshao = null;
    target.ll_pinglunlay = null;
    target.ll_chakan = null;
    target.tv_nodata = null;
    target.ll_pinglun = null;
    target.tv_pingjia1 = null;
    target.tv_pingjia2 = null;
    target.tv_pingjia3 = null;
    target.civ_pinglun = null;
    target.tv_pingjia_name = null;
    target.tv_pingfen = null;
    target.tv_pingjia_time = null;
    target.tv_pingjiacontent = null;
    target.ll_tuijian = null;
    target.ll_tuijiantop = null;
    target.iv_guanzhu = null;
    target.tv_yueke = null;
    target.sv_info = null;

    // Listener removal goes through the stored views, not the activity's fields, because those
    // were set to null just above.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    // Last of the six stored views; each is set to null after its listener is removed.
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
  }
}
