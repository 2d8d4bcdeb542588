/*
 * Base for the app's activities: it sets up a title-less translucent window and swaps standard
 * layout containers for AutoLayout ones during inflation. It also forwards resume and pause to
 * Bugtags, JPush and Umeng analytics. It owns a lazily created loading dialog behind showProgress
 * and hideProgress, a reusable toast, and a touch tracker that hides the soft keyboard on a tap
 * but not a drag. A connectivity receiver registered in onCreate is unregistered in onDestroy,
 * which also releases the presenter and ButterKnife binder that subclasses set.
 */
package com.student.jiaoyuxue.common.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bugtags.library.Bugtags;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.bean.CommData;
import com.student.jiaoyuxue.common.presenter.BasePresenter;
import com.student.jiaoyuxue.common.utils.BitmapHandler;
import com.student.jiaoyuxue.common.utils.ViewUtils;
import com.student.jiaoyuxue.common.view.BaseView;
import com.student.jiaoyuxue.view.FastLoadDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Subclasses assign mPresenter and unBinder themselves; onDestroy calls into them only when they
 * are non-null.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AutoLayoutActivity implements View.OnTouchListener, BaseView<CommData> {
    /**
     * Holds the application context, not the activity, so it suits only uses that need no activity
     * window or theme.
     */
    protected Context mContext;
    private static final String LAYOUT_LINEARLAYOUT = "LinearLayout";
    private static final String LAYOUT_FRAMELAYOUT = "FrameLayout";
    private static final String LAYOUT_RELATIVELAYOUT = "RelativeLayout";
    public T mPresenter;
    private float mDownX;
    private float mDownY;
    private int mTouchSlop;
    private boolean isMoveing;
    /**
     * Set true in onCreate and never cleared in this class; when false, taps never hide the
     * keyboard.
     */
    private boolean isNeedHidKeyBoard;
    protected Unbinder unBinder;
    protected FastLoadDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        // Requested after super.onCreate but before any content exists, so subclasses must call
        // setContentView only after this returns, since the window rejects feature requests once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On KitKat and later the status bar becomes translucent; older releases instead let the
        // window extend past screen limits.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Minimum travel, from BitmapHandler.dip2px applied to 8, before a touch counts as a drag.
        mTouchSlop = BitmapHandler.dip2px(getApplicationContext(), 8);
        isNeedHidKeyBoard = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(NetWorkReceiver, filter);

    }

    /**
     * 将布局中的 FrameLayout、LinearLayout、RelativeLayout 替换为对应的 AutoLayout 版本
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Only the bare tag names LinearLayout, FrameLayout and RelativeLayout match; any other
        // name, including a fully qualified one, falls through to default inflation.
        ViewGroup view = null;
        if (name.equals(LAYOUT_FRAMELAYOUT)) {
            view = new AutoFrameLayout(context, attrs);
        }
        if (name.equals(LAYOUT_LINEARLAYOUT)) {
            view = new AutoLinearLayout(context, attrs);
        }
        if (name.equals(LAYOUT_RELATIVELAYOUT)) {
            view = new AutoRelativeLayout(context, attrs);
        }

        if (view != null) {
            return view;
        }
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(this);
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter, then the view bindings, then the connectivity receiver, and
        // finally the loading dialog, so no dialog window outlives the activity.
        super.onDestroy();
        if (mPresenter != null) {//mPresenter写在子类，
            mPresenter.onDestroy();
        }
        if (unBinder != null) {
            unBinder.unbind();//释放注解
            unBinder = null;
        }
        if (NetWorkReceiver != null)
            unregisterReceiver(NetWorkReceiver);
        dismissLoading();
    }

    /**
     * 初始化一个Dialog
     */
    public void initDialog() {
        loadingDialog = new FastLoadDialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showProgress() {
        try {
            // Creates the dialog on first use and again after each dismissLoading, which discards
            // it; any exception while creating or showing it is printed and swallowed.
            if (loadingDialog == null) {
                initDialog();
            }
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    public void dismissLoading() {
        try {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With a slop of 16 px, a touch down at (100,100) that moves to (120,100) gives 20 > 16
        // and marks a drag. A move to (80,100) gives -20 and is not counted, because only
        // rightward or downward differences are compared.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if ((ev.getX() - mDownX) > mTouchSlop || (ev.getY() - mDownY) > mTouchSlop) {
                    isMoveing = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // On release, a tap (not a drag) that passes ViewUtils.isShouldHideInput for the
                // focused view hides the keyboard using that view's window token.
                View v = getCurrentFocus();
                if (isNeedHidKeyBoard && !isMoveing) {
                    if (ViewUtils.isShouldHideInput(v, ev)) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
                isMoveing = false;
                break;
        }
        // The event always continues to Bugtags and the normal dispatch, so hiding the keyboard
        // never consumes the tap.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Makes a touched EditText editable and focused; returning false lets the EditText still
        // handle the touch itself.
        if (v instanceof EditText) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            ((EditText) v).setCursorVisible(true);
        }
        return false;
    }

    /**
     * 可编辑状态
     * @param view
     */
    public void setWidgetFocusable(EditText view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setCursorVisible(true);
    }

    private Toast toast;


    /**
     * One Toast is reused: the first call creates it centered with the application context, and
     * later calls only replace its text and duration, so rapid calls reuse one toast instead of
     * stacking separate ones.
     */
    public void showTextToast(String info) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(info);
        }
        toast.show();
    }

    @Override
    public void initView(CommData object) {

    }

    @Override
    public void updateData(CommData object) {

    }
    public void setKeyListener(EditText view){
        // Limits typed characters to those in the login_only_can_input string resource, read each
        // time accepted characters are requested; the reported input type is the password
        // variation.
        view.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return getResources().getString(R.string.login_only_can_input).toCharArray();
            }
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
    }

    @Nullable
    private MonitorNetWorkListener mMonitorNetWorkListener;
    boolean update;
    private BroadcastReceiver NetWorkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                //获取连接管理对象
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                //获取网络对象
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {

                    // The update flag starts false, so the listener fires only on a change from
                    // unavailable to available. For example, the broadcasts available, available,
                    // lost, available call changeData(true) on the first and fourth only.
                    if (!update) {
                        update = true;
                        if (mMonitorNetWorkListener != null)
                            mMonitorNetWorkListener.changeData(update);
                    }

                } else {
                    // A lost network only resets the flag; the listener is not told about the
                    // loss.
                    update = false;
                }
            }

        }
    };

    public interface MonitorNetWorkListener {
        void changeData(boolean isNetWork);
    }

}
