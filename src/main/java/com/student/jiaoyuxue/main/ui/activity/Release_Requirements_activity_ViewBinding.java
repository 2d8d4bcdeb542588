/*
 * Wires Release_Requirements_activity to its layout. The constructor looks up every required view
 * in source, stores twenty-one of them into the activity's fields, and gives each of twelve
 * clickable views one debouncing listener. Every listener forwards to the same
 * target.onViewClicked(View), so that method has to tell clicks apart by the view it receives. The
 * twelve clicked views are also kept in this object's own fields so unbind() can detach their
 * listeners later. unbind() works once: it clears the activity's fields, removes every listener
 * and drops the target, and a second call throws.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.student.jiaoyuxue.view.XuListView;

/**
 * Binds Release_Requirements_activity's fields and routes its clicks to onViewClicked, including
 * the raw id 2131296686 from the @OnClick list; unbind() reverses every step.
 */
public class Release_Requirements_activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null here to detect a repeated call.
   */
  private Release_Requirements_activity target;

  /**
   * Each of these View fields holds a clicked view only so unbind() can call
   * setOnClickListener(null) on it; they are private and the activity never receives them.
   */
  private View tvDissmissView;

  private View tvShowView;

  private View rlKeshifeiView;

  private View tvBaseTitleView;

  private View rlGradeView;

  private View rlCourseView;

  private View rlTeacherSexView;

  private View rlTeacherTypeView;

  private View rlShangketimeView;

  private View btnCommitView;

  private View rlEndtimeView;

  /**
   * Named after the raw numeric id it was looked up with, since that lookup uses no R.id constant.
   */
  private View view2131296686;

  @UiThread
  public Release_Requirements_activity_ViewBinding(Release_Requirements_activity target) {
    // Uses the window's decor view as the search root, so this form needs the activity's content
    // view to be set already; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Release_Requirements_activity_ViewBinding(final Release_Requirements_activity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found, cast into a field when there
    // is one, remembered for unbind(), and then given its listener.
    View view;
    // Field-only bindings: findRequiredViewAsType throws if an id is absent from source or the
    // view is not of the given class, so a layout that drops one of these ids fails here rather
    // than later with a null field.
    target.tv_title_left = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_keshifei = Utils.findRequiredViewAsType(source, R.id.tv_keshifei, "field 'tv_keshifei'", TextView.class);
    target.tv_begintime = Utils.findRequiredViewAsType(source, R.id.tv_begintime, "field 'tv_begintime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.rg_methond = Utils.findRequiredViewAsType(source, R.id.rg_methond, "field 'rg_methond'", RadioGroup.class);
    target.rb_teacherCome = Utils.findRequiredViewAsType(source, R.id.rb_teacherCome, "field 'rb_teacherCome'", RadioButton.class);
    target.rb_studentCome = Utils.findRequiredViewAsType(source, R.id.rb_studentCome, "field 'rb_studentCome'", RadioButton.class);
    target.rb_adress = Utils.findRequiredViewAsType(source, R.id.rb_adress, "field 'rb_adress'", RadioButton.class);
    target.rb_otherAdress = Utils.findRequiredViewAsType(source, R.id.rb_otherAdress, "field 'rb_otherAdress'", RadioButton.class);
    target.edt_miaoshu = Utils.findRequiredViewAsType(source, R.id.edt_miaoshu, "field 'edt_miaoshu'", EditText.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    // The field name does not follow the id here: xlv_year fills mLisetview and, on the next line,
    // xlv_time fills mLisetview_time.
    target.mLisetview = Utils.findRequiredViewAsType(source, R.id.xlv_year, "field 'mLisetview'", XuListView.class);
    target.mLisetview_time = Utils.findRequiredViewAsType(source, R.id.xlv_time, "field 'mLisetview_time'", XuListView.class);
    // These three views are both fields and click targets: the view is found without a type check,
    // then castView checks it against the field's class before the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_dissmiss, "field 'tv_dissmiss' and method 'onViewClicked'");
    target.tv_dissmiss = Utils.castView(view, R.id.tv_dissmiss, "field 'tv_dissmiss'", TextView.class);
    tvDissmissView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until a posted runnable
    // re-enables them, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tv_show' and method 'onViewClicked'");
    target.tv_show = Utils.castView(view, R.id.tv_show, "field 'tv_show'", TextView.class);
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_keshifei, "field 'rl_keshifei' and method 'onViewClicked'");
    target.rl_keshifei = Utils.castView(view, R.id.rl_keshifei, "field 'rl_keshifei'", RelativeLayout.class);
    rlKeshifeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the views are click targets only: the activity gets no field for them, and the
    // description string names only the method, which is what a missing-id error reports.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "method 'onViewClicked'");
    tvBaseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grade, "method 'onViewClicked'");
    rlGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course, "method 'onViewClicked'");
    rlCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teacher_sex, "method 'onViewClicked'");
    rlTeacherSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teacher_type, "method 'onViewClicked'");
    rlTeacherTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shangketime, "method 'onViewClicked'");
    rlShangketimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_endtime, "method 'onViewClicked'");
    rlEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by a raw numeric id instead of an R.id constant; it still forwards to
    // onViewClicked like the others, so that handler sees this view's id as a plain number.
    view = Utils.findRequiredView(source, 2131296686, "method 'onViewClicked'");
    view2131296686 = view;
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
    Release_Requirements_activity target = this.target;
    // Guard against a second unbind: the first call nulls target on the next line, so any later
    // call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, including the three that are also click
    // targets, so the activity keeps no bound view references.
    target.tv_title_left = null;
    target.tv_grade = null;
    target.tv_course = null;
    target.tv_sex = null;
    target.tv_type = null;
    target.tv_adress = null;
    target.tv_keshifei = null;
    target.tv_begintime = null;
    target.tv_endtime = null;
    target.rg_methond = null;
    target.rb_teacherCome = null;
    target.rb_studentCome = null;
    target.rb_adress = null;
    target.rb_otherAdress = null;
    target.edt_miaoshu = null;
    target.ll_select = null;
    target.mLisetview = null;
    target.mLisetview_time = null;
    target.tv_dissmiss = null;
    target.tv_show = null;
    target.rl_keshifei = null;

    // Listeners are removed through this object's own references, not the activity's fields,
    // because most click targets were never stored in the activity.
    tvDissmissView.setOnClickListener(null);
    tvDissmissView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    rlKeshifeiView.setOnClickListener(null);
    rlKeshifeiView = null;
    tvBaseTitleView.setOnClickListener(null);
    tvBaseTitleView = null;
    rlGradeView.setOnClickListener(null);
    rlGradeView = null;
    rlCourseView.setOnClickListener(null);
    rlCourseView = null;
    rlTeacherSexView.setOnClickListener(null);
    rlTeacherSexView = null;
    rlTeacherTypeView.setOnClickListener(null);
    rlTeacherTypeView = null;
    rlShangketimeView.setOnClickListener(null);
    rlShangketimeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlEndtimeView.setOnClickListener(null);
    rlEndtimeView = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
