/*
 * Shows a pull-to-refresh list of shared addresses for the logged-in user and lets the user pick
 * one, phone it, navigate to it or view its pictures. onCreate and onRefresh both call
 * getShareaddr_ListNet. Its parsed response is stored in shareaddr_list_bean and passed to
 * setListView, which builds the adapter. The same field is what the right title button hands to
 * MapModeActivity. Tapping a row returns that address to the caller with result code 369, and a
 * MapModeActivity result with code 456 is passed on with code 258.
 */
package com.student.jiaoyuxue.view.SharemapActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mivotec.left.zapp.maputil.Maputil;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.launcher.LauncherHolderCreator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Shareaddr_List_bean;
import com.student.jiaoyuxue.main.Tools.BaseDialogUtils;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.XListView;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 共享地址
 */

public class ShareAddresActivity extends BaseActivity implements XListView.IXListViewListener{
    /**
     * Holds the activity itself and is set in onCreate before any request, so the network
     * callbacks and the adapter can use it for preferences, toasts and layouts.
     */
    private Context mContext;
    @BindView(R.id.xlistview)
    public XListView xlistview;

    /**
     * Time the screen was created, formatted as yyyy-MM-dd-HH:mm:ss; onLoad shows it as the
     * refresh time, and it is never updated by later refreshes.
     */
    String tim;
    //接口返回的集合
    private Shareaddr_List_bean shareaddr_list_bean;
    /**
     * ButterKnife.bind must follow setContentView, because it looks the views up in the layout
     * just set; xlistview is null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_addres);
        unBinder=ButterKnife.bind(this);
        mContext = this;

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        tim= format.format(date);
        // Only pull-to-refresh is enabled, because each request fetches the whole list with no
        // paging parameter.
        xlistview.setPullLoadEnable(false);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        // With no connection, no request is sent and only the no-network message is shown.
        if(Tools.isNetworkConnected(this)){
            getShareaddr_ListNet();
        }else{
            showTextToast(getResources().getString(R.string.noNet));
        }
    }
    /**
     * 获取数据接口
     */
    private void getShareaddr_ListNet() {
        // The user id and token come from stored preferences under Login_ID and TOKEN; the city id
        // is always sent as "1".
        RequestParams params=new RequestParams(URL_utils.shareaddr_list);
        params.addBodyParameter("userid",SpUtils.getString(mContext,"Login_ID"));
        params.addBodyParameter("token",SpUtils.getString(mContext,"TOKEN"));
        params.addBodyParameter("cityid","1");

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<Shareaddr_List_bean>() {
                }.getType();
                hideProgress();
                shareaddr_list_bean = new Gson().fromJson(result, listType);
                // Code "1000" with a non-null result rebuilds the list, "1004" sends the user to
                // login, and any other code shows the no-network text. A null parse or a null
                // result leaves the current list as it is.
                if(shareaddr_list_bean!=null){
                    if(shareaddr_list_bean.code.equals("1000")){

                        if(shareaddr_list_bean.result!=null){
                            setListView(shareaddr_list_bean.result);
                        }
                    }else  if(shareaddr_list_bean.code.equals("1004")){

                        //去登录页面
                        Tools.loginActivity(mContext);

                    }else {
                        showTextToast(getResources().getString(R.string.noNet));
                    }
                }
            }

            // Errors and cancellations only hide the progress indicator, with no message and no
            // change to the list.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                hideProgress();
            }

            // This callback follows success, error and cancel alike, so hideProgress runs a second
            // time on every path.
            @Override
            public void onFinished() {
                hideProgress();
            }
        });
    }
    /**
     * 加载适配器
     */
    Myadapter adapter ;

    /**
     * A new adapter is created on every call, so each refresh rebuilds the whole list. The list
     * passed in is also what the row click listener indexes into.
     */
    private void setListView(final List<Shareaddr_List_bean.result> list) {
        adapter = new Myadapter<Shareaddr_List_bean.result>(
                mContext, list, R.layout.item_shareadress_view) {
            @Override
            public void convert(MyViewHolder helper,
                                final Shareaddr_List_bean.result item, int postion) {
                // Each text view is set only when its field is non-empty; otherwise that view is
                // left as it was.
                if (item.title!=null&& !TextUtils.isEmpty(item.title)){
                    helper.setText(R.id.tv_name,item.title);
                }

                if (item.distance!=null&& !TextUtils.isEmpty(item.distance)){
                    //米转成千米 距离
                    BigDecimal bigDecimal= new BigDecimal(item.distance);
                    BigDecimal bigDecimal2 = new BigDecimal("1000");
                  String distance=bigDecimal.divide(bigDecimal2)+"km";
                    helper.setText(R.id.tv_jili,distance);
                }

                //地址
                if (item.addr!=null&& !TextUtils.isEmpty(item.addr)){
                    helper.setText(R.id.tv_addr,item.addr);
                }

                //预约 拨打电话
                helper.getView(R.id.tv_yuyue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phoneNum=item.phone;
                        // ACTION_DIAL only opens the dialer with the number filled in, so the user
                        // still has to place the call.
                        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +phoneNum ));
                        startActivity(dialIntent);
                    }
                });
                helper.getView(R.id.tv_daohang).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The point is passed with jingdu first and lat second, as
                        // Maputil.startNavi receives it.
                        String[] point={item.jingdu,item.lat};
                        Maputil.startNavi(ShareAddresActivity.this,point,item.addr);
                    }
                });
                helper.getView(R.id.tv_xiangqing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //显示图片数据
                        final ArrayList ITEMS= new ArrayList();
                        // ITEMS is created fresh on each tap, so pictures from earlier taps never
                        // carry over into this dialog.
                        RestClient.builder()
                                .url("/home/student/shareaddrpic")
                                .params("id",item.id)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        JSONObject json=JSONObject.parseObject(response);
                                        JSONObject json_result=json.getJSONObject("result");
                                        // Without a "result" object, the server's msg is shown and
                                        // no dialog opens. A missing "pic" array still opens the
                                        // dialog, with no pages.
                                        if (json_result == null) {
                                            Toast.makeText(mContext,json.getString("msg"),Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        final String desc=json_result.getString("desc");

                                        JSONArray jsonArray=json_result.getJSONArray("pic");
                                        for (int i=0;jsonArray!=null&&i<jsonArray.size();i++){
                                            ITEMS.add(jsonArray.getString(i));
                                        }
                                        // The dialog is built only after the response arrives, so
                                        // its description and pictures are already filled when
                                        // convert runs.
                                        BaseDialogUtils dialogUtils = new BaseDialogUtils(ShareAddresActivity.this,R.layout.dialog_details) {
                                            @Override
                                            protected boolean convert(Holder holder) {
                                                ConvenientBanner convenientBanner= (ConvenientBanner) holder.getView(R.id.banner);
                                                TextView tv_desc= (TextView) holder.getView(R.id.miaooshu);
                                                tv_desc.setText(desc);

                                                convenientBanner.setPages(new LauncherHolderCreator(),ITEMS ).
                                                        setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_normal})
                                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                                        .isTurning();
                                                // Pages advance every 2000 ms.
                                                convenientBanner.startTurning(2000);
                                                return true;
                                            }
                                        };
                                        dialogUtils.show();
                                    }
                                })
                                .failure(new IFailure() {
                                    @Override
                                    public void onFailure() {
                                        // Any failed request only shows a short toast.
                                        Toast.makeText(mContext,"链接失败",Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .buid()
                                .post();
                    }
                });
            }
        };
        xlistview.setAdapter(adapter);

        // A row tap sends jingdu, lat and addr back with result code 369 and closes this screen.
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats list position 1 as the first entry of the shown list, so every
                // tapped position is shifted down by one before the lookup.
                Shareaddr_List_bean.result item=list.get(position-1);
                if(item!=null){
                    Intent intent= new Intent();
                    intent.putExtra("jingdu",item.jingdu);
                    intent.putExtra("lat",item.lat);
                    intent.putExtra("addr",item.addr);
                    setResult(369,intent);
                    finish();
                }
            }
        });

    }


    /**
     * Both title buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                Intent intent= new Intent();
                Bundle bundle= new Bundle();
                // Before the first successful load the bundle stays empty, so MapModeActivity
                // receives no "bean" extra.
                if(shareaddr_list_bean!=null){
                    bundle.putSerializable("bean",shareaddr_list_bean);
                }
                intent.putExtras(bundle);
                intent.setClass(this,MapModeActivity.class);
                // Request code 123 is the one onActivityResult checks for.
                startActivityForResult(intent,123);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 123 with result 456 is handled. Its extras are forwarded unchanged to this
        // screen's caller under result code 258, and this screen then closes.
        if(requestCode==123&&resultCode==456){
            Bundle bundle=data.getExtras();
            bundle.getSerializable("result");
            Intent bean_intent =new Intent();
            bean_intent.putExtras(bundle);
            setResult(258,bean_intent);
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // onLoad runs before the request, so the refresh indicator stops at once rather than when
        // data arrives.
        onLoad();
        if(Tools.isNetworkConnected(this)){
            getShareaddr_ListNet();
        }else{
            showTextToast(getResources().getString(R.string.noNet));
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more is disabled in onCreate; if it fires anyway, the indicators are just stopped.
        onLoad();
    }

    /**
     * Stops both the refresh and load-more indicators and shows the creation time tim as the last
     * refresh time.
     */
    private void onLoad() {
        xlistview.stopRefresh();
        xlistview.stopLoadMore();
        xlistview.setRefreshTime(tim);
    }


}
