/*
 * Binds OrderDetile_activity's @BindView fields and click handler to views under a given root. The
 * constructor finds each id under source, casts it to the field's type and assigns it to the
 * target; tv_base_title and btn_commit also get debouncing listeners that forward to
 * onViewClicked. unbind reverses this once: it nulls every field and both listeners, and throws if
 * called again.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.TitleView;

public class OrderDetile_activity_ViewBinding implements Unbinder {
  private OrderDetile_activity target;

  /**
   * Kept only so unbind can clear the two click listeners.
   */
  private View tvBaseTitleView;
  private View btnCommitView;

  @UiThread
  public OrderDetile_activity_ViewBinding(OrderDetile_activity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetile_activity_ViewBinding(final OrderDetile_activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView does the
    // same on a type mismatch, so a layout lacking a view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    tvBaseTitleView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title_left = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rb_teacherCome = Utils.findRequiredViewAsType(source, R.id.rb_teacherCome, "field 'rb_teacherCome'", RadioButton.class);
    target.rb_studentCome = Utils.findRequiredViewAsType(source, R.id.rb_studentCome, "field 'rb_studentCome'", RadioButton.class);
    target.rb_adress = Utils.findRequiredViewAsType(source, R.id.rb_adress, "field 'rb_adress'", RadioButton.class);
    target.rb_otherAdress = Utils.findRequiredViewAsType(source, R.id.rb_otherAdress, "field 'rb_otherAdress'", RadioButton.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_keshifei = Utils.findRequiredViewAsType(source, R.id.tv_keshifei, "field 'tv_keshifei'", TextView.class);
    target.tv_begintime = Utils.findRequiredViewAsType(source, R.id.tv_begintime, "field 'tv_begintime'", TextView.class);
    target.tv_shijianduan = Utils.findRequiredViewAsType(source, R.id.tv_shijianduan, "field 'tv_shijianduan'", TextView.class);
    target.edt_miaoshu = Utils.findRequiredViewAsType(source, R.id.edt_miaoshu, "field 'edt_miaoshu'", EditText.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    target.ll_addview = Utils.findRequiredViewAsType(source, R.id.ll_addview, "field 'll_addview'", LinearLayout.class);
    // Looked up like tv_base_title and routed to the same onViewClicked, which tells the two apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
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
    OrderDetile_activity target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_base_title = null;
    target.tv_title_left = null;
    target.tv_grade = null;
    target.tv_course = null;
    target.tv_sex = null;
    target.tv_type = null;
    target.rb_teacherCome = null;
    target.rb_studentCome = null;
    target.rb_adress = null;
    target.rb_otherAdress = null;
    target.tv_adress = null;
    target.tv_keshifei = null;
    target.tv_begintime = null;
    target.tv_shijianduan = null;
    target.edt_miaoshu = null;
    target.ll_select = null;
    target.ll_addview = null;
    target.btn_commit = null;

    // Removing the listeners drops their references to the target before the saved views are
    // released.
    tvBaseTitleView.setOnClickListener(null);
    tvBaseTitleView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
