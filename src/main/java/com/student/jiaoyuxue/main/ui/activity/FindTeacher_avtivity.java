/*
 * Lets the user look up a teacher by ID and shows a grid of strings returned by the user-search
 * endpoint. onCreate fills the grid with getTeacherInfoNet(null, ""). The search button calls
 * getTeacherDetileNet, and a non-empty result is passed back into getTeacherInfoNet with a
 * non-empty types value, so success opens Teacher_detile_activity instead of filling the grid.
 * Tapping a grid item repeats that lookup with the item text. The clear button calls the
 * clear-search endpoint and reloads the grid on success. The adapter and the item click listener
 * share serch_result, so a grid position indexes it directly.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.AddFindTeacherInfo2_bean;
import com.student.jiaoyuxue.coupon.bean.TeacherDetailBean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FindTeacher_avtivity extends BaseActivity {


    @BindView(R.id.gridview)
    public GridView gridview;


    Myadapter myadapter;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_find_teacher_search)
    public EditText tv_find_teacher_search;
    @BindView(R.id.tv_sousuo)
    public TextView tv_sousuo;


    /**
     * Backing list for the grid adapter and the lookup source for item clicks. Each successful
     * list load appends to it rather than replacing it.
     */
    List<String> serch_result = new ArrayList<>();
    private String teacherlongid;
    @BindView(R.id.tv_clear)
    public TextView tv_clear;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_teacher_avtivity);
        unBinder = ButterKnife.bind(this);
        mContext = FindTeacher_avtivity.this;


        // The first load runs only when a network connection is present. Otherwise a no-network
        // toast is shown and the grid stays empty.
        if (Tools.isNetworkConnected(FindTeacher_avtivity.this)) {
            showProgress();
            getTeacherInfoNet(null, "");
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }


    }

    @OnClick({R.id.iv_back, R.id.tv_sousuo, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sousuo:
                // Only emptiness is checked. The text is sent as the teacher id as typed, without
                // trimming.
                if (!TextUtils.isEmpty(tv_find_teacher_search.getText().toString())) {
                    teacherlongid = tv_find_teacher_search.getText().toString();
                    showProgress();
                    getTeacherDetileNet(teacherlongid);
                } else {
                    showTextToast("请输入正确的老师ID");
                }
                break;
            case R.id.tv_clear:
                if (Tools.isNetworkConnected(mContext)) {
                    showProgress();
                    getTeacherClearNet();
                } else {
                    showTextToast(getResources().getString(R.string.noNet));
                }

                break;


        }
    }

    /**
     * Sends the stored login id and token. A "1000" reply reloads the list, "1004" goes to
     * Tools.loginActivity, and any other code shows the no-network string rather than the server's
     * message.
     */
    private void getTeacherClearNet() {
        String url = URL_utils.clearsearch;
        RequestParams params = new RequestParams(url);
        String userid = SpUtils.getString(mContext, "Login_ID");
        params.addBodyParameter("userid", userid);
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultString) {
                hideProgress();
                Gson gson = new Gson();
                TeacherDetailBean teacherDetailBean = gson.fromJson(resultString, TeacherDetailBean.class);
                if (teacherDetailBean.code.equals("1000")) {
                    // Progress is shown again because the earlier hideProgress call already
                    // dismissed it for the finished clear request.
                    showProgress();
                    getTeacherInfoNet(null, "");
                } else if (teacherDetailBean.code.equals("1004")) {
                    Tools.loginActivity(mContext);
                } else {
                    showTextToast(getResources().getString(R.string.noNet));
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

    /**
     * Unlike the other two requests, this one sends only the teacherid, with no userid or token. A
     * "1000" reply with an empty result list shows a not-found toast.
     */
    private void getTeacherDetileNet(String teacherlongid) {
        String url = URL_utils.teacherDetile;
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("teacherid", teacherlongid);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultString) {
                hideProgress();
                Gson gson = new Gson();
                TeacherDetailBean teacherDetailBean = gson.fromJson(resultString, TeacherDetailBean.class);

                if (teacherDetailBean.code.equals("1000")) {
                    if (teacherDetailBean.result.size() > 0) {
                        showProgress();
                        // Any non-empty types value switches getTeacherInfoNet into open-detail
                        // mode; the text "type" itself is never read.
                        getTeacherInfoNet(teacherDetailBean.result, "type");
                    } else {
                        showTextToast("暂无该教师");
                    }


                } else {
                    showTextToast(teacherDetailBean.msg);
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

    /**
     * Works in two modes chosen by types. An empty types value loads the list with content "". A
     * non-empty value sends the first result's teacherid as content, so result must then be
     * non-null and non-empty.
     */
    private void getTeacherInfoNet(final List<TeacherDetailBean.result> result, final String types) {
        String url = URL_utils.usersearch;
        RequestParams params = new RequestParams(url);
        String userid = SpUtils.getString(mContext, "Login_ID");
        params.addBodyParameter("userid", userid);
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        if (!TextUtils.isEmpty(types)) {
            params.addBodyParameter("content", result.get(0).teacherid);
        } else {
            params.addBodyParameter("content", "");
        }

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultString) {
                hideProgress();
                Gson gson = new Gson();
                AddFindTeacherInfo2_bean infoBean = gson.fromJson(resultString, AddFindTeacherInfo2_bean.class);
                // Gson returns null for an empty reply body, and in that case no branch runs;
                // progress is already hidden.
                if (infoBean != null) {
                    if (infoBean.getCode().equals("1000")) {
                        if (!TextUtils.isEmpty(types)) {
                            Intent intent = new Intent();
                            // The detail screen receives the result's id field, not the teacherid
                            // that was sent as content.
                            intent.putExtra("teacher_id", result.get(0).id);
                            intent.setClass(mContext, Teacher_detile_activity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // A non-empty first entry fills the grid. An empty first entry still
                            // fills it when at least two entries came back, for example ["", "A"].
                            // A lone empty entry clears the list instead.
                            if (!TextUtils.isEmpty(infoBean.getResult().get(0))) {
                                // Appends to what is already listed and installs a fresh adapter
                                // and click listener each time.
                                serch_result.addAll(infoBean.getResult());
                                myadapter = new Myadapter<String>(mContext, serch_result, R.layout.item_serchteacher_layout) {
                                    @Override
                                    public void convert(MyViewHolder holder, String item, int position) {
                                        if (item != null && !TextUtils.isEmpty(item)) {
                                            holder.setText(R.id.tv_teacherid, item);
                                        }
                                    }
                                };
                                gridview.setAdapter(myadapter);
                                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The item text is treated as a teacher id, so a tap runs
                                        // the same lookup as the search button, but without
                                        // showing progress first.
                                        getTeacherDetileNet(serch_result.get(position));
                                    }
                                });
                            } else {
                                if (infoBean.getResult().size() >= 2) {
                                    serch_result.addAll(infoBean.getResult());
                                    myadapter = new Myadapter<String>(mContext, serch_result, R.layout.item_serchteacher_layout) {
                                        @Override
                                        public void convert(MyViewHolder holder, String item, int position) {
                                            if (item != null && !TextUtils.isEmpty(item)) {
                                                holder.setText(R.id.tv_teacherid, item);
                                            }
                                        }
                                    };
                                    gridview.setAdapter(myadapter);
                                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            getTeacherDetileNet(serch_result.get(position));
                                        }
                                    });
                                } else {
                                    // notifyDataSetChanged is skipped when no adapter has been set
                                    // yet, because the grid then has nothing to refresh.
                                    serch_result.clear();
                                    if (myadapter != null)
                                        myadapter.notifyDataSetChanged();

                                }
                            }

                        }
                    } else if (infoBean.getCode().equals("1004")) {
                        Tools.loginActivity(mContext);
                    } else {
                        showTextToast(infoBean.getMsg());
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
