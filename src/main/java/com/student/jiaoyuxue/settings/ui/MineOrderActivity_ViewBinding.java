/*
 * Connects MineOrderActivity to its layout. The constructor looks up the tab strip and the pager
 * by id, stores them in the activity's fields, and wires the title-bar back view to onViewClicked
 * through a debouncing click listener. unbind reverses this once, clearing the fields and the
 * listener.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
    private MineOrderActivity target;

    private View view2131297413;

    @UiThread
    public MineOrderActivity_ViewBinding(MineOrderActivity target) {
        // With no explicit root given, the lookups search the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_recommended_teacher_layout, "field 'tabLayout'", TabLayout.class);
        target.vpTeacherLayout = Utils.findRequiredViewAsType(source, R.id.vp_recommended_teacher_layout, "field 'vpTeacherLayout'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
        // The clicked view is kept in a field only so unbind can detach its listener later.
        view2131297413 = view;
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
        MineOrderActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vpTeacherLayout = null;

        view2131297413.setOnClickListener(null);
        view2131297413 = null;
    }
}
