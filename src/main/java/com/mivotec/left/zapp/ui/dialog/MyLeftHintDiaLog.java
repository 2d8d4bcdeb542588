/*
 * Custom confirm dialog. Texts and listeners set before show() are kept in fields, and initData
 * copies them into the inflated views once onCreate runs. setTitle and setMessage also refresh the
 * views if they already exist. The buttons only forward clicks to the registered listeners and do
 * not dismiss the dialog themselves.
 */
package com.mivotec.left.zapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mivotec.left.R;

/**
 * 提示对话框: 标题, 内容, 确定和取消按钮
 */
public class MyLeftHintDiaLog extends Dialog {

    private TextView titleTv;
    private TextView messageTv;
    private Button yes;
    private Button no;

    private CharSequence titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;

    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public MyLeftHintDiaLog(Context context) {
        super(context);
    }

    /**
     * A null text keeps the label set earlier, or the layout's own text.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener onYesOnclickListener) {
        if (text != null) {
            yesStr = text;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener onNoOnclickListener) {
        if (text != null) {
            noStr = text;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature has to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_left_hint);
        // Taps outside do not close it; it stays until a listener dismisses it or the user presses
        // back.
        setCanceledOnTouchOutside(false);
        titleTv = (TextView) findViewById(R.id.tv_left_hint_title);
        messageTv = (TextView) findViewById(R.id.tv_left_hint_message);
        yes = (Button) findViewById(R.id.btn_left_hint_yes);
        no = (Button) findViewById(R.id.btn_left_hint_no);
        // Runs after the views are found, because it writes into them.
        initData();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initData() {
        titleTv.setText(titleStr);
        // Null or empty titles are hidden with GONE, so the layout collapses instead of leaving a
        // blank line.
        titleTv.setVisibility(TextUtils.isEmpty(titleStr) ? View.GONE : View.VISIBLE);
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    /**
     * 标题显示在对话框自己的布局里
     */
    @Override
    public void setTitle(CharSequence title) {
        // Replaces Dialog's window title, which FEATURE_NO_TITLE hides. Before onCreate, titleTv
        // is null, so the value waits for initData.
        titleStr = title;
        if (titleTv != null) {
            initData();
        }
    }

    public void setMessage(String message) {
        messageStr = message;
        // Same deferral as setTitle: before onCreate only the field is stored.
        if (messageTv != null) {
            initData();
        }
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
