/*
 * Shows a dialog whose content is a layout chosen by a subclass, sized to a fraction of the screen
 * width. The constructor calls show(), which runs onCreate and then inite(). inite inflates the
 * layout into mView, applies the width, and hands a Holder to the subclass's convert so it can
 * fill the views. If convert returns true, a tap on the root view dismisses the dialog.
 */
package com.student.jiaoyuxue.main.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.student.jiaoyuxue.R;

public abstract class BaseDialogUtils extends Dialog {
    private float mRatio=1f;
    private Activity mActivity;
    private int mLayoutId;
    private View mView;


    /**
     * Because show() is called here, convert runs while the subclass is still being constructed.
     */
    public BaseDialogUtils(Activity activity, int layoutId, float ratio) {
        super(activity, R.style.UIAlertViewStyle);
        mRatio = ratio;
        mActivity = activity;
        mLayoutId = layoutId;
        show();
    }

    public BaseDialogUtils(Activity activity, int layoutId) {
        this(activity, layoutId, 1f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inite();
    }


    public void inite() {
        //加载布局，保存到mView中
        mView = LayoutInflater.from(mActivity).inflate(mLayoutId, null);

        setContentView(mView);
        Window window = getWindow();
        // The width set next is the display width times mRatio, truncated: ratio 0.8 on a
        // 1080-pixel display gives 864.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置宽
        layoutParams.width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * mRatio);
        // Touching outside the dialog closes it whatever convert returns.
        setCanceledOnTouchOutside(true);
        // The changed params only take effect once they are written back to the window.
        window.setAttributes(layoutParams);


        //让其他地方对逻辑处理
        if (convert(new Holder())) {
            //对布局内容的实现，然后返回对true或者false判断，来确定要不要点击后消失对布局对实现


            //当按下view的时候会触发这个事件
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }


    }

    //由子类实现布局内容，返回true时点击布局后对话框消失
    protected abstract boolean convert(Holder holder);

    public class Holder {


        //注意getView的逻辑
        public <T extends View> T getView(int viewId) {

            // The cast is unchecked, so asking for the wrong view type fails with a
            // ClassCastException where the result is assigned.
            return (T) mView.findViewById(viewId);
        }

        //setText()
        public TextView setText(int viewId, String text) {
            TextView textView = getView(viewId);
            textView.setText(text);
            return textView;

        }
    }

}
