/*
 * Shows all comments on one teacher in a pull-to-refresh list, with a header about that teacher.
 * onCreate reads teacherid from the intent, creates the list adapter and requests page 1. Each
 * successful response appends its comments to the shared comment list behind the adapter. The
 * first response that carries teacher info also fills the header and a grid of labels taken from
 * the static Tools.label. Refresh empties the list and requests page 1 again, and load-more
 * advances page and appends what comes back; page, comment and isfrist are shared by these
 * handlers and the response callback.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Comment_All_bean;
import com.student.jiaoyuxue.main.Tools.CircleImageView;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.MyGridView;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.TitleView;
import com.student.jiaoyuxue.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 全部评论页面
 */
public class WholeComment_avtivity extends BaseActivity implements XListView.IXListViewListener {
    @BindView(R.id.tv_base_title)
    public TitleView tv_base_title;
    @BindView(R.id.xlistview)
    public XListView xlistview;
    @BindView(R.id.civ_head_portrait)
    public CircleImageView civ_head_portrait;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_guanzhu_num)
    public TextView tv_guanzhu_num;
    @BindView(R.id.tv_xinyong)
    public TextView tv_xinyong;
    @BindView(R.id.tv_id)
    public TextView tv_id;
    @BindView(R.id.gradview)
    public MyGridView gradview;

    /**
     * Adapter over comment; it is created once in setListView and must exist before any response
     * arrives, since onSuccess notifies it.
     */
    Myadapter mylistadapter;
    private Context mContext;
    /**
     * Next page to request; starts at 1, is reset by onRefresh and is advanced by onLoadMore.
     */
    int page = 1;
    String teacherid;
    /**
     * Set once in setView and never updated, so every refresh shows the time the screen was
     * opened.
     */
    String tim;//刷新时间
    /**
     * Label strings for the header grid, filled from Tools.label the first time setHeadView runs.
     */
    List<String> mylist = new ArrayList<>();
    /**
     * Lets setHeadView run only for the first response that has info, so later pages neither
     * rebuild the header nor append the labels to mylist again.
     */
    private boolean isfrist = false;
    /**
     * The adapter's backing list: responses append to it and onRefresh clears it, each change
     * followed by notifyDataSetChanged.
     */
    List<Comment_All_bean.ResultBean.CommentBean> comment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_comment_avtivity);

        unBinder = ButterKnife.bind(this);
        mContext = this;

        // getData must come first because the request sends teacherid, and setView must come
        // before the fetch because the response handler uses the adapter it creates.
        getData();
        setView();
        // With no network, only a toast is shown and the list stays empty until a refresh with the
        // network back.
        if (Tools.isNetworkConnected(this)) {
            getComment_allNet(page);
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }

    }

    private void setView() {
        Date date = new Date(System.currentTimeMillis());
        // Produces the date and the time joined by a hyphen, the text later given to
        // setRefreshTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        tim = format.format(date);
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        // Registers this activity so pulls call onRefresh and onLoadMore.
        xlistview.setXListViewListener(this);
        setListView();

    }

    /**
     * 全部评论
     */
    private void getComment_allNet(int page) {
        RequestParams entity = new RequestParams(URL_utils.comment_all);
        // The login id is read from preferences on every request and sent as userid.
        String Login_Id = SpUtils.getString(mContext, "Login_ID");
        entity.addBodyParameter("userid", Login_Id);
        entity.addBodyParameter("id", teacherid);
        entity.addBodyParameter("page", "" + page);
        // Asks for up to 100 comments per page.
        entity.addBodyParameter("limitnum", "100");
        org.xutils.x.http().get(entity, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                hideProgress();
                Gson gson = new Gson();
                Comment_All_bean all_bean = gson.fromJson(s, Comment_All_bean.class);
                if (all_bean != null) {
                    // Only code "1000" counts as success; any other code shows the server's msg as
                    // a toast and adds nothing.
                    if (all_bean.getCode().equals("1000")) {
                        if (all_bean.getResult() != null) {
                            if (all_bean.getResult().getInfo() != null) {
                                if (!isfrist) {
                                    isfrist=true;
                                    setHeadView(all_bean.getResult().getInfo());
                                }

                            }
                            if (all_bean.getResult().getComment() != null) {
                                // Appends rather than replaces, so pages loaded with load-more
                                // pile up below earlier ones.
                                comment.addAll(all_bean.getResult().getComment());
                                mylistadapter.notifyDataSetChanged();


                            }
                        }
                    } else {
                        showTextToast(all_bean.getMsg());
                    }

                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hideProgress();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                hideProgress();
            }

            @Override
            public void onFinished() {
                hideProgress();
            }

        });
    }

    private void setListView() {

        // Each row shows one CommentBean from comment using the item_pingjiadetail layout.
        mylistadapter = new Myadapter<Comment_All_bean.ResultBean.CommentBean>(mContext, comment, R.layout.item_pingjiadetail) {
            @Override
            public void convert(MyViewHolder holder, Comment_All_bean.ResultBean.CommentBean commentBean, int position) {
                RoundedImageView picture = (RoundedImageView) holder.getView(R.id.iv_mine_focus_portrait);

                // Loads the avatar without the fade animation and falls back to the default avatar
                // if loading fails.
                Glide.with(mContext)
                        .load(commentBean.getHead())
                        .dontAnimate()
                        .error(R.drawable.icon_default_avatar)
                        .into(picture);
                // An empty or null name shows "--".
                if (commentBean.getName() != null && !TextUtils.isEmpty(commentBean.getName())) {
                    holder.setText(R.id.tv_name, commentBean.getName());
                } else {
                    holder.setText(R.id.tv_name, "--");
                }
                if (commentBean.getCommenttime() != null && !TextUtils.isEmpty(commentBean.getCommenttime())) {
                    holder.setText(R.id.tv_time, commentBean.getCommenttime());
                } else {
                    holder.setText(R.id.tv_time, "--");
                }
                if (commentBean.getCommenttime() != null && !TextUtils.isEmpty(commentBean.getCommenttime())) {
                    holder.setText(R.id.tv_time, commentBean.getCommenttime());
                } else {
                    holder.setText(R.id.tv_time, "--");
                }
                // Grades "1", "2" and "3" map to 好评, 中评 and 差评; any other non-empty value leaves
                // tv_haoping with whatever text the row already had.
                if (commentBean.getTeachercomment() != null && !TextUtils.isEmpty(commentBean.getTeachercomment())) {
                    if (commentBean.getTeachercomment().equals("1")) {
                        holder.setText(R.id.tv_haoping, "好评");
                    } else if (commentBean.getTeachercomment().equals("2")) {
                        holder.setText(R.id.tv_haoping, "中评");
                    } else if (commentBean.getTeachercomment().equals("3")) {
                        holder.setText(R.id.tv_haoping, "差评");
                    }
                } else {
                    holder.setText(R.id.tv_haoping, "--");
                }
                // A null studentcontent leaves the row's existing text in place.
                if (commentBean.getStudentcontent() != null) {
                    holder.setText(R.id.pingjia, commentBean.getStudentcontent());
                }
                // Pictures arrive as a comma-separated list, and only the first three are shown.
                // For example, "a,b,c,d" fills three slots and drops d. A reused row hides the
                // slots first, so it shows none of its previous comment's pictures.
                holder.getView(R.id.iv_show1).setVisibility(View.GONE);
                holder.getView(R.id.iv_show2).setVisibility(View.GONE);
                holder.getView(R.id.iv_show3).setVisibility(View.GONE);
                if (commentBean.getStudentcommentpic() != null && !TextUtils.isEmpty(commentBean.getStudentcommentpic())) {
                    String[] split = commentBean.getStudentcommentpic().split(",");
                    if (split.length > 0) {
                        for (int i = 0; i < split.length; i++) {
                            if (i == 0) {
                                ImageView iv_show1 = (ImageView) holder.getView(R.id.iv_show1);
                                iv_show1.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(split[i]).into(iv_show1);
                            } else if (i == 1) {
                                ImageView iv_show2 = (ImageView) holder.getView(R.id.iv_show2);
                                iv_show2.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(split[i]).into(iv_show2);
                            } else if (i == 2) {
                                ImageView iv_show3 = (ImageView) holder.getView(R.id.iv_show3);
                                iv_show3.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(split[i]).into(iv_show3);
                            }
                        }

                    }
                }

            }
        };
        // Set once; later updates reach the list through notifyDataSetChanged.
        xlistview.setAdapter(mylistadapter);
    }

    /**
     * Fills the header from the info object and builds the label grid; isfrist ensures it runs
     * once per activity.
     */
    private void setHeadView(Comment_All_bean.ResultBean.InfoBean info) {
        Glide.with(mContext)
                .load(info.getHead())
                .dontAnimate()
                .error(R.drawable.icon_default_avatar)
                .into(civ_head_portrait);
        // Shows only the first character of cardname plus "老师". For example, a name starting with
        // 王 shows "王老师", and an empty name "--老师".
        tv_name.setText(TextUtils.isEmpty(info.getCardname()) ? "--老师" : info.getCardname().substring(0, 1) + "老师");
        // The count shown after 关注人数 comes from getIscoll.
        tv_guanzhu_num.setText("关注人数:" + info.getIscoll());
        tv_xinyong.setText("信用评分:" + info.getCredit());
        tv_id.setText("ID:" + info.getTeacherid());
        // Reads the static Tools.label, which onDestroy sets to null, so the list must be filled
        // before the first response with info arrives.
        JSONArray label = Tools.label;
        for (int i = 0; i < label.size(); i++) {
            mylist.add(label.get(i).toString());
        }
        // Each grid cell shows one label using the item_jingjia layout.
        Myadapter myadapter = new Myadapter<String>(mContext, mylist, R.layout.item_jingjia) {
            @Override
            public void convert(MyViewHolder holder, String item, int position) {
                // Reads mylist by position rather than using the passed item.
                if (mylist.get(position) != null) {
                    holder.setText(R.id.tv_pingjia, mylist.get(position));
                }
            }
        };
        gradview.setAdapter(myadapter);

    }

    private void getData() {
        Intent intent = getIntent();
        // teacherid is null when the intent has no such extra.
        teacherid = intent.getStringExtra("teacherid");
    }

    @OnClick({R.id.tv_base_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static label array when this screen is destroyed.
        Tools.label = null;
    }

    @Override
    public void onRefresh() {
        // onLoad runs before the request, so the pull indicator stops at once instead of waiting
        // for the response.
        onLoad();
        if (Tools.isNetworkConnected(this)) {
            // The list is emptied now and shows empty until the page 1 response arrives.
            comment.clear();
            mylistadapter.notifyDataSetChanged();
            // Resetting page to 1 means the next load-more asks for page 2.
            page = 1;
            getComment_allNet(1);
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }

    }

    @Override
    public void onLoadMore() {
        if (Tools.isNetworkConnected(this)) {
            // page is advanced before the request; with no network it is left unchanged.
            ++page;
            getComment_allNet(page);
        } else {
            showTextToast(getResources().getString(R.string.noNet));
        }

        // Stops the indicators right away, whether or not a request was sent.
        onLoad();
    }

    private void onLoad() {
        // Stops both the refresh and the load-more indicators, whichever gesture triggered the
        // call.
        xlistview.stopRefresh();
        xlistview.stopLoadMore();
        xlistview.setRefreshTime(tim);
    }
}
