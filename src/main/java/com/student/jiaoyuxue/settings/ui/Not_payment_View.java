/*
 * Shows the current user's unpaid orders in a pull-to-refresh list inside a coupon-page base view.
 * initBaseView wires up the list. initBaseData then requests orders from the order-list endpoint
 * using the stored login id and token, and setListView binds them through an adapter. Each row's
 * pay button opens the payment screen with the order id, and its cancel button opens a full-screen
 * confirm popup. Confirming calls the remove-orders endpoint and then reloads the whole list. The
 * field result holds the last fetched list, and both row clicks and cancel requests index into it,
 * so it must stay in step with the adapter.
 */
package com.student.jiaoyuxue.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.OrderList_bean;
import com.student.jiaoyuxue.coupon.bean.Search_List_bean;
import com.student.jiaoyuxue.coupon.fragment.CouponBaseView;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.ui.activity.PaymentrOrderActivity;
import com.student.jiaoyuxue.main.ui.activity.YueKe_Activity;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.XListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//  我的订单  未付款

public class Not_payment_View extends CouponBaseView implements XListView.IXListViewListener {

    public XListView rv_main;
    public TextView tv_nodata;
    /**
     * Last list from the server; a successful fetch replaces it wholesale, and row clicks and
     * cancel requests index into it by adapter position.
     */
    List<OrderList_bean.result> result;
    /**
     * Formatted once when the view is built, so every refresh label shows that moment rather than
     * the time of the latest refresh.
     */
    String tim;
    /**
     * The popup layout and window are rebuilt on each cancel tap; the button listeners and the
     * dismiss listener act on the latest instance.
     */
    View popWindow = null;   //   pupwindow布局
    private PopupWindow popupWindow;
    private Myadapter myadapter;
    TextView tv_cancet,tv_backhome;
    /**
     * Holds the Activity typed as Context; BackgroudAlpha casts it back to Activity to reach its
     * window.
     */
    private Context context;
    public Not_payment_View(int layoutId, Activity context) {
        super(layoutId, context);
        this.context = context;
    }

    @Override
    protected void initBaseView() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        tim = dateFormat.format(date);
        rv_main = (XListView) rootView.findViewById(R.id.rv_main);
        tv_nodata = (TextView) rootView.findViewById(R.id.tv_nodata);
        result = new ArrayList<>();
        // Only pull-down refresh is used; with load-more off, onLoadMore just resets the header
        // state.
        rv_main.setPullLoadEnable(false);  //不开启
        rv_main.setPullRefreshEnable(true); //开启
        rv_main.setXListViewListener(this);

    }

    @Override
    public void initBaseData() {
        super.initBaseData();
        // Offline shows a toast and sends no request, so no progress indicator is left showing.
        if (Tools.isNetworkConnected(mContext)) {
            showProgress();
            getOrderListNet();
        } else {
            ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));
        }
    }


    private void getOrderListNet() {
        // Identifies the user by the login id and token saved in preferences; type is fixed at "1"
        // for this tab.
        RequestParams params = new RequestParams(URL_utils.order_list);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("type","1");
        x.http().get(params, new Callback.CommonCallback<String>() {


            @Override

            public void onSuccess(String str) {
                Type type = new TypeToken<OrderList_bean>() {
                }.getType();
                hideProgress();
                // A null bean or an unknown code skips all updates, leaving the current rows on
                // screen.
                OrderList_bean order_listBean = new Gson().fromJson(str, type);
                if (order_listBean != null) {
                    if (order_listBean.code.equals("1000")) { //接口成功代码

                        // An empty list shows the no-data text, but setListView still runs so the
                        // old rows are replaced by an empty adapter.
                        result = order_listBean.result;
                        if (result.size() > 0) {
                            tv_nodata.setVisibility(View.GONE);
                        } else {
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                        setListView(result);

                    } else if (order_listBean.code.equals("1004")) {
                        //账号在其它地方登录
                        Tools.loginActivity(mContext);
                    }
                }
            }


            // Failures only hide the progress; the list and the no-data state keep whatever the
            // last successful load set.
            public void onError(Throwable ex, boolean isOnCallback) {

                hideProgress();

            }


            public void onCancelled(Callback.CancelledException cex) {
                hideProgress();

            }

            public void onFinished() {
                hideProgress();
            }
        });
    }

    private void setListView(final List<OrderList_bean.result> result) {
        // A new adapter is built on every load, bound to the same list object that the field
        // result now refers to.
        myadapter = new Myadapter<OrderList_bean.result>(context, result, R.layout.item_not_payment_view) {
            @Override
            public void convert(final MyViewHolder holder,final OrderList_bean.result item, final int position) {
                // Null or empty fields are skipped, so that view keeps the text it already has.
                if (item.create !=null && !TextUtils.isEmpty(item.create)){
                    holder.setText(R.id.tv_begintime,item.create);//   开课时间
                }
                if (item.shou !=null && !TextUtils.isEmpty(item.shou)){  //下课时间
                    holder.setText(R.id.tv_lasttime,item.shou);
                }
                RoundedImageView img_mine_avatar = (RoundedImageView) holder.getView(R.id.img_mine_avatar);
                Glide.with(mContext).load(item.head).dontAnimate().error(R.drawable.icon_default_avatar).into(img_mine_avatar);
                if (item.cardname !=null && !TextUtils.isEmpty(item.cardname)){ //老师名字
                    // Only the first character of the name is shown, e.g. cardname "ABC" becomes
                    // "A老师"; a non-empty name is required for substring(0,1).
                    holder.setText(R.id.tv_name,item.cardname.substring(0,1)+"老师");
                }
                if (item.grade !=null && !TextUtils.isEmpty(item.grade) && item.subject!=null && !TextUtils.isEmpty(item.subject)){  //年级和科目
                    holder.setText(R.id.tv_gradle_course,item.grade+"-"+item.subject);
                }
                if (item.price !=null && !TextUtils.isEmpty(item.price)){ //价钱
                    // For example, price "80" shows as "¥ 80/人/时".
                    holder.setText(R.id.jiage,"¥ " + item.price + "/人/时");
                }
                if (item.addr !=null && !TextUtils.isEmpty(item.addr)){ //地址
                    holder.setText(R.id.tv_addr,item.addr);
                }
                if (item.from !=null && !TextUtils.isEmpty(item.from)){ //类型
                    holder.setText(R.id.tv_yueke,item.from);
                }

                TextView tv_quxiao = (TextView) holder.getView(R.id.tv_quxiao);
                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position is handed on to the popup and later used as an
                        // index into result.
                        showCancerpopWindow(v,position);
                    }
                });
                TextView tv_zhifu = (TextView) holder.getView(R.id.tv_zhifu);  //支付
                tv_zhifu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Only the order id travels to the payment screen; that screen does its
                        // own loading.
                        intent.putExtra("orderID",item.id);   //orderID   ——》订单编号
                        intent.setClass(mContext, PaymentrOrderActivity.class);
                        mContext.startActivity(intent);

                    }
                });
            }
        };
        rv_main.setAdapter(myadapter);
        rv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {  //没有点击
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // This registration is the one that handles row clicks.
        rv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {   //条目点击
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Positions count a header row ahead of the data, so position 1 maps to result
                // index 0.
                intent.putExtra("teacher_id2",result.get(position-1).id);
                intent.putExtra("type","pre_type"); // pre_type  预约老师
                intent.setClass(mContext,YueKe_Activity.class);
                mContext.startActivity(intent);
            }
        });

    }


    //       订单取消
    private void showCancerpopWindow(View parent,final int position){
        // Inflated with no parent; the popup window supplies the full-screen layout size.
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popWindow = layoutInflater.inflate(R.layout.window_finash,
                null);
        popupWindow =new PopupWindow(popWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_cancet = (TextView) popWindow.findViewById(R.id.tv_cancet);  //取消
        tv_backhome = (TextView) popWindow.findViewById(R.id.tv_backhome);  //确定
        tv_cancet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // The row position is stored as the confirm button's tag and read back when it is clicked.
        tv_backhome.setTag(position);
        tv_backhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, which also restores the window alpha through the
                // dismiss listener.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (Tools.isNetworkConnected(mContext)) {
                    showProgress();
                    int item = (int) tv_backhome.getTag();
                    getOrderCancerNet(item);
                }else {
                    ToastUtils.showShortToast(mContext,mContext.getResources().getString(R.string.noNet));
                }
            }
        });

        popupWindow.setFocusable(true);
        // A background drawable is set together with outside-touchable and focusable so taps
        // outside or back dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//点其它地方消失
        popupWindow.setOutsideTouchable(true);
        // The anchor's screen coordinates are used as offsets from the centre gravity when
        // showing.
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // The window is dimmed before showing; popupwindowdismisslistener undoes this on every
        // dismiss path.
        BackgroudAlpha(0.6f);
        popupWindow.setOnDismissListener(new popupwindowdismisslistener());
        popupWindow.showAtLocation(
                parent,
                Gravity.CENTER
                , location[0],
                location[1]
        );

    }


    //调取接口  取消 当前订单信息
    private void getOrderCancerNet(int item) {
        RequestParams params = new RequestParams(URL_utils.remove_orders);
        params.addBodyParameter("userid",SpUtils.getString(mContext,"Login_ID"));
        params.addBodyParameter("token",SpUtils.getString(mContext,"TOKEN"));
        // The item index must be valid for the list from the last load, which is the list the
        // adapter was built from.
        params.addBodyParameter("id",result.get(item).id);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override

            public void onSuccess(String str) {
                Type type = new TypeToken<Search_List_bean>() {
                }.getType();
                hideProgress();
                Search_List_bean list_bean = new Gson().fromJson(str, type);
                // A response whose result field is null is ignored even when its code is the
                // success code.
                if (list_bean != null && list_bean.result!=null) {
                    if (list_bean.code.equals("1000")){ //接口成功代码
                        // After a successful cancel the whole list is fetched again instead of
                        // removing the row locally, so the screen matches the server.
                        if (Tools.isNetworkConnected(mContext)){
                            showProgress();
                            getOrderListNet();
                        }else {
                            ToastUtils.showShortToast(mContext,mContext.getResources().getString(R.string.noNet));
                        }

                    }else if (list_bean.code.equals("1004")){
                        //账号在其它地方登录
                        Tools.loginActivity(mContext);
                    }
                }
            }


            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();

            }


            public void onCancelled(Callback.CancelledException cex) {
                hideProgress();

            }

            public void onFinished() {
                hideProgress();
            }
        });
    }

    //  设置屏幕的背景透明度
    private void BackgroudAlpha(float alpha) {
        // lp.alpha dims the whole activity window, e.g. 0.6f while the popup is open and 1f after
        // it closes.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {

            BackgroudAlpha(1f);
        }
    }

    @Override
    public void onRefresh() {
        // The pull header is stopped at once; the progress indicator covers the actual request.
        onLoad();
        if (Tools.isNetworkConnected(mContext)) {
            showProgress();
            getOrderListNet();
        } else {
            ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more is disabled, so this only resets the list's header and footer state.
        onLoad();
    }
    private void onLoad() {
        rv_main.stopRefresh();
        rv_main.stopLoadMore();
        // Always shows the time captured in initBaseView.
        rv_main.setRefreshTime(tim);
    }
}
