/*
 * Shows the signed-in user's orders of type 2 in a pull-to-refresh list, where each row can open
 * details, cancel its booking, contact the teacher or start navigation. initBaseView binds the
 * views, then initBaseData builds the adapter before the first fetch. Each fetch appends the
 * response groups to result and flattens their rows into list, which backs the adapter. Refresh
 * and a successful cancellation both clear result and list before fetching again. Contact goes
 * through a two-button dialog: a phone path that chains two POST requests and ends in the dialer,
 * and a chat path that stores the teacher's head and nick in preferences before opening a private
 * chat.
 */
package com.student.jiaoyuxue.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.mivotec.left.zapp.maputil.Maputil;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.OrderList2_bean;
import com.student.jiaoyuxue.coupon.bean.Search_List_bean;
import com.student.jiaoyuxue.coupon.fragment.CouponBaseView;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.ui.activity.YueKe_Activity;
import com.student.jiaoyuxue.selectimage.BaseDialogUtils;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.XListView;

import io.rong.imkit.RongIM;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Not_lesson_fragment extends CouponBaseView implements XListView.IXListViewListener {


    public XListView rv_main;
    private Myadapter myadapter;
    /**
     * Groups as returned by the order list request; each group carries its own row list, which the
     * success handler copies into list.
     */
    List<OrderList2_bean.result> result;
    /**
     * Flat rows behind the adapter; the field is never reassigned, only cleared or appended to,
     * and each change is followed by notifyDataSetChanged.
     */
    List<OrderList2_bean.result.list> list = new ArrayList<>();
    private int page = 1;
    /**
     * Formatted once in initBaseView with the yyyy-MM-dd-HH:mm:ss pattern, so every refresh header
     * shows the time the view was set up, not the time of the last load.
     */
    String tim;
    TextView tv_backhome, tv_cancet;
    private PopupWindow popupWindow;
    public TextView tv_nodata;

    /**
     * The Activity is kept in context so BackgroudAlpha can cast it back and reach its window.
     */
    public Not_lesson_fragment(int layoutId, Activity activity) {
        super(layoutId, activity);
        this.context = activity;
    }

    View popWindow = null;
    private Context context;

    @Override
    public void initBaseView() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        tim = dateFormat.format(date);
        rv_main = (XListView) rootView.findViewById(R.id.rv_main);
        tv_nodata = (TextView) rootView.findViewById(R.id.tv_nodata);
        result = new ArrayList<>();
        // Only pull-to-refresh is turned on; the footer load-more is switched off here.
        rv_main.setPullLoadEnable(false);
        rv_main.setPullRefreshEnable(true);
        rv_main.setXListViewListener(this);
    }

    @Override
    public void initBaseData() {
        super.initBaseData();
        // The adapter must exist before the request starts, because the success callback calls
        // myadapter.notifyDataSetChanged.
        setListView(list);
        getOrderLIstNet();
    }

    /**
     * Requests type 2 orders with the stored login id and token. Code 1000 appends and flattens
     * the data, and 1004 sends the user to login. Any other code, or a body that parses to null,
     * leaves the list as it is.
     */
    private void getOrderLIstNet() {
        RequestParams params = new RequestParams(URL_utils.order_list);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("type", "2");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<OrderList2_bean>() {
                }.getType();
                hideProgress();
                OrderList2_bean list2_bean = new Gson().fromJson(result, type);
                if (list2_bean != null) {
                    if (list2_bean.code.equals("1000")) {
                        Not_lesson_fragment.this.result.addAll(list2_bean.result);
                        // The empty hint follows the number of groups in result, not the number of
                        // rows, so groups that all have empty lists still hide it.
                        if (Not_lesson_fragment.this.result.size() > 0) {
                            tv_nodata.setVisibility(View.GONE);
                        } else {
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                        // Walks every group held in result, not only those just added. The refresh
                        // and cancel paths clear both lists first, so, for example, groups of 2
                        // and 3 rows yield 5 entries in list.
                        for (int i = 0; i < Not_lesson_fragment.this.result.size(); i++) {
                            Not_lesson_fragment.this.list.addAll(Not_lesson_fragment.this.result.get(i).list);
                        }
                        myadapter.notifyDataSetChanged();
                    } else if (list2_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    }
                }
            }

            // hideProgress runs from whichever outcome callback fires and again from onFinished,
            // so the spinner is cleared however the request ends.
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

    /**
     * Binds each flattened row to item_not_payment_view2 and wires its cancel, contact and
     * navigation buttons. A tap on the row itself opens YueKe_Activity.
     */
    private void setListView(final List<OrderList2_bean.result.list> list) {
        myadapter = new Myadapter<OrderList2_bean.result.list>(mContext, list, R.layout.item_not_payment_view2) {
            @Override
            public void convert(MyViewHolder holder, final OrderList2_bean.result.list item, final int position) {

                TextView tv = (TextView) holder.getView(R.id.tv_lasttime);
                // The last-time field is hidden for every row of this list.
                tv.setVisibility(View.GONE);

                if (item.create != null && !TextUtils.isEmpty(item.create)) {
                    // create holds epoch milliseconds as a decimal string, and Long.valueOf throws
                    // on any non-numeric text.
                    holder.setText(R.id.tv_begintime, Tools.getDateToString(Long.valueOf(item.create), "yyyy-MM-dd HH:mm:ss"));
                }

                RoundedImageView img_mine_avatar = (RoundedImageView) holder.getView(R.id.img_mine_avatar);
                Glide.with(mContext).load(item.head)
                        .dontAnimate()
                        .error(R.drawable.icon_default_avatar)
                        .into(img_mine_avatar);

                if (item.cardname != null && !TextUtils.isEmpty(item.cardname)) {
                    // Only the first character of cardname is shown, followed by 老师, so the full
                    // name never appears in the row.
                    holder.setText(R.id.tv_name, item.cardname.substring(0, 1) + "老师");
                }
                if (item.grade != null && !TextUtils.isEmpty(item.grade) && item.subject != null && !TextUtils.isEmpty(item.subject)) {
                    holder.setText(R.id.tv_gradle_course, item.grade + "-" + item.subject);
                }
                if (item.price != null && !TextUtils.isEmpty(item.price)) {
                    holder.setText(R.id.jiage, "¥ " + item.price + "/人/时");
                }
                if (item.addr != null && !TextUtils.isEmpty(item.addr)) {
                    holder.setText(R.id.tv_addr, item.addr);
                }
                // Only a from value of 发布 shows 抢单成功, and any other non-empty value ends with the
                // label blank. A null or empty value leaves the label as it was.
                if (item.from != null && !TextUtils.isEmpty(item.from)) {
                    if (item.from.equals("订单")) {
                        holder.setText(R.id.tv_yueke, "");
                    }
                    if (item.from.equals("发布")) {
                        holder.setText(R.id.tv_yueke, "抢单成功");
                    } else {
                        holder.setText(R.id.tv_yueke, "");
                    }
                }
                TextView tv_quxiao = (TextView) holder.getView(R.id.tv_quxiao);
                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the adapter position here, and getOrderCancerNet uses it
                        // directly as an index into list.
                        showCancerpopWindow(v, position);
                    }
                });
                TextView tv_goutong = (TextView) holder.getView(R.id.tv_goutong);
                final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_goutong.setOnClickListener(new View.OnClickListener() {//沟通
                    @Override
                    public void onClick(View v) {
                        // Arguments are chat id, display name, then the phone to call, all of
                        // this row's teacher.
                        communication(item.teacherid, tv_name.getText().toString(), item.phone);//初始化沟通
                        ToastUtils.showShortToast(mContext, "沟通");
                    }
                });
                TextView tv_daohang = (TextView) holder.getView(R.id.tv_daohang);
                tv_daohang.setOnClickListener(new View.OnClickListener() {//导航
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShortToast(mContext, "导航");
                        // The coordinates go into one array as item.jingdu then item.lat, in that
                        // order, with the row's address as the destination text.
                        String jingdu = item.jingdu;
                        String lat = item.lat;
                        String end_address = item.addr;
                        String[] strings = new String[]{jingdu, lat};
                        Maputil.startNavi(mContext, strings, end_address);

                    }
                });
            }

        };
        rv_main.setAdapter(myadapter);
        rv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The list header takes position 0, so the first order arrives as position 1 and
                // is read from list index 0. Its id goes to YueKe_Activity under teacher_id2.
                intent.putExtra("teacher_id2", list.get(position - 1).id);
                intent.putExtra("type", "type");
                intent.setClass(mContext, YueKe_Activity.class);
                mContext.startActivity(intent);
            }
        });
    }

    //沟通
    private void communication(String id, String nick, String teacher_phone) {
        // Reuses the image-select dialog layout and relabels its two buttons for phone contact and
        // online contact.
        new BaseDialogUtils(mContext, R.layout.dialog_image_select) {
            @Override
            protected boolean convert(Holder holder) {
                TextView m_photo = (TextView) holder.getView(R.id.m_photo);
                m_photo.setText("电话沟通");
                m_photo.setOnClickListener(new View.OnClickListener() {//电话沟通
                    @Override
                    public void onClick(View v) {
                        callPhone(teacher_phone);
                    }
                });
                TextView m_camera = (TextView) holder.getView(R.id.m_camera);
                m_camera.setText("在线沟通");
                m_camera.setOnClickListener(new View.OnClickListener() {//在线沟通
                    @Override
                    public void onClick(View v) {
                        getFrendNameAndHead(id, nick);
                    }
                });
                return true;
            }
        }.show();
    }

    //电话沟通
    private void callPhone(String otherphone) {
        // Sends the user's own stored phone and the teacher's phone to home/phone/con. The reply's
        // result.url is then posted to, and that second reply's binding_Relation_response.smbms is
        // the number placed in the dialer.
        String phone = SpUtils.getString(mContext, "Login_PHONE");
        RestClient.builder()
                .url("home/phone/con")
                .params("phone", phone)
                .params("otherphone", otherphone)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);
                        JSONObject result = jsonObject.getJSONObject("result");
                        String url = result.getString("url");

                        RestClient.builder()
                                .url(url)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {
                                        JSONObject jsonObject = JSON.parseObject(response);
                                        JSONObject ret = jsonObject.getJSONObject("binding_Relation_response");
                                        String smbms = ret.getString("smbms");
                                        // ACTION_DIAL only fills in the dialer with the number;
                                        // the user still has to place the call.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + smbms);
                                        intent.setData(data);
                                        mContext.startActivity(intent);
                                        Toast.makeText(mContext, "电话沟通", Toast.LENGTH_SHORT).show();
                                    }
                                }).buid().post();
                    }
                }).buid().post();
    }

    /**
     * 获取老师头像和昵称后跳转聊天
     */
    public void getFrendNameAndHead(final String id, final String name) {
        // Posts the teacher id to home/student/getheadname. On code 1000 it stores the fetched
        // head and nick, then opens the private chat, so both values are already in preferences
        // when the chat screen starts.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        RestClient.builder()
                .url("home/student/getheadname")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject result = jsonObject.getJSONObject("result");
                        String code = jsonObject.getString("code");
                        if (code.equals("1000")) {
                            String head = result.getString("head");
                            String nick = result.getString("nick");
                            // The returned head is a path, made absolute by prefixing the server
                            // base address before it is stored under frenthead.
                            String headUrl = "http://www.app-server.example" + head;
                            SpUtils.setString(mContext, "frenthead", headUrl);
                            SpUtils.setString(mContext, "frentnick", nick);
                            // The chat title uses the name passed in by the caller, which is the
                            // row's displayed teacher name, not the nick just fetched.
                            RongIM.getInstance().startPrivateChat(mContext, id, name);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Any failure of this request leaves preferences untouched and no chat is
                        // opened.
                        Toast.makeText(mContext, "链接失败", Toast.LENGTH_SHORT).show();
                    }
                }).buid().post();
    }


    @Override
    public void onRefresh() {
        // Stopping the header first ends the pull spinner even when offline; the progress dialog
        // then covers the real request.
        onLoad();
        if (Tools.isNetworkConnected(mContext)) {
            showProgress();
            // Both lists are cleared and the view notified before fetching, so the success handler
            // rebuilds from empty.
            result.clear();
            list.clear();
            myadapter.notifyDataSetChanged();
            getOrderLIstNet();
        } else {
            // Offline, the current rows stay on screen unchanged.
            ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));
        }
    }

    @Override
    public void onLoadMore() {
        onLoad();
        if (Tools.isNetworkConnected(mContext)) {
            showProgress();
            page++;
            getOrderLIstNet();
        } else {
            ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));
        }
    }


    /**
     * Resets both list indicators and stamps the header with tim.
     */
    private void onLoad() {
        rv_main.stopRefresh();
        rv_main.stopLoadMore();
        rv_main.setRefreshTime(tim);
    }

    /***
     * 弹窗
     */


    private void showCancerpopWindow(View view, final int position) {
        LayoutInflater layoutInflater
                = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new popup and view are inflated on each tap, replacing the fields, so the buttons
        // below act on the position of the row last tapped.
        popWindow = layoutInflater.inflate(R.layout.window_finash, null);
        popupWindow = new PopupWindow(popWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tv_cancet = (TextView) popWindow.findViewById(R.id.tv_cancet);
        tv_backhome = (TextView) popWindow.findViewById(R.id.tv_backhome);
        tv_cancet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        tv_backhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also restores the window alpha through the dismiss listener
                // before the cancel request starts.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (Tools.isNetworkConnected(mContext)) {
                    showProgress();
                    getOrderCancerNet(position);
                } else {
                    ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));
                }
            }
        });
        popupWindow.setFocusable(true);
        // A background drawable set together with outside touch lets a tap outside the popup
        // dismiss it.
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(bitmapDrawable);
        popupWindow.setOutsideTouchable(true);
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        // Dims the Activity window to 0.6 while the popup is up; popupwindowdismisslistener sets
        // it back to 1 however the popup closes.
        BackgroudAlpha(0.6f);
        popupWindow.setOnDismissListener(new popupwindowdismisslistener());
        popupWindow.showAtLocation(view, Gravity.CENTER, location[0], location[1]);

    }

    /**
     * Undoes the dimming from showCancerpopWindow when the cancel popup goes away.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            BackgroudAlpha(1f);
        }
    }

    private void BackgroudAlpha(float alpha) {
        // The cast relies on context being the Activity given to the constructor; alpha runs from
        // 0, fully transparent, to 1, opaque.
        WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
        attributes.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(attributes);
    }

    /**
     * 取消预约
     *
     * @param position
     */
    private void getOrderCancerNet(final int position) {
        // Sends the id of the row at this adapter position. On code 1000 the whole list is fetched
        // again rather than the row being removed locally, and 1004 sends the user to login.
        RequestParams params = new RequestParams(URL_utils.return_classes);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        params.addBodyParameter("id", list.get(position).id);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type type = new TypeToken<Search_List_bean>() {
                }.getType();
                hideProgress();
                Search_List_bean list_bean = new Gson().fromJson(result, type);
                // A reply without a result object is ignored, even when its code is 1000.
                if (list_bean != null && list_bean.result != null) {
                    if (list_bean.code.equals("1000")) {
                        // Connectivity is checked again before the refetch, because the cancel
                        // reply can arrive after the network drops; offline, the old rows stay on
                        // screen.
                        if (Tools.isNetworkConnected(mContext)) {
                            showProgress();
                            Not_lesson_fragment.this.result.clear();
                            list.clear();
                            myadapter.notifyDataSetChanged();
                            getOrderLIstNet();
                        } else {
                            ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.noNet));
                        }
                    } else if (list_bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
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
}
