/*
 * Shows one homework entry held in the static Tools.jsonObject: avatar, name, date and text at the
 * top, with the picture URLs from its pic array in a grid. onCreate binds the views with
 * ButterKnife and then calls setView, which reads that object, so Tools.jsonObject must be set
 * before this activity starts. The title's left button closes the screen, and brn_wancheng only
 * shows a fixed notice.
 */
package com.student.jiaoyuxue.settings.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HomeWorkActivity extends BaseActivity {

    @BindView(R.id.tv_base_title)
    TitleView tv_base_title;
    private Context mContext;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.img_mine_avatar)
    RoundedImageView img_mine_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.yv_zuoye)
    TextView yv_zuoye;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);
        // The Unbinder is kept in BaseActivity's unBinder field.
        unBinder = ButterKnife.bind(this);
        // mContext must be set before setView, which uses it for Glide and the adapter.
        mContext =this;
        try {
            setView();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    private void setView() throws JSONException {

        // The object is only read here and never cleared, so it still holds the last entry after
        // this screen closes.
        JSONObject jsonObject = Tools.jsonObject;
        Glide.with(mContext).load(jsonObject.getString("head")).dontAnimate().error(R.drawable.icon_default_avatar).into(img_mine_avatar);
        tv_name.setText(jsonObject.getString("cardname"));
        tv_time.setText(jsonObject.getString("date"));
        yv_zuoye.setText(jsonObject.getString("homework"));

        final JSONArray jsonArray =jsonObject.getJSONArray("pic");
        List<String> list =new ArrayList<>();
       // Each element's toString becomes one image URL; an empty pic array gives an empty grid.
       for(int i =0;i<jsonArray.size();i++){
           list.add(jsonArray.get(i).toString());

       }
        final Myadapter<String> myadapter =new Myadapter<String>(mContext,list,R.layout.item_homework) {
            @Override
            public void convert(MyViewHolder holder, String stringe, int position) {

                ImageView iv_zhanshi = (ImageView) holder.getView(R.id.iv_zhanshi);
                // Any image that fails to load falls back to the default avatar drawable.
                Glide.with(mContext).load(stringe).dontAnimate().error(R.drawable.icon_default_avatar).into(iv_zhanshi);

        }};
        gridview.setAdapter(myadapter);
        }

    private void showdsf(org.json.JSONObject jsonObject) {
    }

    @OnClick({R.id.tv_title_left, R.id.brn_wancheng})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.brn_wancheng:
                showTextToast("此功能暂未开通，敬请期待");
                break;
        }
    }
}
