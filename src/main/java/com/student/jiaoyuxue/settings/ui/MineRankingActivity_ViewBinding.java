/*
 * Connects MineRankingActivity to its layout. The constructor looks up the header's rank texts,
 * avatar, name and hours text, and the list, by id, and writes each into the activity's public
 * fields. It also routes clicks on the title-bar back view to onViewClicked. Each lookup is
 * required and typed, so a missing id or a view of the wrong class fails during construction.
 * unbind clears every field and the click listener, and may run only once.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.view.XListView;

public class MineRankingActivity_ViewBinding implements Unbinder {
    private MineRankingActivity target;

    private View view2131297413;

    @UiThread
    public MineRankingActivity_ViewBinding(MineRankingActivity target) {
        // Uses the window's decor view as the search root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineRankingActivity_ViewBinding(final MineRankingActivity target, View source) {
        this.target = target;

        View view;
        target.tv_paiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tv_paiming'", TextView.class);
        target.tv_paiming2 = Utils.findRequiredViewAsType(source, R.id.tv_paiming2, "field 'tv_paiming2'", TextView.class);
        target.img_mine_avatar = Utils.findRequiredViewAsType(source, R.id.img_mine_avatar, "field 'img_mine_avatar'", RoundedImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
        target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
        view2131297413 = view;
        // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
        // onViewClicked once.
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
        MineRankingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before the fields are cleared, so a repeated unbind fails at the
        // check above.
        this.target = null;

        target.tv_paiming = null;
        target.tv_paiming2 = null;
        target.img_mine_avatar = null;
        target.tv_name = null;
        target.tv_guanzhu = null;
        target.xlistview = null;

        // Detaching the listener drops its hold on the activity, which the listener captured as
        // target.
        view2131297413.setOnClickListener(null);
        view2131297413 = null;
    }
}
