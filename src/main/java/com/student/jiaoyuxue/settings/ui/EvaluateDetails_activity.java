/*
 * Lets a student rate the teacher of one order: it loads the order's teacher avatar, name and
 * subject, plus a list of rating labels, and collects a score, a rating level, checked labels, an
 * anonymity choice, text and pictures. Pictures are uploaded one at a time as soon as they are
 * picked, and each returned address is added to list_imagen. Pressing submit checks the shared
 * fields in onViewClicked, then getCommitNet reads them all into one request. On server code
 * "1000" a dialog offers the reward screen, and onActivityResult closes this screen when that
 * screen returns 120. Code "1004" sends the user to login.
 */
package com.student.jiaoyuxue.settings.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.Cash_bean;
import com.student.jiaoyuxue.coupon.bean.Label_List_bean;
import com.student.jiaoyuxue.coupon.bean.OrderInfo_bean;
import com.student.jiaoyuxue.coupon.bean.User_Info_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.ui.Observer.ObserverListener;
import com.student.jiaoyuxue.main.ui.Observer.ObserverManager;
import com.student.jiaoyuxue.selectimage.BaseDialogUtils;
import com.student.jiaoyuxue.selectimage.CameraUtils;
import com.student.jiaoyuxue.selectimage.ImageSelectUtils;
import com.student.jiaoyuxue.selectimage.bean.Image;
import com.student.jiaoyuxue.selectimage.bean.UpdateImageBean;
import com.student.jiaoyuxue.selectimage.listener.CameraListener;
import com.student.jiaoyuxue.selectimage.listener.SelectImageFinishListener;
import com.student.jiaoyuxue.view.CommomDialog;
import com.student.jiaoyuxue.view.MyGridView;
import com.student.jiaoyuxue.view.MyViewHolder;
import com.student.jiaoyuxue.view.Myadapter;
import com.student.jiaoyuxue.view.TitleView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//评价详情
public class EvaluateDetails_activity extends BaseActivity implements ObserverListener{

    /**
     * View fields are filled by ButterKnife.bind in onCreate, so they are null until that call
     * returns.
     */
    @BindView(R.id.tv_base_title)
    public TitleView tv_base_title;
    @BindView(R.id.tv_teachername)
    public TextView tv_teachername;
    @BindView(R.id.tv_teacher_pingfen)
    public TextView tv_teacher_pingfen;
    @BindView(R.id.seebar)
    public SeekBar seebar;
    @BindView(R.id.iv_haoping)
    public ImageView iv_haoping;
    @BindView(R.id.tv_haoping)
    public TextView tv_haoping;
    @BindView(R.id.iv_zhongping)
    public ImageView iv_zhongping;
    @BindView(R.id.tv_zhongping)
    public TextView tv_zhongping;
    @BindView(R.id.iv_chaping)
    public ImageView iv_chaping;
    @BindView(R.id.tv_chaping)
    public TextView tv_chaping;
    @BindView(R.id.edt_miaoshu)
    public EditText edt_miaoshu;
    @BindView(R.id.tv_jishuqi)
    public TextView tv_jishuqi;
    @BindView(R.id.tv_kechengxueke)
    public TextView tv_kechengxueke;
    @BindView(R.id.gradview)
    public MyGridView gradview;
    @BindView(R.id.iv_niming)
    public ImageView iv_niming;
    @BindView(R.id.tv_tijiao)
    public TextView tv_tijiao;
    @BindView(R.id.img_mine_avatar)
    public RoundedImageView img_mine_avatar;
    @BindView(R.id.iv_pinglun1)
    ImageView iv_pinglun1;
    @BindView(R.id.iv_pinglun2)
    ImageView iv_pinglun2;
    @BindView(R.id.iv_pinglun3)
    ImageView iv_pinglun3;
    @BindView(R.id.m_grid)
    MyGridView mGrid;

    GridLayoutManager gridLayoutManager;
    private UpdateImageBean updateImageBean;
    private String orderID;
    private Context mContext;
    private Myadapter  adapter ;
    /**
     * Holds only the address from the latest finished upload, so it is overwritten by each one.
     */
    private String iamges="";
    private List<UpdateImageBean> mImageList = new ArrayList<>();
    /**
     * Limit that mImageList's size is checked against after each upload.
     */
    private int mMax = 3;
    private List<String> mUrlImagesList = new ArrayList<>();
    private static final int GALLERY_REQUEST_CODE = 0;
    /**
     * Starts as anonymous, which getCommitNet sends as "1" unless the user taps the anonymity
     * icon.
     */
    private boolean isAnonymous = true;
    /**
     * Rating flags, with the good rating selected at start; every rating click clears the other
     * two, so at most one is true.
     */
    private boolean isHaoPing = true;
    private boolean isZhongPing = false;
    private boolean isChaPing = false;
    private String mTempPhotoPath = "";
    protected static final int CHOOSE_PICTURE = 0;
    /**
     * Picture addresses in the order their uploads finished; getCommitNet joins them into
     * studentcommentpic.
     */
    private List<String> list_imagen = new ArrayList<>();
    /**
     * Replaced as a whole by the server's label list before setListView binds it to the grid.
     */
    List<Label_List_bean.result> label_List_result = new ArrayList<>();
    /**
     * Checked labels, keyed by label name and valued by label id. Two labels with the same name
     * share one entry.
     */
    private Map<String, String> map_Evaluate = new HashMap<>();
    private Uri mDestinationUri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_details_activity);
        // Registers this screen with the shared observer manager, which then calls the three
        // ObserverListener methods at the end.
        ObserverManager.getInstance().add(this);//观察者注册
        unBinder=ButterKnife.bind(this);
        mContext=this;
        // Must run before getEvaluateNet, which sends orderID as the order id.
        getIntentData();
        setView();
        // Starts each screen with no uploaded picture addresses, so a submit sends only pictures
        // uploaded on this screen.
        list_imagen.clear();
        initGrid();
        // Both requests are sent only when connected; each of their callbacks calls hideProgress,
        // so the spinner ends whichever request finishes.
        if (Tools.isNetworkConnected(this)){
            showProgress();
            getEvaluateNet();
            showProgress();
            getLabel_List();//请求评价标签
        }else{
            showTextToast(getResources().getString(R.string.noNet));
        }

    }

    /**
     * Hides the m_grid view; the labels are shown in gradview instead.
     */
    private void initGrid() {

        mGrid.setVisibility(View.GONE);

    }


   //获取评价标签
    private void getLabel_List() {
        // Asks for labels of type "1"; on success the whole list replaces label_List_result and
        // the grid is rebuilt.
        RequestParams params=new RequestParams(URL_utils.label_list);
        params.addBodyParameter("type","1");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type=new TypeToken<Label_List_bean>(){}.getType();
                hideProgress();
                Label_List_bean label_list=new Gson().fromJson(s,type);
                // A null parse result leaves the old label list and adapter in place.
                if(label_list!=null){
                   label_List_result=label_list.result;
                    setListView();

                }
            }

            // Errors and cancels only hide the spinner, so the label grid stays empty and submit
            // keeps failing with the label message.
            @Override
            public void onError(Throwable throwable, boolean b) {
                hideProgress();
            }

            @Override
            public void onCancelled(CancelledException e) {
                hideProgress();
            }

            @Override
            public void onFinished() {
                // onFinished follows success, error or cancel, so hideProgress also runs after the
                // paths above have already hidden it.
                hideProgress();
            }
        });
    }



    /**
     * 图片 上传服务器
     */
    private void updateImage(final Image image) {
        Map map = new HashMap();
        File file = new File(image.path);
        file.getAbsolutePath();
        map.put("pic", file);
        // Uploads the picture file, then reads result.picaddr from the JSON reply as the picture's
        // server address.
        RestClient.builder().url("/home/base/picupload").file(file).success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                JSONObject result = object.getJSONObject("result");
                // iamges holds the most recent address; list_imagen keeps every one for the
                // evaluation request.
                iamges = result.getString("picaddr");
                list_imagen.add(iamges);
                if (mImageList.size() > mMax) {
                    showTextToast("");
                    return;
                }

            }
        }).failure(new IFailure() {
            // A failed upload adds no address, so that picture is not sent with the evaluation.
            @Override
            public void onFailure() {
                showTextToast("上传失败");
            }
        }).buid().upload();
    }


    private void setListView() {
        // Each label item is a CheckBox; its checked state is the only record of which labels go
        // into map_Evaluate.
        adapter = new Myadapter<Label_List_bean.result>(mContext,label_List_result,R.layout.item_label_list) {
            @Override
            public void convert(MyViewHolder holder, Label_List_bean.result item, int position) {
                // A label with a null or empty name keeps the layout's default text but can still
                // be checked.
                if (item.name!=null&&!TextUtils.isEmpty(item.name)){
                    holder.setText(R.id.tv_evaluate,item.name);
                }
                // The same view id takes the label text and acts as the CheckBox, so the user
                // ticks the label name itself.
                CheckBox checkBox=(CheckBox) holder.getView(R.id.tv_evaluate);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            // Checking adds name to id, unchecking removes by name; for example
                            // checking labels A (id 3) and B (id 5) gives {A=3, B=5}.
                            map_Evaluate.put(item.name,item.id);
                        }else{
                            map_Evaluate.remove(item.name);
                        }
                    }
                });
            }
        };
        gradview.setAdapter(adapter);
        // Item clicks do nothing; selection happens only through the CheckBox listener above.
        gradview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    //获取订单详情
    private void getEvaluateNet() {
        RequestParams params=new RequestParams(URL_utils.order_info);
        // User id and token come from SpUtils under "Login_ID" and "TOKEN", the same keys the
        // submit request uses.
        params.addBodyParameter("userid",SpUtils.getString(mContext,"Login_ID"));
        params.addBodyParameter("token",SpUtils.getString(mContext,"TOKEN"));
        params.addBodyParameter("id",orderID);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
               Type type=new TypeToken<OrderInfo_bean>(){}.getType();
               hideProgress();
               OrderInfo_bean orderInfo = new Gson().fromJson(s,type);
               if(orderInfo!=null){
                  // Code "1000" fills the header, reading result.teacherinfo and result.info
                  // without null checks.
                  if(orderInfo.code.equals("1000")){
                      // Each header field is set only when its value is non-null, so a missing one
                      // keeps the layout's default.
                      if(orderInfo.result.teacherinfo.head!=null){
                          Glide.with(mContext).load(orderInfo.result.teacherinfo.head).into(img_mine_avatar);
                      }
                      if(orderInfo.result.teacherinfo.cardname!=null){
                          tv_teachername.setText(orderInfo.result.teacherinfo.cardname);
                      }
                      if(orderInfo.result.info.subjectid!=null){
                          // Shows the subjectid value as received, with no lookup.
                          tv_kechengxueke.setText(orderInfo.result.info.subjectid);
                      }
                  }else if(orderInfo.code.equals("1004")){
                      //请重新登录
                      Tools.loginActivity(mContext);
                  }
               }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hideProgress();
            }

            @Override
            public void onCancelled(CancelledException e) {
              hideProgress();
            }

            @Override
            public void onFinished() {
              hideProgress();
            }
        });
    }

    private void setView() {
        seebar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progress_string=Integer.toString(progress);
                // The score is stored only as this label text, for example progress 85 becomes
                // "85分". getCommitNet splits on "分" to get "85" back.
                tv_teacher_pingfen.setText(progress_string+"分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //根据页面输入内容,更改页面
        edt_miaoshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 300, for example 12 characters gives "12/300".
                // This method only displays the count and does not cap the text.
                String text = s.length() + "/300";
                tv_jishuqi.setText(text);
                // ContextCompat.getColor turns the resource id into a color value, so the counter
                // takes the xianzhi color after the first edit.
                tv_jishuqi.setTextColor(ContextCompat.getColor(mContext, R.color.xianzhi));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getIntentData() {
        // Order id from the launching intent's "OrderID" extra; it is null when the extra is
        // absent and is then sent as is.
        orderID=getIntent().getStringExtra("OrderID");
    }

    @OnClick({R.id.tv_haoping,R.id.tv_zhongping,R.id.iv_niming,
            R.id.tv_chaping,R.id.iv_haoping,R.id.iv_zhongping,
            R.id.iv_chaping,R.id.m_image,R.id.tv_base_title,R.id.tv_tijiao})
    public void onViewClicked(View view) {

        // The image view and text of each rating, anonymity, picture picker, back title and submit
        // button all lead here.
        switch (view.getId()) {
            //选择好评
            case R.id.iv_haoping:
            case R.id.tv_haoping:
                // Tapping the selected rating unselects it and leaves no rating, which submit then
                // rejects. For example, with good selected, tapping neutral sets neutral on and
                // good and bad off.
                if (isHaoPing ) {
                    isHaoPing = false;
                    iv_haoping.setImageResource(R.mipmap.pingjia_1);
                } else {
                    isHaoPing = true;
                    iv_haoping.setImageResource(R.mipmap.haoping_1);
                }
                isZhongPing = false;
                isChaPing = false;
                iv_zhongping.setImageResource(R.mipmap.pingjia_2);
                iv_chaping.setImageResource(R.mipmap.pingjia_3);
                break;
            //选择中评
            case R.id.iv_zhongping:
            case R.id.tv_zhongping:
                if (isZhongPing ) {
                    isZhongPing = false;
                    iv_zhongping.setImageResource(R.mipmap.pingjia_2);
                } else {
                    isZhongPing = true;
                    iv_zhongping.setImageResource(R.mipmap.haoping_1);
                }
                isHaoPing = false;
                isChaPing = false;
                iv_haoping.setImageResource(R.mipmap.pingjia_1);
                iv_chaping.setImageResource(R.mipmap.pingjia_3);
                break;
            //选择差评
            case R.id.iv_chaping:
            case R.id.tv_chaping:
                if (isChaPing ) {
                    isChaPing = false;
                    iv_chaping.setImageResource(R.mipmap.pingjia_3);
                } else {
                    isChaPing = true;
                    iv_chaping.setImageResource(R.mipmap.haoping_1);
                }
                isHaoPing = false;
                isZhongPing = false;
                iv_haoping.setImageResource(R.mipmap.pingjia_1);
                iv_zhongping.setImageResource(R.mipmap.pingjia_2);
                break;
            //选择是否匿名
            case R.id.iv_niming:
                // Toggles anonymity and swaps the icon; getCommitNet maps true to "1" and false to
                // "0".
                if(isAnonymous){
                    isAnonymous=false;
                    iv_niming.setImageResource(R.mipmap.niming_bg2);
                }else{
                   isAnonymous=true;
                   iv_niming.setImageResource(R.mipmap.niming_bg);
                }
                break;

                //点击添加照片事件处理
            case R.id.m_image://上传图片
                // Opens the picture-source dialog. The camera uploads the taken picture, and the
                // gallery picker here allows one picture, which is uploaded on selection.
                new BaseDialogUtils(this,R.layout.dialog_image_select) {
                    @Override
                    protected boolean convert(Holder holder) {
                        holder.getView(R.id.m_camera).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new CameraUtils(EvaluateDetails_activity.this).setOnCameraListener(new CameraListener() {
                                    @Override
                                    public void cameraListener(Image image) {
                                       updateImage(image);                               }
                                }).start();
                                // The dialog closes as soon as the camera or picker starts; the
                                // upload happens later in the listener callback.
                                dismiss();
                            }
                        });
                        holder.getView(R.id.m_photo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new ImageSelectUtils(EvaluateDetails_activity.this).setSelectImageNum(1).setOnSelectImageFinishListener(new SelectImageFinishListener() {
                                    @Override
                                    public void selectImageFinish(List<Image> images) {
                                        for (int i = 0; i < images.size(); i++) {
                                            updateImage(images.get(i));
                                        }
                                    }
                                }).start();
                                dismiss();
                            }
                        });
                        holder.getView(R.id.m_cancle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });

                        return true;
                    }
                };
                break;
                //点击回退事件处理
            case R.id.tv_base_title:
                finish();
                break;
                //提交评价

            case R.id.tv_tijiao:
                // Checks run in this order: at least one label, then a rating, then non-empty
                // text, then network. With no label checked, only the label message shows, even if
                // the rest is missing too.
                if(map_Evaluate.size()>0){
                    if (!isHaoPing&&!isZhongPing&&!isChaPing){
                        showTextToast("必须选择评价");
                    }else{
                        if (!TextUtils.isEmpty(edt_miaoshu.getText().toString())){
                            if (Tools.isNetworkConnected(mContext)){
                                // Sends the request without calling showProgress, though its
                                // callbacks still call hideProgress.
                                getCommitNet(mContext);
                            }else{
                                showTextToast(getResources().getString(R.string.noNet));
                            }
                        }else{
                            showTextToast("必须填写评价");
                        }
                    }
                }else{
                    showTextToast("必须选择评价标签");
                }
        }

    }

    /**
     * Builds one GET request from the screen's current state, reading the flags, score label,
     * text, label map and picture list at call time.
     */
    private void getCommitNet(Context mContext) {
        RequestParams params=new RequestParams(URL_utils.comment_add);
        params.addBodyParameter("userid",SpUtils.getString(mContext,"Login_ID"));
        params.addBodyParameter("token",SpUtils.getString(mContext,"TOKEN"));
        params.addBodyParameter("id",orderID);
        // Good, neutral and bad map to "1", "2" and "3"; an empty value is sent only if no rating
        // is selected, which the caller's check rejects first.
        if(isHaoPing){
            params.addBodyParameter("studentcomment","1");
        }else if(isZhongPing){
            params.addBodyParameter("studentcomment","2");
        }else if(isChaPing){
            params.addBodyParameter("studentcomment","3");
        }else{
            params.addBodyParameter("studentcomment","");
        }
        // Rebuilds the number from the label that setView writes, for example "85分" gives "85".
        params.addBodyParameter("studentscore",tv_teacher_pingfen.getText().toString().split("分")[0]);
        params.addBodyParameter("studentcontent",edt_miaoshu.getText().toString());
        if(map_Evaluate.size()>0){
            // Names and ids are joined in one pass over the same entries, so the nth name in
            // labelname matches the nth id in studentlabel. The order follows HashMap iteration.
            Set<Map.Entry<String, String>> entries = map_Evaluate.entrySet();
            StringBuilder key= new StringBuilder();
            StringBuilder value = new StringBuilder();
            for (Map.Entry<String, String> m : entries) {

                //获取EntrtSet(),返回set集合
                //m:map.Entry<String, String>--->Map的内部类Entry
                key.append(m.getKey()+",");
                value.append(m.getValue()+",");
            }
            // Removes the trailing comma. The map is non-empty here, so each builder holds at
            // least one entry plus a comma; for {A=3, B=5} the result is "A,B" and "3,5".
            key.delete(key.length()-1,key.length());
            value.delete(value.length()-1,value.length());
            params.addBodyParameter("studentlabel",value.toString());
            params.addBodyParameter("labelname",key.toString());
            key.delete(0,key.length());
            value.delete(0,key.length());
        }else{
            params.addBodyParameter("studentlabel","");
            params.addBodyParameter("labelname","");
        }
        if(isAnonymous){
            params.addBodyParameter("anonymous","1");
        }else{
            params.addBodyParameter("anonymous","0");
        }
       if(list_imagen.size()>0){
           StringBuilder value = new StringBuilder();
           // Each address is followed by a comma, so addresses a and b give "a,b,".
           for(int x=0;x<list_imagen.size();x++){
               value.append(list_imagen.get(x)+",");
               if(x==list_imagen.size()){
                   value.append(list_imagen.get(x));
               }
           }
           params.addBodyParameter("studentcommentpic",value.toString());
           value.delete(0,value.length());
       }else{
            params.addBodyParameter("studentcommentpic","");
       }
        // Only the success path parses the reply; error and cancel just hide progress and show no
        // message.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Type type=new TypeToken<Cash_bean>(){}.getType();
                hideProgress();
                Cash_bean cash_bean=new Gson().fromJson(s,type);
                if(cash_bean!=null){
                     // On "1000" a dialog offers the reward screen. Confirming while online opens
                     // Reward_activity with request code 110 and the order id; confirming offline
                     // shows a toast and keeps the dialog open.
                     if(cash_bean.code.equals("1000")){
                         CommomDialog commomDialog=new CommomDialog(mContext,R.style.dialog,"您可以去打赏教师","现在就去","不了，谢谢", new CommomDialog.OnCloseListener() {
                             @Override
                             public void onClick(Dialog dialog, boolean confirm) {
                                 if(confirm){
                                     if (Tools.isNetworkConnected(mContext)){
                                         dialog.dismiss();
                                         Intent intent=new Intent();
                                         intent.putExtra("orderID",orderID);
                                         intent.setClass(mContext,Reward_activity.class);
                                         startActivityForResult(intent,110);
                                     }else{
                                         showTextToast(getResources().getString(R.string.noNet));
                                     }
                                 }
                             }
                         }, new CommomDialog.OnliftListener() {
                             // The decline button closes this screen, ending the evaluation flow
                             // without a reward.
                             @Override
                             public void onClick(Dialog dialog, boolean cancel) {
                                //不打赏,就先退出
                                 finish();
                             }
                         });
                         if (commomDialog != null && !commomDialog.isShowing()) {
                             commomDialog.setTitle("评价教师").show();
                         }
                     }else if(cash_bean.code.equals("1004")){
                         //请重新登录
                         Tools.loginActivity(mContext);
                     }else{
                         //请求失败
                         showTextToast(cash_bean.msg);
                     }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hideProgress();
            }

            @Override
            public void onCancelled(CancelledException e) {
            hideProgress();
            }

            @Override
            public void onFinished() {
             hideProgress();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
      // Only request 110 with result 120 closes this screen; any other result leaves it open, so
      // the evaluation can still be seen.
      if(requestCode==110&& resultCode==120){
         finish();
      }
    }

    /**
     * Same picture-source dialog as the m_image click, except the gallery picker allows num
     * pictures, each uploaded through updateImage.
     */
    private void selectImage(final int num) {
        new BaseDialogUtils(this, R.layout.dialog_image_select) {
            @Override
            protected boolean convert(Holder holder) {
                holder.getView(R.id.m_camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new CameraUtils(EvaluateDetails_activity.this).setOnCameraListener(new CameraListener() {
                            @Override
                            public void cameraListener(Image image) {
                               updateImage(image);
                            }
                        }).start();
                        dismiss();
                    }
                });
                holder.getView(R.id.m_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ImageSelectUtils(EvaluateDetails_activity.this).setSelectImageNum(num).setOnSelectImageFinishListener(new SelectImageFinishListener() {
                            @Override
                            public void selectImageFinish(List<Image> images) {
                                for (int i = 0; i < images.size(); i++) {
                                    updateImage(images.get(i));
                                }
                            }
                        }).start();
                        dismiss();
                    }
                });
                holder.getView(R.id.m_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

                // Returns false here, where the m_image dialog returns true; BaseDialogUtils
                // decides what that value means.
                return false;
            }
        };
    }
    /**
     * 上传图片地址到服务器  上传头像
     */
    private void getUpDataNet(final Context mContext, String url) {
        RequestParams params=new RequestParams(URL_utils.UserInfo);
        params.addBodyParameter("userid",SpUtils.getString(mContext,"Login_ID"));
        params.addBodyParameter("token",SpUtils.getString(mContext,"TOKEN"));
        params.addBodyParameter("head",url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
             Type type=new TypeToken<User_Info_bean>(){}.getType();
                hideProgress();
                User_Info_bean userInfo =new Gson().fromJson(s,type);
              // Reads code and result without a null check on the parsed reply. On "1000" the
              // result is only assigned to a local, so the screen does not change.
              if(userInfo.code.equals("1000")){
                  User_Info_bean.result user=userInfo.result;
              }else if(userInfo.code.equals("1004")){
                  //重新登录
                  Tools.loginActivity(mContext);
              }else{
                  // Any code other than "1000" or "1004" shows the server's msg.
                  showTextToast(userInfo.msg);
              }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
              hideProgress();
            }

            @Override
            public void onCancelled(CancelledException e) {
             hideProgress();
            }

            @Override
            public void onFinished() {
              hideProgress();
            }
        });
    }

    /**
     * ObserverListener callbacks, needed because onCreate registers this screen with
     * ObserverManager; none of them changes the screen.
     */
    @Override
    public void initView(Object sender) {

    }

    @Override
    public void updateData(Object sender) {

    }

    @Override
    public void observerUpData(String action) {

    }
}
