/*
 * Connects DetailH5Activity to its layout by putting the WebView into its webview field and
 * sending clicks on the title-bar left view to onViewClicked through a debouncing listener. unbind
 * undoes both steps and works only once.
 */
package com.student.jiaoyuxue.settings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.student.jiaoyuxue.R;

public class DetailH5Activity_ViewBinding implements Unbinder {
    private DetailH5Activity target;

    private View tvTitleLeftView;

    @UiThread
    public DetailH5Activity_ViewBinding(DetailH5Activity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailH5Activity_ViewBinding(final DetailH5Activity target, View source) {
        this.target = target;

        View view;
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onViewClicked'");
        // The view is kept so that unbind can remove its listener.
        tvTitleLeftView = view;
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
        DetailH5Activity target = this.target;
        // target is cleared below, so a second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;

        // Removing the listener means a later tap can no longer reach the activity.
        tvTitleLeftView.setOnClickListener(null);
        tvTitleLeftView = null;
    }
}
