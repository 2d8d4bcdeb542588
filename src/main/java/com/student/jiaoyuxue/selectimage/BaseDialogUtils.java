/*
 * Base for dialogs built from a layout resource. The constructor stores the activity, the layout
 * and the width ratio, then shows the dialog at once, which leads through onCreate into inite.
 * inite inflates the layout, sizes the window to a fraction of the screen width, and hands a
 * Holder to the subclass's convert to fill in views.
 */
package com.student.jiaoyuxue.selectimage;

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

    private float mRatio = 1f;
    private Activity mActivity;
    private View mView;
    private int mLayoutId;

    public BaseDialogUtils(Activity activity, int layoutId) {
        this(activity, layoutId, 1f);
    }

    public BaseDialogUtils(Activity activity, int layoutId, float ratio) {
        super(activity, R.style.UIAlertViewStyle);

        mRatio = ratio;
        mActivity = activity;
        mLayoutId = layoutId;

        // convert runs from inside this call, before any subclass constructor body, so subclass
        // fields assigned there are still unset when it runs.
        show();
    }

    protected abstract boolean convert(Holder holder);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inite();
    }

    public void inite() {
        mView = LayoutInflater.from(mActivity).inflate(mLayoutId, null);
        setContentView(mView);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int widthPixels = mActivity.getResources().getDisplayMetrics().widthPixels;
        // A ratio of 0.8 on a screen 1080 pixels wide gives 864; the default ratio of 1 fills the
        // width.
        attributes.width = (int) (widthPixels * mRatio);
        setCanceledOnTouchOutside(true);

        window.setAttributes(attributes);

        // A true result from convert makes a tap anywhere on the content dismiss the dialog.
        if (convert(new Holder())) {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseDialogUtils.this.dismiss();
                }
            });
        }
    }

    public class Holder {
        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            return (T) mView.findViewById(id);
        }

        public TextView setText(int id, String text) {
            // Throws ClassCastException if the view with this id is not a TextView.
            TextView view = (TextView) getView(id);
            view.setText(text);
            return view;
        }

    }
}
