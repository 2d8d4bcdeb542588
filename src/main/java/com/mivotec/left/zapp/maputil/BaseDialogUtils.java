/*
 * Abstract dialog that inflates a caller-chosen layout, sizes its window to a fraction of the
 * screen width and lets a subclass fill in views through a Holder. The constructor calls show()
 * itself, which makes the platform run onCreate and so inite(). inite inflates the layout, sets
 * the width, then calls convert, and a true result from convert makes a tap anywhere on the layout
 * dismiss the dialog.
 */
package com.mivotec.left.zapp.maputil;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivotec.left.R;

public abstract class BaseDialogUtils extends Dialog {

    private Activity mActivity;
    private int mLayoutId;
    private View mView;
    /**
     * Fraction of the screen width the window gets; 0.5 on a 1080-pixel-wide screen gives 540
     * pixels.
     */
    private float mRatio = 1f;

    public BaseDialogUtils(Activity activity, int layoutId) {
       this(activity,layoutId,1f);

    }

    public BaseDialogUtils(Activity activity, int layoutId, float ratio) {
        super(activity, R.style.UIAlertViewStyle);
        this.mRatio = ratio;
        mActivity = activity;
        mLayoutId = layoutId;
        // Must come after the fields are set, because show() runs onCreate and inite
        // synchronously, and inite reads mActivity, mLayoutId and mRatio.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //变更View
        inite();
    }

    //设置自定义属性
    public void inite() {
        mView = LayoutInflater.from(mActivity).inflate(mLayoutId, null);
        setContentView(mView);
        //获取对话框所在的窗体,宽度按屏幕宽度的比例设置
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The float product is truncated toward zero by the int cast, so a ratio of 1 gives the
        // full display width in pixels.
        params.width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * mRatio);
        setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(params);

        // Holder reads mView, so convert can only run after the inflate above.
        if (convert(new Holder())) {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击布局区域退出
                    dismiss();
                }
            });
        }
    }

    protected abstract boolean convert(Holder holder);

    public class Holder {
        public <T extends View> T getView(int id) {
            // Unchecked cast: the type the caller assigns to must match the view with that id, or
            // a ClassCastException is raised at the assignment.
            return (T) mView.findViewById(id);
        }

        public TextView setText(int id, String text) {
            TextView tv = getView(id);
            tv.setText(text);
            return tv;
        }
    }
}
