/*
 * Shows the signed-in user's published tutoring requests and lets them cancel, delete or add one.
 * A list request sends the stored user id and token, and on success it replaces the shared result
 * list and builds a fresh adapter for the pull-to-refresh XListView. Each row shows end time,
 * address, grade-subject, price and status. Tapping a row opens its details, and a long press or
 * the row's cancel button opens a confirmation popup whose request reloads the list on success.
 * The title's right view leads to publishing a new request after checking login, ID card and saved
 * addresses.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.MyAdress_bean;
import com.student.jiaoyuxue.coupon.bean.Search_List_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.ui.activity.ChangeInfo_activity;
import com.student.jiaoyuxue.main.ui.activity.MyAddress_avtivity;
import com.student.jiaoyuxue.main.ui.activity.Release_Requirements_activity;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.TitleView;
import com.student.jiaoyuxue.view.XListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MineReleaseActivity extends BaseActivity implements XListView.IXListViewListener{
    @BindView(R.id.tv_base_title)
    public TitleView tv_base_title;
    @BindView(R.id.rv_main)
    public XListView rv_main;
    /**
     * Recreated by setListVIew after every successful list load, not updated in place.
     */
    private Myadapter myadapter;
    private Context mContext;
    /**
     * Optional "type" intent extra; when present, leaving through the title sets result code 456.
     */
    private String type;
    /**
     * Cancel-confirmation popup, rebuilt each time showFinashwindow runs.
     */
    private PopupWindow popupWindow;
    private TextView tv_cancer;
    private TextView tv_delete;
    /**
     * Delete-confirmation popup, rebuilt on each long press.
     */
    private PopupWindow popupWindow_Delete;
    /**
     * Formatted once at creation and shown as the refresh time by onLoad, so it always shows when
     * this activity was created rather than when the last refresh ran.
     */
    String tim;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_release);
        mContext = this;
        type = getIntent().getStringExtra("type");
        unBinder = ButterKnife.bind(this);
        Date date = new Date(System.currentTimeMillis());
        // A value in this pattern has the form year-month-day-hour:minute:second, for example
        // four-digit year, two-digit month and day, then a 24-hour time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        tim = simpleDateFormat.format(date);
        initBaseView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initBaseView() {
        // Starts empty so that the clear() in getSearch_ListNet has a list to work on before the
        // first load finishes.
        result  = new ArrayList<>();
        // Only pull-down refresh is enabled; onLoadMore merely stops the indicators.
        rv_main.setPullLoadEnable(false);
        rv_main.setPullRefreshEnable(true);//允许下拉
        rv_main.setXListViewListener(this);
    }

    /**
     * Shows the progress indicator and starts the list request only when a network is available;
     * otherwise it only shows the no-network toast.
     */
    private void initData() {
        if(Tools.isNetworkConnected(mContext)){
            showProgress();

            getSearch_ListNet();
        }else {
            showTextToast(getResources().getString(R.string.noNet));
        }
    }
    /**
     * Rows of the last successful list response; row positions from the list view are mapped onto
     * these indices.
     */
    List<Search_List_bean.result> result;
    /**
     * Binds a new adapter to the current result list and sets the row tap and long-press handlers.
     */
    private void setListVIew() {
        myadapter = new Myadapter<Search_List_bean.result>(mContext,result,R.layout.layout_mine_release_item) {
            @Override
            public void convert(MyViewHolder helper, final Search_List_bean.result item, final int position) {
                // Each text field is set only when its value is non-empty, so empty values leave
                // the layout's existing text.
                if(item.endtime != null && !TextUtils.isEmpty(item.endtime)){
                    helper.setText(R.id.tv_msg_title,item.endtime);
                }
                if(item.addrinfo != null && !TextUtils.isEmpty(item.addrinfo)){
                    helper.setText(R.id.tv_addr,item.addrinfo);
                }
                if(item.grade != null && !TextUtils.isEmpty(item.grade)){
                   // Grade and subject are shown only together, for example "Grade 3" and "Math"
                   // become "Grade 3-Math".
                   if(item.subject != null && !TextUtils.isEmpty(item.subject)){
                       helper.setText(R.id.tv_grade_course,item.grade + "-" + item.subject);

                   }
                }
                // For example, a price of "80" is shown as "¥ 80/小时".
                if(item.price != null && !TextUtils.isEmpty(item.price)){
                    helper.setText(R.id.tv_price,"¥ " + item.price + "/小时");
                }
                final TextView tv_release_btn_2 = (TextView) helper.getView(R.id.tv_release_btn_2);
                // Status "0" (matching) is the only case that shows the cancel button; "1"
                // (matched) and "2" (cancelled) hide it, and any other value leaves both the
                // button and the status label unchanged.
                if(item.status != null && !TextUtils.isEmpty(item.status)){
                    if(item.status.equals("0")){
                        tv_release_btn_2.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_status,"正在匹配");
                    }else if(item.status.equals("1")){
                        tv_release_btn_2.setVisibility(View.GONE);
                        helper.setText(R.id.tv_status,"匹配成功");
                    }else if(item.status.equals("2")){
                        tv_release_btn_2.setVisibility(View.GONE);
                        helper.setText(R.id.tv_status,"已取消");
                    }
                }

                tv_release_btn_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position is captured here and later used directly as an
                        // index into result by getOrderCancerNet.
                        showFinashwindow(tv_release_btn_2,position);
                    }
                });
            }
        };
        rv_main.setAdapter(myadapter);
        rv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("status",result.get(position-1).status);
                intent.putExtra("id",result.get(position-1).id);
                intent.putExtra("teacherids",result.get(position-1).teacherids);
                intent.setClass(mContext, OrderDetile_activity.class);
                startActivity(intent);
            }
        });
        rv_main.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Subtracts one for the same reason as the tap handler, so the delete popup
                // receives a direct result index.
                showDeletewindow(view,position-1);
                // Returning true consumes the long press so a normal item click does not also
                // fire.
                return true;
            }
        });
    }

    View popWindow_Delete = null;
    /**
     * Inflates a full-screen delete confirmation; Delete dismisses it and sends the delete request
     * for the result at position.
     */
    private void showDeletewindow(View view, final int position) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popWindow_Delete = inflater.inflate(
                R.layout.window_delete, null);
        popupWindow_Delete = new PopupWindow(popWindow_Delete, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        tv_cancer = (TextView) popWindow_Delete.findViewById(R.id.tv_cancer);
        tv_delete = (TextView) popWindow_Delete.findViewById(R.id.tv_delete);
        tv_cancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow_Delete != null && popupWindow_Delete.isShowing()){
                    popupWindow_Delete.dismiss();
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow_Delete != null && popupWindow_Delete.isShowing()){
                    popupWindow_Delete.dismiss();
                }
                getOrderCancerNet("删除",position);
            }
        });
        // Focusable with a background drawable and outside touch enabled, so touching outside or
        // pressing back can dismiss the popup.
        popupWindow_Delete.setFocusable(true);
        popupWindow_Delete.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_Delete.setOutsideTouchable(true);
        int [] location =new int[2];
        view.getLocationOnScreen(location);
        // Dims the activity window while the popup is shown; the dismiss listener restores full
        // opacity.
        BackgroudAlpha(0.6f);
        popupWindow_Delete.setOnDismissListener(new MineReleaseActivity.popupwindowdismisslistener());
        popupWindow_Delete.showAtLocation(view, Gravity.CENTER, location[0],location[1]);
    }
    View popWindow = null;
    /**
     * Same full-screen popup setup as showDeletewindow, but its confirm button cancels the request
     * and first checks the network and shows progress.
     */
    private void showFinashwindow(View view, final int position) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popWindow = inflater.inflate(
                R.layout.window_finash, null);
        popupWindow = new PopupWindow(popWindow, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        tv_cancet = (TextView) popWindow.findViewById(R.id.tv_cancet);
        tv_backhome = (TextView) popWindow.findViewById(R.id.tv_backhome);
        tv_cancet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
        tv_backhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
               if(Tools.isNetworkConnected(mContext)){
                   showProgress();
                   getOrderCancerNet("取消",position);
               }else {
                   showTextToast(getResources().getString(R.string.noNet));
               }
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        int [] location =new int[2];
        view.getLocationOnScreen(location);
        BackgroudAlpha(0.6f);
        popupWindow.setOnDismissListener(new MineReleaseActivity.popupwindowdismisslistener());
        popupWindow.showAtLocation(view, Gravity.CENTER, location[0],location[1]);
    }


    /**
     * Shared by both popups, so every dismissal path, whether a button, an outside touch or back,
     * returns the window alpha to 1.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            BackgroudAlpha(1f);
        }
    }

    /**
     * Chooses the endpoint from the action text: "取消" uses search_edit and "删除" uses search_del;
     * both send the user id, token and the id of result.get(position).
     */
    private void getOrderCancerNet(String text,int position) {
        RequestParams params = null;
        if(text.equals("取消")){
            params = new RequestParams(URL_utils.search_edit);
        }else if(text.equals("删除")){
            params = new RequestParams(URL_utils.search_del);
        }

        params.addBodyParameter("userid", SpUtils.getString(mContext,"Login_ID"));
        params.addBodyParameter("token",SpUtils.getString(mContext,"TOKEN"));
        params.addBodyParameter("id", result.get(position).id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<Search_List_bean>() {
                }.getType();
                hideProgress();
                Search_List_bean list_bean = new Gson().fromJson(result, listType);
                // Success handling also requires a non-null result field; code 1000 shows the
                // server message and reloads the list, 1004 sends the user to login, and any other
                // code shows the message.
                if (list_bean != null && list_bean.result != null) {
                    if (list_bean.code.equals("1000"))
                    {
                        showTextToast(list_bean.msg);
                        getSearch_ListNet();
                    } else if(list_bean.code.equals("1004")){
                        Tools.loginActivity(mContext);
                    }else {
                       showTextToast(list_bean.msg);
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The progress indicator is hidden on every outcome; onFinished repeats this after
                // success, error or cancel.
                hideProgress();
            }
            @Override
            public void onCancelled(CancelledException cex) {
                hideProgress();
            }
            @Override
            public void onFinished() {
                hideProgress();
            }
        });
    }

    /**
     * Sets the whole activity window's alpha, for example 0.6 while a popup is open and 1 to
     * restore it.
     */
    private void BackgroudAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    TextView tv_backhome;
    TextView tv_cancet;
    /**
     * Loads the user's published requests; the response is parsed as Search_List_bean, and code
     * 1000 replaces the data, 1004 redirects to login, and any other code shows the error message.
     */
    private void getSearch_ListNet() {
        RequestParams params = new RequestParams(URL_utils.search_list);
        params.addBodyParameter("userid", SpUtils.getString(mContext,"Login_ID"));
        params.addBodyParameter("token",SpUtils.getString(mContext,"TOKEN"));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<Search_List_bean>() {
                }.getType();
                hideProgress();
                Search_List_bean list_bean = new Gson().fromJson(result, listType);
                if (list_bean != null) {
                    if (list_bean.code.equals("1000"))
                    {
                        // Empties the list held by the previous adapter before the field is
                        // pointed at the new response list, and setListVIew then builds a new
                        // adapter around it.
                        MineReleaseActivity.this.result.clear();
                        MineReleaseActivity.this.result = list_bean.result;
                        setListVIew();
                    } else if(list_bean.code.equals("1004")){
                        Tools.loginActivity(mContext);
                    }else {
                        showError(list_bean.msg);
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
            }
            @Override
            public void onCancelled(CancelledException cex) {
                hideProgress();
            }
            @Override
            public void onFinished() {
                hideProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {//注意销毁的资源
        super.onDestroy();
        type = null;
    }
    @OnClick({R.id.tv_base_title, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title:
                if(type != null){
                    setResult(456, new Intent());
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.tv_title_right:
                if(Tools.isNetworkConnected(mContext)){
                    showProgress();
                    String Token = SpUtils.getString(mContext,"TOKEN");
                    // Publishing requires a stored token, then a stored ID card number; without
                    // one the user is sent to the profile editor with the "cardnum" and "frist"
                    // extras, and only with both is the address list fetched.
                    if(!TextUtils.isEmpty(Token)){
                        String login_idcard = SpUtils.getString(mContext, "Login_IDCARD");
                        if(TextUtils.isEmpty(login_idcard)){
                            hideProgress();
                            Intent intent = new Intent();
                            intent.putExtra("type","cardnum");
                            intent.putExtra("frist","frist");
                            intent.setClass(mContext,ChangeInfo_activity.class);
                            startActivity(intent);
                        }else {
                            getAdressNet();
                        }
                    }else {
                        hideProgress();
                       Tools.loginActivity(mContext);
                    }
                }else {
                    hideProgress();
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.noNet));
                }
                break;
        }
    }


    @Override
    public void onRefresh() {
        onLoad();
        initData();
    }

    @Override
    public void onLoadMore() {
        onLoad();
    }
    private void onLoad() {
        rv_main.stopRefresh();
        rv_main.stopLoadMore();
        rv_main.setRefreshTime(tim);
    }


    /**
     * Fetches saved addresses: at least one address opens the publish screen with a "type" extra,
     * and none shows a toast and opens the address screen instead.
     */
    private void getAdressNet() {
        RequestParams params = new RequestParams(URL_utils.Addr_List);
        params.addBodyParameter("userid", SpUtils.getString(mContext,"Login_ID"));
        params.addBodyParameter("token",SpUtils.getString(mContext,"TOKEN"));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<MyAdress_bean>() {
                }.getType();
                hideProgress();
                MyAdress_bean adress_bean = new Gson().fromJson(result, listType);
                if (adress_bean != null) {
                    if (adress_bean.code.equals("1000"))
                    {
                        if(adress_bean.result.size()>0){
                            Intent intent = new Intent();
                            intent.putExtra("type","type");
                            intent.setClass(mContext,Release_Requirements_activity.class);
                            startActivity(intent);
                        }else {
                            ToastUtils.showShortToast(mContext,"请先设置地址才能发布课程需求课程");
                            Intent intent = new Intent();
                            intent.setClass(mContext,MyAddress_avtivity.class);
                            startActivity(intent);
                        }
                    } else if(adress_bean.code.equals("1004")){
                        Tools.loginActivity(mContext);
                    }else {
                        ToastUtils.showShortToast(mContext, adress_bean.msg);
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
            }
            @Override
            public void onCancelled(CancelledException cex) {
                hideProgress();
            }
            @Override
            public void onFinished() {
                hideProgress();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        setResult(456, new Intent());
        finish();
        return super.onKeyDown(keyCode, event);
    }
}
