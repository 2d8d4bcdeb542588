/*
 * Looks up the views of a WholeComment_avtivity layout by id, stores them in the activity's
 * fields, and routes clicks on the title view to the activity's onViewClicked. The constructor
 * fills the fields and attaches the listener. unbind must come afterwards, and only once: it nulls
 * every field it set and detaches that listener.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.main.Tools.CircleImageView;
import com.student.jiaoyuxue.view.MyGridView;
import com.student.jiaoyuxue.view.TitleView;
import com.student.jiaoyuxue.view.XListView;

public class WholeComment_avtivity_ViewBinding implements Unbinder {
  private WholeComment_avtivity target;

  /**
   * Holds the clickable title view so unbind can still reach it and detach the listener after the
   * activity's own field for it has been nulled.
   */
  private View view2131297243;

  @UiThread
  public WholeComment_avtivity_ViewBinding(WholeComment_avtivity target) {
    // Searches the window's decor view, so the activity's content must already be set; otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeComment_avtivity_ViewBinding(final WholeComment_avtivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped because the same view both fills a field and gets a listener; if the id is
    // absent, the lookup throws with this description in its message.
    view = Utils.findRequiredView(source, R.id.tv_base_title, "field 'tv_base_title' and method 'onViewClicked'");
    target.tv_base_title = Utils.castView(view, R.id.tv_base_title, "field 'tv_base_title'", TitleView.class);
    view2131297243 = view;
    // The anonymous listener captures target, which is why unbind has to remove it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.civ_head_portrait = Utils.findRequiredViewAsType(source, R.id.civ_head_portrait, "field 'civ_head_portrait'", CircleImageView.class);
    target.gradview = Utils.findRequiredViewAsType(source, R.id.gradview, "field 'gradview'", MyGridView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_xinyong = Utils.findRequiredViewAsType(source, R.id.tv_xinyong, "field 'tv_xinyong'", TextView.class);
    target.tv_guanzhu_num = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tv_guanzhu_num'", TextView.class);
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeComment_avtivity target = this.target;
    // target is cleared first, so a second unbind stops here instead of running over fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_base_title = null;
    target.civ_head_portrait = null;
    target.gradview = null;
    target.tv_name = null;
    target.tv_id = null;
    target.tv_xinyong = null;
    target.tv_guanzhu_num = null;
    target.xlistview = null;

    view2131297243.setOnClickListener(null);
    view2131297243 = null;
  }
}
