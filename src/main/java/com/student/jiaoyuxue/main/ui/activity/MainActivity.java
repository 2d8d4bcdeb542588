/*
 * Runs the app's main screen, a bottom navigation bar that switches between two fragments in
 * fl_main_content. onCreate only prepares the window, binds views and requests runtime
 * permissions. Everything else starts from the Acp onGranted callback, so if onDenied runs
 * instead, the screen gets no navigation listener and no first fragment. After a grant it selects
 * the find-teacher tab and saves the last known latitude and longitude. When a student id is
 * stored, it also fetches a chat token to connect RongIM and starts a version-update check. The
 * mine tab needs a stored TOKEN and otherwise opens LoginActivity.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.util.VersionUpdate;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseFragment;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.common.utils.Utils;
import com.student.jiaoyuxue.common.view.BaseView;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.ui.fragment.FindTeacherFragment;
import com.student.jiaoyuxue.main.ui.fragment.MineFragment;
import com.student.jiaoyuxue.view.FastLoadDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;

import java.util.List;

public class MainActivity extends AppCompatActivity implements BaseView,BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.fl_main_content)
    FrameLayout flMainContent;
    @BindView(R.id.fl_main_navigation)
    BottomNavigationView flMainNavigation;
    /**
     * Holds the activity itself, assigned in onCreate before getPermission so the permission
     * callbacks and the fragments receive a non-null context.
     */
    private MainActivity mContext;
    private Unbinder unBinder;
    private FindTeacherFragment findTeacherFragment;
    private MineFragment mineFragment;
    /**
     * curShowFragment is the fragment picked by the latest tab switch, and lastShowFragment is the
     * one committed before it; onNavigationItemSelected hides the latter when the two differ.
     */
    private BaseFragment curShowFragment;
    private BaseFragment lastShowFragment;
    private FastLoadDialog fastLoadDialog;

    private LocationManager locationManager;//定位管理者对象
    private String locationProvider;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title removal above has to come before setContentView or Android throws. From KitKat
        // on, the status bar is made translucent so content can draw beneath it; older versions
        // get FLAG_LAYOUT_NO_LIMITS instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        setContentView(R.layout.activity_main);
        unBinder = ButterKnife.bind(this);
        mContext = this;
        getPermission();
    }
    /**
     * Picks the best enabled provider for coarse, low-power criteria with cost allowed. If a
     * location permission is held, it saves the last known fix through showLocation and registers
     * locationListener with zero minimum time and distance. The context argument is used only for
     * the no-permission toast, while the shadowing local mContext is the application context used
     * for the permission checks. Its one caller in this class ignores the returned string.
     */
    private String getLngAndLat(Context context) {
        Context mContext = this.getApplicationContext();
        //获取地理位置管理器
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        locationProvider = locationManager.getBestProvider(criteria, true);
        Location location = null;
        // Either fine or coarse permission is enough; only when both are missing does it toast and
        // then return that same message.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            ToastUtils.showShortToast(context,"没有权限");
            return "没有权限";
        }
        // With location switched off no enabled provider matches, and nothing is looked up.
        if (locationProvider == null) {
            return "" + "," + "";
        }
         // This can be null, for example when the provider has no fix yet, and then nothing is
         // saved.
         location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            //不为空,显示地理位置经纬度
            showLocation(location);
        }
        //监视地理位置变化
        locationManager.requestLocationUpdates(locationProvider, 0, 0,
                locationListener);

        // Returns the same comma-only string as the no-provider branch; coordinates reach other
        // code through SpUtils, not through this return value.
        return "" + "," + ""  ;
    }
    //LocationListern监听器
    LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        // Fixes delivered here are not stored; the saved coordinates are the ones read in
        // getLngAndLat.
        @Override
        public void onLocationChanged(Location location) {

        }
    };
    private void showLocation(Location location) {
        // Latitude is stored under "location" and longitude under "locationAction", each as the
        // double's string form, so 39.9 is stored as "39.9".
        SpUtils.setString(this,"location",location.getLatitude()+"");
        SpUtils.setString(this,"locationAction",location.getLongitude()+"");
    }


    /**
     * Requests all the listed permissions in one Acp call. onGranted carries the whole startup
     * sequence, while onDenied only toasts the list of refused permissions.
     */
    private void getPermission() {
        //安卓6.0获取权限
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CALL_PHONE,Manifest.permission.INTERNET,Manifest.permission.ACCESS_NETWORK_STATE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // Order matters here: initBaseView registers this activity as the navigation
                // listener before setSelectedItemId fires it, so the first fragment gets added.
                // The network work in initView comes last.
                initBaseView();
                initViewList();
                if(!Tools.isOPen(MainActivity.this)){
                    //开启定位
                    Tools.openGPS(MainActivity.this);
                }
                //获取经纬度
                getLngAndLat(MainActivity.this);
                initView();

            }

            @Override
            public void onDenied(List<String> permissions) {
                Utils.showTextToast(mContext,permissions.toString() + "权限拒绝");
            }
        });
    }


    private void initView() {
        String nick = SpUtils.getString(mContext, "nick");
        // A null or empty stored nickname falls back to the default display name sent to the
        // server.
        if(nick == null || nick.equals("")){
            nick = "教予学";
        }
        String studentid = SpUtils.getString(mContext, "studentid");
        // An empty student id skips both the token request and the version check.
        if(!studentid.equals("")){
            RestClient.builder()
                    .url("/home/mes/rongcloud")
                    .params("userid",studentid)
                    .params("username",nick)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            JSONObject resultJson = JSON.parseObject(response);
                            // Code "1000" carries the token at result.token and leads to connect,
                            // and "1001" shows the server's msg; any other code is ignored.
                            if (resultJson.getString("code").equals("1000")) {
                                 String token = resultJson.getJSONObject("result").getString("token");
                                 connect(token);
                            }else if(resultJson.getString("code").equals("1001")){
                                Toast.makeText(MainActivity.this,resultJson.getString("msg"),Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .buid()
                    .post();
            VersionUpdate versionUpdate = new VersionUpdate();
            versionUpdate.inintVersionUpdate(this, URL_utils.mUpdateUrl);
        }
    }
    //融云联网
    private void connect(String token) {

        // Connects only from the main process, where the current process name equals the package
        // name; other processes of the app skip the call.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))){

            //连接融云
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                //Connect Token 失效的状态处理，需要重新获取 token
                @Override
                public void onTokenIncorrect() {

                }


                @Override
                public void onSuccess(String userId) {//建立连接成功
                    // Attaching user info to messages is switched on only once the connection
                    // succeeds and a RongIM instance exists.
                    if(RongIM.getInstance()!=null)
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {//建立连接错误误

                }
            });
        }
    }


    @Override
    public void initView(Object obj) {

    }

    @Override
    public void updateData(Object obj) {

    }


    private void initBaseView() {
        initLoadingDialog();
        flMainNavigation.setOnNavigationItemSelectedListener(this);
    }

    private void initViewList() {
        flMainNavigation.setSelectedItemId(R.id.navigation_find_teacher);
    }

    /**
     * Creates the dialog only once. It cannot be cancelled by Back or by touches outside it, so it
     * stays up until hideProgress or showError dismisses it.
     */
    private void initLoadingDialog() {
        if (fastLoadDialog == null) {
            fastLoadDialog = new FastLoadDialog(mContext);
            fastLoadDialog.setCancelable(false);
            fastLoadDialog.setCanceledOnTouchOutside(false);
        }
    }



    @Override
    public void showProgress() {
        // Any exception is caught and printed, including a NullPointerException when the dialog
        // was never created because permissions were denied.
        try {
            fastLoadDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            fastLoadDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String tip) {
        try {
            fastLoadDialog.dismiss();
            Utils.showTextToast(mContext, tip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each fragment is created and added once and only shown afterwards, while the previous one is
     * hidden in the same transaction. Example: the first find-teacher selection adds that fragment
     * with nothing to hide. Switching to mine with a TOKEN adds mine and hides find-teacher.
     * Switching back shows find-teacher and hides mine.
     */
    @Override
    public boolean onNavigationItemSelected( @NonNull MenuItem item) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (item.getItemId()) {
            case R.id.navigation_find_teacher:
                if (findTeacherFragment == null) {
                    findTeacherFragment = new FindTeacherFragment();
                    findTeacherFragment.setBaseData(R.layout.fragment_find_teacher, mContext);
                    fragmentTransaction.add(R.id.fl_main_content, findTeacherFragment);
                } else {
                    fragmentTransaction.show(findTeacherFragment);
                }
                curShowFragment = findTeacherFragment;
                break;
            case R.id.navigation_mine:
                // Returning false keeps the previous tab selected, and the transaction begun above
                // is never committed, so nothing changes on screen.
                if (TextUtils.isEmpty(SpUtils.getString(mContext, "TOKEN"))){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return false;
                }
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    mineFragment.setBaseData(R.layout.fragment_mine, mContext);
                    fragmentTransaction.add(R.id.fl_main_content, mineFragment);
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                curShowFragment = mineFragment;
                break;
            default:
                // Unknown ids report success without committing anything and leave
                // lastShowFragment unchanged.
                return true;

        }
        // The identity check stops a fragment from being hidden right after it was shown when the
        // same tab is selected again.
        if (lastShowFragment != null && lastShowFragment != curShowFragment) {
            fragmentTransaction.hide(lastShowFragment);
        }
        fragmentTransaction.commit();
        lastShowFragment = curShowFragment;
        return true;
    }
    @Override
    protected void onDestroy() {
        // Dismisses a still-visible loading dialog before the window is destroyed; hideProgress
        // swallows any exception this raises.
        hideProgress();
        if (unBinder != null) {
            unBinder.unbind();
            unBinder = null;
        }
        // Stops the location updates that getLngAndLat asked for.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

}
