/*
 * Shows the same dialog as CommomDialog, and the title stays hidden unless setTitle is called.
 * Inside this class the listener parameter types resolve to the nested subinterfaces below, which
 * are passed up unchanged.
 */
package com.student.jiaoyuxue.view;

import android.content.Context;

/**
 * 不带标题的提示对话框，布局和按钮行为与 CommomDialog 相同。
 */
public class CommomDialog2 extends CommomDialog {

    public CommomDialog2(Context context, int themeResId, String content, String positiveName, String negativeName,
                         OnCloseListener listener, OnliftListener liftListener) {
        super(context, themeResId, content, positiveName, negativeName, listener, liftListener);
    }

    public interface OnCloseListener extends CommomDialog.OnCloseListener {
    }

    public interface OnliftListener extends CommomDialog.OnliftListener {
    }
}
