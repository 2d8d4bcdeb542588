/*
 * Binds a YueKe_Activity to its layout. Each id is looked up in the source view, checked against
 * the field's type and stored in the activity. Ten views get click listeners that all forward to
 * onViewClicked, and the description field gets a text watcher that forwards to
 * editTextDetailChange. Each view carrying a listener is also kept in a field of this class, so
 * unbind can reach it even after the activity's own fields are nulled. unbind runs once; it nulls
 * the activity's view fields and removes every listener the constructor added.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.main.Tools.CircleImageView;
import com.student.jiaoyuxue.view.XuListView;

public class YueKe_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here is how a repeated unbind is
   * detected.
   */
  private YueKe_Activity target;

  /**
   * This and the other View fields below each hold one view that carries a listener, so unbind can
   * detach it later.
   */
  private View view2131297085;

  private View view2131297083;

  private View view2131297108;

  private View view2131296448;

  /**
   * The exact watcher instance added to the description field; removeTextChangedListener needs
   * this same object to detach it, so it cannot be rebuilt in unbind.
   */
  private TextWatcher view2131296448TextWatcher;

  private View view2131296610;

  private View view2131296669;

  private View view2131296698;

  private View view2131296699;

  private View view2131297280;

  private View view2131297393;

  private View view2131297243;

  @UiThread
  public YueKe_Activity_ViewBinding(YueKe_Activity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YueKe_Activity_ViewBinding(final YueKe_Activity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first missing or mistyped id throws. The activity then
    // keeps only the fields set before that point, and no Unbinder is returned for it.
    target.tv_title_left = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
    target.civ_head_portrait = Utils.findRequiredViewAsType(source, R.id.civ_head_portrait, "field 'civ_head_portrait'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_fenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tv_fenshu'", TextView.class);
    // A view that also gets a listener is fetched untyped, cast for the field, and then kept in
    // its own field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_grade, "field 'rl_grade' and method 'onViewClicked'");
    target.rl_grade = Utils.castView(view, R.id.rl_grade, "field 'rl_grade'", RelativeLayout.class);
    view2131297085 = view;
    // All click handlers forward to the same onViewClicked, which receives the clicked view and so
    // must tell the views apart itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain field bindings like this one get no listener, so unbind only nulls them.
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course, "field 'rl_course' and method 'onViewClicked'");
    target.rl_course = Utils.castView(view, R.id.rl_course, "field 'rl_course'", RelativeLayout.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    target.rg_methond = Utils.findRequiredViewAsType(source, R.id.rg_methond, "field 'rg_methond'", RadioGroup.class);
    target.rb_teacherCome = Utils.findRequiredViewAsType(source, R.id.rb_teacherCome, "field 'rb_teacherCome'", RadioButton.class);
    target.rb_studentCome = Utils.findRequiredViewAsType(source, R.id.rb_studentCome, "field 'rb_studentCome'", RadioButton.class);
    target.rb_adress = Utils.findRequiredViewAsType(source, R.id.rb_adress, "field 'rb_adress'", RadioButton.class);
    target.rb_otherAdress = Utils.findRequiredViewAsType(source, R.id.rb_otherAdress, "field 'rb_otherAdress'", RadioButton.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shangketime, "field 'rl_shangketime' and method 'onViewClicked'");
    target.rl_shangketime = Utils.castView(view, R.id.rl_shangketime, "field 'rl_shangketime'", RelativeLayout.class);
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_addtime = Utils.findRequiredViewAsType(source, R.id.ll_addtime, "field 'll_addtime'", LinearLayout.class);
    target.ll_yeuke = Utils.findRequiredViewAsType(source, R.id.ll_yeuke, "field 'll_yeuke'", LinearLayout.class);
    target.tv_begintime = Utils.findRequiredViewAsType(source, R.id.tv_begintime, "field 'tv_begintime'", TextView.class);
    // The description field gets a watcher instead of a click listener; the description string
    // names editTextDetailChange so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.edt_miaoshu, "field 'edt_miaoshu' and method 'editTextDetailChange'");
    target.edt_miaoshu = Utils.castView(view, R.id.edt_miaoshu, "field 'edt_miaoshu'", EditText.class);
    view2131296448 = view;
    // Only afterTextChanged forwards, passing the Editable once per edit after the change is
    // applied; the other two callbacks are left empty.
    view2131296448TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.editTextDetailChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296448TextWatcher);
    // tv_zishu is bound as a plain field; it receives no listener here.
    target.tv_zishu = Utils.findRequiredViewAsType(source, R.id.tv_zishu, "field 'tv_zishu'", TextView.class);
    target.danjia = Utils.findRequiredViewAsType(source, R.id.danjia, "field 'danjia'", TextView.class);
    target.keshi = Utils.findRequiredViewAsType(source, R.id.keshi, "field 'keshi'", TextView.class);
    target.zongjine = Utils.findRequiredViewAsType(source, R.id.zongjine, "field 'zongjine'", TextView.class);
    target.yingfujine = Utils.findRequiredViewAsType(source, R.id.yingfujine, "field 'yingfujine'", TextView.class);
    target.rl_baoxian = Utils.findRequiredViewAsType(source, R.id.rl_baoxian, "field 'rl_baoxian'", RelativeLayout.class);
    target.baoxian = Utils.findRequiredViewAsType(source, R.id.baoxian, "field 'baoxian'", TextView.class);
    target.rl_youhuiquan = Utils.findRequiredViewAsType(source, R.id.rl_youhuiquan, "field 'rl_youhuiquan'", RelativeLayout.class);
    // keyong is a TextView but is bound for clicks like the layouts around it; the cast checks
    // only that it is a TextView.
    view = Utils.findRequiredView(source, R.id.keyong, "field 'keyong' and method 'onViewClicked'");
    target.keyong = Utils.castView(view, R.id.keyong, "field 'keyong'", TextView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The click bindings from here to tv_show all follow the same find, cast, store and listen
    // steps, differing only in the view.
    view = Utils.findRequiredView(source, R.id.ll_jiarudingdan, "field 'll_jiarudingdan' and method 'onViewClicked'");
    target.ll_jiarudingdan = Utils.castView(view, R.id.ll_jiarudingdan, "field 'll_jiarudingdan'", LinearLayout.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yueke, "field 'll_yueke' and method 'onViewClicked'");
    target.ll_yueke = Utils.castView(view, R.id.ll_yueke, "field 'll_yueke'", LinearLayout.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_Bottom = Utils.findRequiredViewAsType(source, R.id.ll_Bottom, "field 'll_Bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zhifu, "field 'll_zhifu' and method 'onViewClicked'");
    target.ll_zhifu = Utils.castView(view, R.id.ll_zhifu, "field 'll_zhifu'", LinearLayout.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dissmiss, "field 'tv_dissmiss' and method 'onViewClicked'");
    target.tv_dissmiss = Utils.castView(view, R.id.tv_dissmiss, "field 'tv_dissmiss'", TextView.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tv_show' and method 'onViewClicked'");
    target.tv_show = Utils.castView(view, R.id.tv_show, "field 'tv_show'", TextView.class);
    view2131297393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field names differ from the ids here: mLisetview binds xlv_year and mLisetview_time
    // binds xlv_time.
    target.mLisetview = Utils.findRequiredViewAsType(source, R.id.xlv_year, "field 'mLisetview'", XuListView.class);
    target.mLisetview_time = Utils.findRequiredViewAsType(source, R.id.xlv_time, "field 'mLisetview_time'", XuListView.class);
    // tv_base_title is bound only for clicks. No activity field receives it, so view2131297243 is
    // the only reference kept to it and unbind has no activity field to null for it.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "method 'onViewClicked'");
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YueKe_Activity target = this.target;
    // A second unbind throws here, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views; tv_base_title is absent because
    // it was never stored in the activity.
    target.tv_title_left = null;
    target.civ_head_portrait = null;
    target.tv_name = null;
    target.tv_guanzhu = null;
    target.tv_id = null;
    target.tv_fenshu = null;
    target.rl_grade = null;
    target.tv_grade = null;
    target.rl_course = null;
    target.tv_course = null;
    target.rg_methond = null;
    target.rb_teacherCome = null;
    target.rb_studentCome = null;
    target.rb_adress = null;
    target.rb_otherAdress = null;
    target.tv_adress = null;
    target.rl_shangketime = null;
    target.ll_addtime = null;
    target.ll_yeuke = null;
    target.tv_begintime = null;
    target.edt_miaoshu = null;
    target.tv_zishu = null;
    target.danjia = null;
    target.keshi = null;
    target.zongjine = null;
    target.yingfujine = null;
    target.rl_baoxian = null;
    target.baoxian = null;
    target.rl_youhuiquan = null;
    target.keyong = null;
    target.ll_jiarudingdan = null;
    target.ll_yueke = null;
    target.ll_Bottom = null;
    target.ll_zhifu = null;
    target.ll_select = null;
    target.tv_dissmiss = null;
    target.tv_show = null;
    target.mLisetview = null;
    target.mLisetview_time = null;

    // Listeners are removed because each anonymous listener and the watcher capture target; left
    // on the views, they would keep the activity reachable from any view that outlives it.
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    ((TextView) view2131296448).removeTextChangedListener(view2131296448TextWatcher);
    view2131296448TextWatcher = null;
    view2131296448 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
    // The title view is detached last, through its stored field, since nothing in the activity
    // refers to it.
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
  }
}
