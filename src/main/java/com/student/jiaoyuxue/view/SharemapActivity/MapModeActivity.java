/*
 * Shows the shared addresses handed in by the launching screen as markers on a Baidu map and lets
 * the user pick one, see its pictures, ring its contact, start navigation to it or return it to
 * the caller. onCreate binds the views, reads the "bean" extra and calls initMap, which starts
 * five-second location fixes, the heading sensor and a walking route search. The first fix
 * recentres the map and calls addOverLayout, which rebuilds the static VendorInfo.infos list from
 * the bean, draws its markers and selects the first entry. Marker and info-window clicks go
 * through updateBikeInfo, which stores the choice in vendorInfo; submit, the detail button and the
 * action buttons all read that field.
 */
package com.student.jiaoyuxue.view.SharemapActivity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mivotec.left.zapp.maputil.Maputil;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.dialog.MyLeftHintDiaLog;
import com.mivotec.left.zapp.ui.launcher.LauncherHolderCreator;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Shareaddr_List_bean;
import com.student.jiaoyuxue.main.Tools.BaseDialogUtils;
import com.student.jiaoyuxue.view.SharemapActivity.mapUtils.LocationManager;
import com.student.jiaoyuxue.view.SharemapActivity.mapUtils.MyOrientationListener;
import com.student.jiaoyuxue.view.SharemapActivity.mapUtils.VendorInfo;
import com.student.jiaoyuxue.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with mSearch in initMap, so route search results are delivered to the
 * on...RouteResult callbacks below.
 */
public class MapModeActivity extends BaseActivity implements OnGetRoutePlanResultListener {
    @BindView(R.id.map_View)
    MapView mMapView;
    @BindView(R.id.tv_base_title)
    TitleView tvBaseTitle;
    @BindView(R.id.Shanghu_name)
    TextView ShanghuName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_yuyue)
    TextView tvYuyue;
    @BindView(R.id.tv_daohang)
    TextView tvDaohang;
    @BindView(R.id.map_relat)
    RelativeLayout mapRelat;
    private double selectLatitude;
    private double selectLonitude;
    /**
     * The latest fix, overwritten every five seconds; addOverLayout takes it as the position of
     * the user's own marker.
     */
    private double currentLatitude;
    private double currentLongitude;
    /**
     * Set only on the first fix and not changed afterwards.
     */
    private double changeLatitude;
    private double changeLongitude;

    /**
     * Null when the launching intent has no "bean" extra; addOverLayout then draws only the user's
     * own marker.
     */
    private Shareaddr_List_bean shareaddr_list_bean;
    /**
     * One bitmap shared by the user's marker and every address marker; it is created in initMap.
     */
    private BitmapDescriptor jyxICon;

    @BindView(R.id.tv_distance)
    TextView tvdistance;
    private BitmapDescriptor dragLocationIcon;
    /**
     * Rebuilt on every fix and also pushed to the LocationManager singleton.
     */
    LatLng currentLL;
    private BitmapDescriptor bitmapDescriptor;

    @Override
    public void initView(Object o) {

    }

    @Override
    public void updateData(Object cont) {

    }


    private BaiduMap mBaiduMap;

    LocationClient mlocationClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyOrientationListener myOrientationListener;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Last heading from the orientation sensor; each fix copies it into the location data as the
     * direction of the location icon.
     */
    private float mCurrentX;
    /**
     * Makes the camera move and the overlay load run on the first fix only.
     */
    private boolean isFirstLoc = true;

    @BindView(R.id.img_submit)
    ImageView imgSubmit;
    @BindView(R.id.tv_xiangqing)
    TextView tvXiangqing;
    /**
     * startNode is replaced on every fix with the latest position; endNode is set when an address
     * is selected.
     */
    PlanNode startNode, endNode;
    /**
     * The selected address, null until one is chosen. addOverLayout also uses it as a temporary
     * while building entries and resets it to null after each one.
     */
    VendorInfo vendorInfo;
    /**
     * While true, updateBikeInfo ignores new selections.
     */
    boolean hasPlanRoute = false;

    boolean isServiceLive = false;//为false时首次定位后加载共享地址覆盖物
    /**
     * Removed from the map at the start of each drawPlanRoute call.
     */
    OverlayManager routeOverlay = null;
@OnClick(R.id.img_submit)
void submit(){
    // A selection with an empty name counts as no selection: a toast is shown and the screen stays
    // open.
    if(vendorInfo==null||vendorInfo.getVendorName().equals("")) {
        Toast.makeText(mContext, "请选选择共享地址", Toast.LENGTH_SHORT).show();
    }else {
    Intent intent = new Intent();
    //将选中的共享地址传回调用方
    Bundle bundle = new Bundle();
    // The caller reads the choice from the "result" extra; the result code is 456.
    bundle.putSerializable("result", vendorInfo);
    intent.putExtras(bundle);
    //适用于一个Activity请求另外一个Activity的情况，另外，这种也能设置一个请求码
    setResult(456, intent);
    //结束当前的Activity
    finish();
    }

}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_mode);
        ButterKnife.bind(this);
        // The cast needs the extra to be a Shareaddr_List_bean. A missing extra leaves the field
        // null.
        shareaddr_list_bean = (Shareaddr_List_bean) getIntent().getSerializableExtra("bean");

        // Must come after ButterKnife.bind, because initMap reads mMapView.
        initMap();

    }

    @Override
    protected void onDestroy() {
        // The periodic fixes and the heading sensor end with the screen.
        mlocationClient.stop();
        myOrientationListener.stop();
        super.onDestroy();
    }

    private void initMap() {
        // The location client is set up first; its fixes are what call addOverLayout.
        mBaiduMap = mMapView.getMap();//获取百度地图
        mBaiduMap.setMyLocationEnabled(true);//声明定位控件可视可用

        //#########################定位初始化
        mlocationClient = new LocationClient(this);
        //设置定位监听
        mlocationClient.registerLocationListener(myListener);
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        //打开Gps
        locationOption.setOpenGps(true);
        //设置坐标定位类型
        locationOption.setCoorType("bd09ll");
        //设置定位时间间隔
        locationOption.setScanSpan(5000);
        //设置返回的位置信息是否必须有地址
        locationOption.setIsNeedAddress(true);
        // Because of the 5000 ms scan span, fixes keep arriving every five seconds instead of
        // once. The address is requested so that getAddrStr can be stored in the callback. bd09ll
        // coordinates can go straight into LatLng.
        mlocationClient.setLocOption(locationOption);
        //启动定位
        mlocationClient.start();



        mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        // FOLLOWING keeps the map centred on the user. true turns on the direction arrow, and null
        // keeps the default location icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        myOrientationListener = new MyOrientationListener(this);

        //############给marker添加自定义图片
        jyxICon = BitmapDescriptorFactory.fromResource(R.mipmap.location_map);


        //#########在定位的过程当中，定位图标进行旋转
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                mCurrentX = x;
            }
        });
        // From here on mCurrentX follows the device heading and is read by every later fix.
        myOrientationListener.start();//开启方向传感器

        // mSearch has to exist before the first selection, which comes from addOverLayout after
        // the first fix.
        mSearch= RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);

        // Attached once; from then on it handles every marker on the map.
        initMarkerClickEvent();
    }
    @OnClick(R.id.tv_xiangqing)
    public void onViewClicked() {
        // Without a selection the click does nothing and shows no message. With one, it posts the
        // address id, stored through setGood, and shows the returned description and pictures.
        if(vendorInfo==null||vendorInfo.getVendorName().equals("")) {

        }else {
            // A new list on each click, so pictures from an earlier click never pile up. It is
            // filled inside the callback before the dialog reads it.
            ArrayList<String> ITEMS = new ArrayList<>();
            RestClient.builder()
                    .url("/home/student/shareaddrpic")
                    .params("id", vendorInfo.getGood())
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // The response is {"result":{"desc":...,"pic":[...]}}. A reply
                            // without "result" shows its msg instead.
                            JSONObject result = JSONObject.parseObject(response).getJSONObject("result");
                            if (result == null) {
                                Toast.makeText(mContext, JSONObject.parseObject(response).getString("msg"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String desc = result.getString("desc");
                            JSONArray pic = result.getJSONArray("pic");
                            // A missing "pic" array leaves the banner empty while the description
                            // still shows.
                            for (int i = 0; pic != null && i < pic.size(); i++) {
                                ITEMS.add(pic.getString(i));
                            }
                            // Inflates dialog_details; convert fills its text and banner before
                            // the dialog is shown.
                            new BaseDialogUtils(MapModeActivity.this, R.layout.dialog_details) {
                                @Override
                                protected boolean convert(Holder holder) {
                                    ConvenientBanner banner =(ConvenientBanner) holder.getView(R.id.banner);
                                    TextView miaooshu =(TextView) holder.getView(R.id.miaooshu);
                                    miaooshu.setText(desc);
                                        banner.setPages(new LauncherHolderCreator(),ITEMS)
                                                .setPageIndicator(new int[] { R.drawable.dot_normal,
                                                        R.drawable.dot_normal })
                                                //设置指示器的方向居中
                                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                                .isTurning();
                                        //设置自动轮播
                                    banner.startTurning(2000);
                                    return true;
                                }
                            }.show();

                        }

                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            // Called when the request itself fails, not when the server answers
                            // without "result".
                            Toast.makeText(mContext, "链接失败", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .buid()
                    .post();
        }

    }

    @OnClick({R.id.tv_yuyue, R.id.tv_daohang, R.id.tv_title_left})
    public void onViewClicked(View view) {
        // 预约 and 导航 need a chosen place, as 确定 does.
        if (view.getId() != R.id.tv_title_left && vendorInfo == null) {
            Toast.makeText(mContext, "请选选择共享地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The back arrow closes the screen without calling setResult, so the caller gets
        // RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_yuyue:
                // The call happens only after the user confirms in this dialog; "取消" just
                // dismisses it.
                final MyLeftHintDiaLog diaLog = new MyLeftHintDiaLog(this);
                diaLog.setYesOnclickListener("确定", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        callPhone();

                    }
                });
                diaLog.setNoOnclickListener("取消", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();

                    }
                });
                diaLog.setTitle("温馨提示");
                diaLog.setMessage("拨打电话");
                diaLog.show();

                break;
            case R.id.tv_daohang:
                // Longitude goes first in the array, then latitude. For example, an address at
                // latitude 31.2, longitude 121.5 is passed as {"121.5", "31.2"} along with its
                // name.
                double longitude = vendorInfo.getLongitude();
                double latitude = vendorInfo.getLatitude();
                Maputil.startNavi(this, new String[]{String.valueOf(longitude), String.valueOf(latitude)},vendorInfo.getVendorName());
                break;
        }
    }

    // 拨号回执接口访问
    private void callPhone() {
        // Two chained posts. The first sends the user's stored login phone and the address's phone
        // and receives a url. The second posts to that url and reads the number to dial.
        String etphone = SpUtils.getString(this, "Login_PHONE");
        String etinvitephone = vendorInfo.getPhone();
        RestClient.builder()
                .url("home/phone/con")
                .params("phone", etphone)
                .params("otherphone", etinvitephone)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject json = JSONObject.parseObject(response);
                        JSONObject result = json.getJSONObject("result");
                        // The second request is built from this url exactly as returned.
                        String url = result.getString("url");
                        RestClient.builder()
                                .url(url)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        // The number is taken from
                                        // binding_Relation_response.smbms.
                                        String number = JSON.parseObject(response).getJSONObject("binding_Relation_response").getString("smbms");
                                        // 开启系统拨号器
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        // 设置拨打的电话号码
                                        intent.setData(Uri.parse("tel:" + number));
                                        // 开启
                                        startActivity(intent);
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in. The user still places the call, so no call
                                        // permission is needed.
                                        Toast.makeText(MapModeActivity.this, "电话沟通", Toast.LENGTH_SHORT).show();

                                    }
                                })
                                .buid()
                                .post();

                    }
                })
                .buid()
                .post();
    }
    /**
     * The distance string is parsed as an integer and divided by 1000 using integer division. For
     * example, "2500" shows "2KM" and "800" shows "0KM".
     */
    private void updateBikeInfo(VendorInfo bike) {
        if (!hasPlanRoute) {
            ShanghuName.setText(bike.getTitle());
            tvdistance.setText(Integer.valueOf(bike.getDistance())/1000+"KM");
            tvLocation.setText(bike.getVendorName());
            selectLatitude = bike.getLatitude();
            selectLonitude = bike.getLatitude();
            // The choice becomes the destination, and a walking search runs from the latest fix to
            // it.
            vendorInfo = bike;
            endNode = PlanNode.withLocation(new LatLng(bike.getLatitude(), bike.getLongitude()));
            drawPlanRoute(endNode);


        }
    }
    RoutePlanSearch mSearch =null;

    /**
     * A null endnode only clears the previous route overlay.
     */
    private void drawPlanRoute(PlanNode endnode) {
        if (routeOverlay != null) {
            routeOverlay.removeFromMap();
        }

        if (endnode != null) {
            // startNode is assigned in the location callback before addOverLayout runs, so the
            // first search here already has a start node.
            mSearch.walkingSearch(new WalkingRoutePlanOption().from(startNode).to(endnode));
        }

    }


    /**
     * The walking searches from drawPlanRoute report here. The other five callbacks are for kinds
     * of search this screen never starts.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    //实现定位的回调
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Called about every five seconds because of the scan span set in initMap.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView销毁后定位可能会执行
            if (location == null || mMapView == null) {
                return;
            }

            // The accuracy circle uses the fix radius, and the direction comes from the heading
            // sensor, not from the fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    //这里是用方向传感器测出来的角度
                    .direction(mCurrentX)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
            currentLL = new LatLng(location.getLatitude(),
                    location.getLongitude());
            // Stores the position and address string in the LocationManager singleton.
            LocationManager.getInstance().setCurrentLL(currentLL);
            LocationManager.getInstance().setAddress(location.getAddrStr());
            // Refreshed on every fix, so a route search always starts from the newest position.
            startNode = PlanNode.withLocation(currentLL);

            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                //地图操作
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom level 18, animated to the first fix only; later fixes move the map only
                // through FOLLOWING mode.
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                changeLatitude = location.getLatitude();
                changeLongitude = location.getLongitude();

                if (!isServiceLive) {
                    addOverLayout(currentLatitude, currentLongitude);

            }
        }

    }
    }
    /*
* 初始化覆盖物
*/
    private void addOverLayout(double latitude, double longitude) {
        // clear removes every marker and info window, so the method can be rerun without leaving
        // duplicates.
        mBaiduMap.clear();

        mlocationClient.requestLocation();
        LatLng llA = new LatLng(latitude, longitude);
        //创建marker构造器
        MarkerOptions markerOptions = new MarkerOptions().
                position(llA).
                icon(jyxICon);
                // The user's own marker carries no extra info, so tapping it returns early in the
                // marker click handler.
                mBaiduMap.addOverlay(markerOptions);
                // infos is static, so it is cleared before refilling; otherwise entries from an
                // earlier run would remain.
                VendorInfo.infos.clear();
                if (shareaddr_list_bean != null) {
                    int size = shareaddr_list_bean.result.size();
                    for (int i = 0; i < size; i++) {

                        String jingdu = shareaddr_list_bean.result.get(i).jingdu;
                        String lat = shareaddr_list_bean.result.get(i).lat;
                        String title = shareaddr_list_bean.result.get(i).title;
                        String distance = shareaddr_list_bean.result.get(i).distance;
                        String addr = shareaddr_list_bean.result.get(i).addr;
                        String id = shareaddr_list_bean.result.get(i).id;
                        String phone = shareaddr_list_bean.result.get(i).phone;
                        vendorInfo = new VendorInfo();
                        // jingdu is read as longitude and lat as latitude. A non-numeric string
                        // throws NumberFormatException, which ends the loop.
                        vendorInfo.setLongitude(Double.valueOf(jingdu));
                        vendorInfo.setLatitude(Double.valueOf(lat));
                        vendorInfo.setDistance(distance);
                        vendorInfo.setTitle(title);
                        // The address goes into the vendor name, and the id used for the picture
                        // request goes into good.
                        vendorInfo.setVendorName(addr);
                        vendorInfo.setGood(id);
                        vendorInfo.setPhone(phone);
                        VendorInfo.infos.add(vendorInfo);
                        vendorInfo = null;
                    }
                }
                // Markers are drawn even when the list is empty; the early return only skips the
                // automatic selection, leaving vendorInfo null.
                addInfosOverlay(VendorInfo.infos);
                if (VendorInfo.infos.isEmpty()) {
                    return;
                }
                // The first entry in the bean's order is selected automatically.
                vendorInfo = VendorInfo.infos.get(0);
                updateBikeInfo(vendorInfo);
                initNearestBike(vendorInfo, new LatLng(vendorInfo.getLatitude(), vendorInfo.getLongitude()));
        }

    /**
     * Puts an icon bubble over the given point. Clicking it selects the address again and closes
     * the bubble.
     */
    private void initNearestBike(final VendorInfo vendorInfo, LatLng latLng) {
        ImageView itemView = new ImageView(getApplicationContext());
        itemView.setImageResource(R.mipmap.location_map);
        InfoWindow.OnInfoWindowClickListener listener = new  InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {
                updateBikeInfo(vendorInfo);
                mBaiduMap.hideInfoWindow();
            }
        };
        // The offset of -108 lifts the bubble above the point so it does not cover the marker.
        InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(itemView), latLng, -108, listener);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 添加多个覆盖物
     */
    public void addInfosOverlay(List<VendorInfo> infos) {
        // Each marker gets z-index 5 and carries its VendorInfo under "info", which the marker
        // click handler reads back.
        for (VendorInfo info : infos) {
            //得到经纬度
            LatLng latLng = new LatLng(info.getLatitude(),
                    info.getLongitude());
            //2,将坐标和显示的图标进行关联
            MarkerOptions options = new MarkerOptions().position(latLng).icon(jyxICon).zIndex(5);

            //3,将覆盖物添加到地图上
            Marker marker = (Marker) mBaiduMap.addOverlay(options);

            //可以把它认为是一个容器，用来存放字符串，对象序列化等等
            Bundle extraInfo = new Bundle();
            extraInfo.putSerializable("info", info);
            marker.setExtraInfo(extraInfo);
        }
    }
    private void initMarkerClickEvent(){
        // 对marker添加点击相应事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // This covers the user's own marker, which has no extra info. Returning true
                // consumes the tap without changing the selection.
                if (marker ==null || marker.getExtraInfo()==null){
                    return true;
                }
                Bundle extraInfo = marker.getExtraInfo();
                // Selects the tapped address and replaces any bubble that is showing with one
                // holding its address text.
                VendorInfo bike = (VendorInfo) extraInfo.get("info");
                if (bike !=null){
                    updateBikeInfo(bike);
                }
                // 生成一个TextView用户在地图中显示InfoWindow
                TextView location = new TextView(MapModeActivity.this);
                location.setBackgroundResource(R.drawable.btg_bg_dialog);
                location.setPadding(20, 10, 20, 20);
                location.setGravity(Gravity.CENTER);
                location.setTextColor(Color.BLACK);
                location.setText(bike.getVendorName());
                // Kept in a field; it is replaced on every marker tap.
                bitmapDescriptor = BitmapDescriptorFactory.fromView(location);
                final LatLng latLng = new LatLng(bike.getLatitude(), bike.getLongitude());

                // 为弹出的InfoWindow添加点击事件
                InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {

                        // Clicking the address bubble only closes it; the selection stays.
                        mBaiduMap.hideInfoWindow();
                    }
                };
                // 创建InfoWindow
                InfoWindow infoWindow = new InfoWindow(bitmapDescriptor, latLng, -120, listener);
                // 显示InfoWindow
                mBaiduMap.showInfoWindow(infoWindow);

                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

}
