/*
 * Looks up the evaluation screen's views by id under a root view and stores each one, cast to its
 * declared type, in a field of EvaluateDetails_activity. Clicks on ten of those views all go to
 * the activity's single onViewClicked method. Each view that gets a listener is also kept in a
 * private field, so unbind can later detach that listener from the same instance. unbind is meant
 * to run once after construction: it clears the target's view fields and the listeners, and a
 * second call throws.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.MyGridView;
import com.student.jiaoyuxue.view.TitleView;

/**
 * A non-null target means the bindings are live; unbind sets it to null, which marks them as
 * cleared.
 */
public class EvaluateDetails_activity_ViewBinding implements Unbinder {
  private EvaluateDetails_activity target;

  /**
   * Each of these View fields keeps a view that received a click listener. They are set in the
   * constructor and nulled in unbind.
   */
  private View view2131297243;

  private View view2131296556;

  private View view2131296600;

  private View view2131296538;

  private View view2131297297;

  private View view2131297442;

  private View view2131297251;

  private View view2131296573;

  private View view2131297407;

  private View view2131296722;

  @UiThread
  public EvaluateDetails_activity_ViewBinding(EvaluateDetails_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDetails_activity_ViewBinding(final EvaluateDetails_activity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports everything
    // that needed this view.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    view2131297243 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the current one has
    // finished being handled. Every listener passes the clicked view on, and onViewClicked tells
    // the callers apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.img_mine_avatar = Utils.findRequiredViewAsType(source, R.id.img_mine_avatar, "field 'img_mine_avatar'", RoundedImageView.class);
    target.tv_teachername = Utils.findRequiredViewAsType(source, R.id.tv_teachername, "field 'tv_teachername'", TextView.class);
    target.tv_kechengxueke = Utils.findRequiredViewAsType(source, R.id.tv_kechengxueke, "field 'tv_kechengxueke'", TextView.class);
    // iv_haoping, iv_zhongping and iv_chaping, and the three tv_ views after them, share the same
    // handler as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.iv_haoping, "field 'iv_haoping' and method 'onViewClicked'");
    target.iv_haoping = Utils.castView(view, R.id.iv_haoping, "field 'iv_haoping'", ImageView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhongping, "field 'iv_zhongping' and method 'onViewClicked'");
    target.iv_zhongping = Utils.castView(view, R.id.iv_zhongping, "field 'iv_zhongping'", ImageView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chaping, "field 'iv_chaping' and method 'onViewClicked'");
    target.iv_chaping = Utils.castView(view, R.id.iv_chaping, "field 'iv_chaping'", ImageView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_haoping, "field 'tv_haoping' and method 'onViewClicked'");
    target.tv_haoping = Utils.castView(view, R.id.tv_haoping, "field 'tv_haoping'", TextView.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhongping, "field 'tv_zhongping' and method 'onViewClicked'");
    target.tv_zhongping = Utils.castView(view, R.id.tv_zhongping, "field 'tv_zhongping'", TextView.class);
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chaping, "field 'tv_chaping' and method 'onViewClicked'");
    target.tv_chaping = Utils.castView(view, R.id.tv_chaping, "field 'tv_chaping'", TextView.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: these views are bound to fields but get no listener.
    target.tv_teacher_pingfen = Utils.findRequiredViewAsType(source, R.id.tv_teacher_pingfen, "field 'tv_teacher_pingfen'", TextView.class);
    target.seebar = Utils.findRequiredViewAsType(source, R.id.seebar, "field 'seebar'", SeekBar.class);
    target.gradview = Utils.findRequiredViewAsType(source, R.id.gradview, "field 'gradview'", MyGridView.class);
    target.edt_miaoshu = Utils.findRequiredViewAsType(source, R.id.edt_miaoshu, "field 'edt_miaoshu'", EditText.class);
    target.tv_jishuqi = Utils.findRequiredViewAsType(source, R.id.tv_jishuqi, "field 'tv_jishuqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_niming, "field 'iv_niming' and method 'onViewClicked'");
    target.iv_niming = Utils.castView(view, R.id.iv_niming, "field 'iv_niming'", ImageView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tv_tijiao' and method 'onViewClicked'");
    target.tv_tijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field mGrid is bound from the id m_grid; the description string uses the field name.
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.m_grid, "field 'mGrid'", MyGridView.class);
    target.iv_pinglun1 = Utils.findRequiredViewAsType(source, R.id.iv_pinglun1, "field 'iv_pinglun1'", ImageView.class);
    target.iv_pinglun2 = Utils.findRequiredViewAsType(source, R.id.iv_pinglun2, "field 'iv_pinglun2'", ImageView.class);
    target.iv_pinglun3 = Utils.findRequiredViewAsType(source, R.id.iv_pinglun3, "field 'iv_pinglun3'", ImageView.class);
    // m_image gets a listener but has no field on the target, so this private field is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.m_image, "method 'onViewClicked'");
    view2131296722 = view;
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
    EvaluateDetails_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views of its layout.
    target.tv_base_title = null;
    target.img_mine_avatar = null;
    target.tv_teachername = null;
    target.tv_kechengxueke = null;
    target.iv_haoping = null;
    target.iv_zhongping = null;
    target.iv_chaping = null;
    target.tv_haoping = null;
    target.tv_zhongping = null;
    target.tv_chaping = null;
    target.tv_teacher_pingfen = null;
    target.seebar = null;
    target.gradview = null;
    target.edt_miaoshu = null;
    target.tv_jishuqi = null;
    target.iv_niming = null;
    target.tv_tijiao = null;
    target.mGrid = null;
    target.iv_pinglun1 = null;
    target.iv_pinglun2 = null;
    target.iv_pinglun3 = null;

    // Listeners are detached through the kept views rather than the target's fields, because those
    // fields were nulled above and m_image never had one.
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
  }
}
