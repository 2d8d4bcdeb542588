/*
 * Shows a two-button prompt built from the dialog_commom layout. The constructor stores the texts
 * and callbacks, onCreate binds them to the views once, and onClick routes each button click to
 * its own listener. Neither button closes the dialog, so each listener must call dismiss on the
 * dialog it receives. Touching outside does nothing, while the back key still cancels by default
 * without calling either listener.
 */
package com.student.jiaoyuxue.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.student.jiaoyuxue.R;

/**
 * 提示对话框：标题、内容、左边（取消）和右边（确定）两个按钮。
 * 右边按钮回调 OnCloseListener.onClick(this, true)，左边按钮回调 OnliftListener；
 * 对话框由调用者自己关闭。
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String content;
    private String positiveName;
    private String negativeName;
    private String title;
    /**
     * Either listener may be null; a click on its button then does nothing at all.
     */
    private OnCloseListener listener;
    private OnliftListener liftListener;

    public CommomDialog(Context context, int themeResId, String content, String positiveName, String negativeName,
                        OnCloseListener listener, OnliftListener liftListener) {
        super(context, themeResId);
        this.content = content;
        this.positiveName = positiveName;
        this.negativeName = negativeName;
        this.listener = listener;
        this.liftListener = liftListener;
    }

    /**
     * 返回对话框本身，以便 setTitle("…").show() 连着写。
     */
    public CommomDialog setTitle(String title) {
        // This overloads Dialog.setTitle(CharSequence) and only stores the text; onCreate reads it
        // once, on the first show, so a title set after that never appears.
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        TextView titleTxt = (TextView) findViewById(R.id.tv_dialog_title);
        TextView contentTxt = (TextView) findViewById(R.id.tv_dialog_content);
        TextView submitTxt = (TextView) findViewById(R.id.tv_dialog_submit);
        TextView cancelTxt = (TextView) findViewById(R.id.tv_dialog_cancel);
        // A null or empty title removes the title view with GONE, so the layout closes the gap
        // instead of leaving a blank row.
        if (TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.GONE);
        } else {
            titleTxt.setText(title);
        }
        contentTxt.setText(content);
        submitTxt.setText(positiveName);
        cancelTxt.setText(negativeName);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else if (v.getId() == R.id.tv_dialog_cancel) {
            if (liftListener != null) {
                liftListener.onClick(this, false);
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnliftListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
