/*
 * Shows the signed-in student's profile and lets the user edit it, writing each change back to the
 * server. On every resume getUserInfoNet reloads the profile and fills the text views, showing
 * "--" for empty fields. Name, nickname and ID card open ChangeInfo_activity with a "type" extra,
 * and address opens MyAddress_avtivity. Sex and grade open a bottom list popup whose pick is sent
 * through getUpDataNet. A new avatar is uploaded, either by updateImage or by the crop chain
 * onActivityResult → startCropActivity → handleCropResult → uploadPic → upNet, and the returned
 * address is then saved as "head" through getUpDataNet. Every request sends the userid and token
 * read from SpUtils.
 */
package com.student.jiaoyuxue.main.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.kevin.crop.UCrop;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.ui.BaseActivity;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.bean.User_Info_bean;
import com.student.jiaoyuxue.coupon.bean.picupload_bean;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.selectimage.BaseDialogUtils;
import com.student.jiaoyuxue.selectimage.CameraUtils;
import com.student.jiaoyuxue.selectimage.ImageSelectUtils;
import com.student.jiaoyuxue.selectimage.bean.Image;
import com.student.jiaoyuxue.selectimage.listener.CameraListener;
import com.student.jiaoyuxue.selectimage.listener.SelectImageFinishListener;
import com.student.jiaoyuxue.view.CropActivity;
import com.student.jiaoyuxue.view.PicUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人信息
 */
public class PersonalInformation_activity extends BaseActivity implements View.OnClickListener {

    /**
     * Anchor for the sex and grade popups; its on-screen coordinates are passed to showAtLocation
     * as the popup offsets.
     */
    @BindView(R.id.view_bottom)
    public View view_bottom;
    @BindView(R.id.img_mine_avatar)
    public RoundedImageView img_mine_avatar;//头像
    @BindView(R.id.rl_changhead)
    public RelativeLayout rl_changhead;//改变头像
    @BindView(R.id.tv_nicheng)
    public TextView tv_nicheng;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    @BindView(R.id.tv_idcard)
    public TextView tv_idcard;
    @BindView(R.id.tv_grade)
    public TextView tv_grade;
    @BindView(R.id.tv_address)
    public TextView tv_address;

    @BindView(R.id.ll_nicheng)
    public LinearLayout ll_nicheng;//昵称
    @BindView(R.id.ll_sex)
    public LinearLayout ll_sex;//性别


    /**
     * Created in onCreate and used by InfoAdapter.getView to inflate rows, so it must be set
     * before any popup list is drawn.
     */
    private LayoutInflater inflater;

    private boolean isOpen;

    /**
     * Photo-source popup built by show_popWindow; onClick, onActivityResult and the dismiss
     * listener each close it only when it is non-null and showing.
     */
    private PopupWindow popupWindow;

    /**
     * Sex values; each is sent to the server exactly as listed.
     */
    private List<String> list_sex;
    /**
     * Grade codes "1" to "12", the values sent to the server for a grade change.
     */
    private List<String> list_grade;
    /**
     * Display labels for the grade codes, kept at the same indexes as list_grade.
     */
    private List<String> list_grade1;
    /**
     * Holds the last picture address returned by updateImage's upload before it is saved as
     * "head".
     */
    private String iamges = "";

    /**
     * Request codes matched in onActivityResult; ScannerInmagen starts the gallery with
     * GALLERY_REQUEST_CODE.
     */
    private final static int CAMERA_REQUEST_CODE = 1;
    private final static int GALLERY_REQUEST_CODE = 0;
    private final static int CROP_SMALL_PICTURE = 2;//截取照片

    /**
     * Set in initBaseView to one fixed file in the app cache dir, so each crop overwrites the
     * previous one.
     */
    private Uri mDestinationUri;//裁剪后图片的Uri
    public Uri uri_7;
    /**
     * Camera photo path built by setURL; the camera branch of onActivityResult crops from it, and
     * deleteTempPhotoFile removes it once a crop finishes.
     */
    private String mTempPhotoPath = "";//原图
    /**
     * Sex or grade picker, rebuilt on every showInfo_popWindow call.
     */
    PopupWindow popupWindow_info;
    /**
     * Grade code to label, e.g. "7" maps to "初一"; InfoAdapter uses it to choose the row text.
     */
    Map<String, String> map_grade = new HashMap<>();

    /**
     * Content views of the two popups, replaced each time a popup is built.
     */
    View popWindow = null;
    View popWindow_info = null;
    // 相册选择图片
    protected static final int CHOOSE_PICTURE = 0;
    // 相机拍照
    protected static final int TAKE_PICTURE = 1;

    /**
     * The picker's current adapter; the item listener reads its list at tap time to get the value
     * to send.
     */
    InfoAdapter adapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information_activity);
        // Views must be bound before anything below touches them; the binding is kept in unBinder.
        unBinder = ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        // Builds the lists and grade map before any popup or adapter can use them.
        setListData();
        initBaseView(this);
    }

    /**
     * The loop pairs the two grade lists by index, so both must keep the same order and
     * list_grade1 must have at least as many entries as list_grade (twelve each here).
     */
    private void setListData() {
        list_sex = new ArrayList<>();
        list_sex.add("男");
        list_sex.add("女");

        list_grade = new ArrayList<>();
        list_grade.add("1");
        list_grade.add("2");
        list_grade.add("3");
        list_grade.add("4");
        list_grade.add("5");
        list_grade.add("6");
        list_grade.add("7");
        list_grade.add("8");
        list_grade.add("9");
        list_grade.add("10");
        list_grade.add("11");
        list_grade.add("12");

        list_grade1 = new ArrayList<>();
        list_grade1.add("一年级");
        list_grade1.add("二年级");
        list_grade1.add("三年级");
        list_grade1.add("四年级");
        list_grade1.add("五年级");
        list_grade1.add("六年级");
        list_grade1.add("初一");
        list_grade1.add("初二");
        list_grade1.add("初三");
        list_grade1.add("高一");
        list_grade1.add("高二");
        list_grade1.add("高三");

        // i = 0 maps "1" to "一年级", and i = 11 maps "12" to "高三".
        for (int i = 0; i < list_grade.size(); i++) {
            map_grade.put(list_grade.get(i), list_grade1.get(i));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes edits saved in ChangeInfo_activity or MyAddress_avtivity
        // appear when the user comes back.
        initData(this);

    }

    private void initBaseView(Context mContext) {
        // Each missing permission triggers its own request, and all of them use request code 100.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, 100);
        }
        // UCrop writes every cropped avatar to this cache file.
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), "jiaoyuxue.jpeg"));
        // Flips the shared static Tools.isopen flag each time this setup runs.
        Tools.isopen ^= true;

        setURL();
    }

    private void setURL() {
        // The name is a yyMMddHHmmss timestamp followed by "photo.jpeg", so two calls within the
        // same second produce the same path.
        mTempPhotoPath = getExternalCacheDir()
                + File.separator
                + new SimpleDateFormat("yyMMddHHmmss")
                .format(new Date()) + "photo.jpeg";
    }


    private void initData(Context mContext) {
        // Sends the profile request; the views are filled asynchronously in its callback.
        getUserInfoNet(mContext);
    }

    /**
     * 获取用户信息interface
     */
    private void getUserInfoNet(final Context mContext) {
        // Progress is hidden in onSuccess; the other callbacks call dismissLoading instead.
        showProgress();
        RequestParams params = new RequestParams(URL_utils.StudentInfo);
        // Credentials come from SpUtils keys "Login_ID" and "TOKEN" and are added as body
        // parameters of a GET request.
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));

        // onCache returns false, so xUtils does not accept a cached copy and the network reply
        // drives onSuccess.
        x.http().get(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<User_Info_bean>() {
                }.getType();
                hideProgress();
                User_Info_bean bean = new Gson().fromJson(result, listType);
                // A reply that Gson parses to null updates nothing.
                if (bean != null) {
                    // Code "1000" fills the views, "1004" hands off to Tools.loginActivity, and
                    // any other code leaves the screen unchanged.
                    if (bean.code.equals("1000")) {
                        // An empty head keeps the avatar already shown; a load failure shows the
                        // default avatar.
                        if (bean.result.head != null && !TextUtils.isEmpty(bean.result.head)) {
                            Glide.with(mContext)
                                    .load(bean.result.head)
                                    .dontAnimate()
                                    .error(R.drawable.icon_default_avatar)
                                    .into(img_mine_avatar);
                        }
                        // Each text field falls back to "--" when the server value is null or
                        // empty.
                        if (bean.result.nick != null && !TextUtils.isEmpty(bean.result.nick)) {
                            tv_nicheng.setText(bean.result.nick);
                        } else {
                            tv_nicheng.setText("--");
                        }
                        if (bean.result.name != null && !TextUtils.isEmpty(bean.result.name)) {
                            tv_name.setText(bean.result.name);
                        } else {
                            tv_name.setText("--");
                        }
                        if (bean.result.sex != null && !TextUtils.isEmpty(bean.result.sex)) {
                            tv_sex.setText(bean.result.sex);
                        } else {
                            tv_sex.setText("--");
                        }

                        if (bean.result.cardnum != null && !TextUtils.isEmpty(bean.result.cardnum)) {
                            String top = bean.result.cardnum.substring(0, 4);
                            // Shows the card number's first four and last four characters around
                            // a fixed mask, e.g. "110101199001011234" shows as "1101****1234" and
                            // a 15-digit "110101900101123" as "1101****1123".
                            String bottom = bean.result.cardnum.substring(bean.result.cardnum.length() - 4);
                            tv_idcard.setText(top + "****" + bottom);
                        } else {
                            tv_idcard.setText("--");
                        }
                        if (bean.result.gradenamne != null && !TextUtils.isEmpty(bean.result.gradenamne)) {
                            tv_grade.setText(bean.result.gradenamne);
                            // The grade label is also cached under "GradeNamne", the key
                            // getUpDataNet updates after a grade change.
                            SpUtils.setString(mContext, "GradeNamne", bean.result.gradenamne);
                        } else {
                            tv_grade.setText("--");
                        }
                        if (bean.result.cityname != null && !TextUtils.isEmpty(bean.result.cityname)) {
                            tv_address.setText(bean.result.cityname);
                        } else {
                            tv_address.setText("--");
                        }

                        // WeChat and Alipay values are stored only when non-empty, so an empty
                        // reply leaves any earlier stored value in place.
                        if (bean.result.weixin != null && !TextUtils.isEmpty(bean.result.weixin)) {
                            SpUtils.setString(mContext, "WEIXIN", bean.result.weixin);
                        }

                        if (bean.result.zhifubao != null && !TextUtils.isEmpty(bean.result.zhifubao)) {
                            SpUtils.setString(mContext, "Alipay", bean.result.zhifubao);
                        }
                    } else if (bean.code.equals("1004")) {
                        Tools.loginActivity(mContext);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                dismissLoading();
            }

            @Override
            public void onFinished() {
                // onFinished runs after success as well, so the loading indicator is cleared on
                // every outcome.
                dismissLoading();
            }

            @Override
            public boolean onCache(String result) {
                // Clears loading when a cached copy arrives; returning false keeps the network
                // request going.
                dismissLoading();
                return false;
            }
        });
    }

    /**
     * One Intent is created per click and reused by whichever branch starts an activity.
     */
    @OnClick({R.id.tv_base_title, R.id.ll_sex, R.id.rl_changhead, R.id.ll_nicheng, R.id.ll_name, R.id.ll_idcasrd, R.id.ll_grade, R.id.ll_address})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_base_title:
                finish();
                break;
            case R.id.rl_changhead:
                // The dialog's convert wires the camera, photo and cancel buttons; each button
                // dismisses the dialog itself.
                new BaseDialogUtils(PersonalInformation_activity.this, R.layout.dialog_image_select) {

                    @Override
                    protected boolean convert(final Holder holder) {
                        holder.getView(R.id.m_camera).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 拍照
                                new CameraUtils(PersonalInformation_activity.this)
                                        .setOnCameraListener(new CameraListener() {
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
                            public void onClick(View v) {
                                new ImageSelectUtils(PersonalInformation_activity.this)
                                        .setSelectImageNum(1) //设置需要选择的图片数
                                        .setOnSelectImageFinishListener(new SelectImageFinishListener() {
                                            @Override
                                            public void selectImageFinish(List<Image> images) {
                                                // Every returned image is uploaded in turn, and each
                                                // success saves its own address as "head".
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
            case R.id.ll_idcasrd:
                // The "type" extra uses the same field names getUpDataNet sends ("cardnum",
                // "name", "nick"); the changed value is shown by the reload in onResume.
                intent.putExtra("type", "cardnum");
                intent.setClass(this, ChangeInfo_activity.class);
                startActivity(intent);
                break;
            case R.id.ll_name:
                intent.putExtra("type", "name");
                intent.setClass(this, ChangeInfo_activity.class);
                startActivity(intent);
                break;
            case R.id.ll_nicheng:
                intent.putExtra("type", "nick");
                intent.setClass(this, ChangeInfo_activity.class);
                startActivity(intent);
                break;
            case R.id.ll_sex:
                // Sex and grade use the in-place picker popup instead of a separate screen.
                showInfo_popWindow(view_bottom, "sex");
                break;
            case R.id.ll_grade:
                showInfo_popWindow(view_bottom, "grade");
                break;
            case R.id.ll_address:
                intent.setClass(this, MyAddress_avtivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private void show_popWindow(View parent) {
        // Builds the photo-source popup; its buttons route to this activity's onClick.
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popWindow = mLayoutInflater.inflate(R.layout.show_popwindow, null);
        popupWindow = new PopupWindow(popWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button bt1 = (Button) popWindow
                .findViewById(R.id.btn_paizhao);
        Button bt2 = (Button) popWindow
                .findViewById(R.id.btn_xiangce);
        Button bt3 = (Button) popWindow
                .findViewById(R.id.btn_cancer);

        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        bt3.setOnClickListener(this);

        popupWindow.setFocusable(true);
        // A background drawable together with outside-touchable lets a tap outside close the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        int[] parentLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        // Dims the activity while the popup shows; the dismiss listener restores full opacity.
        BackgroudAlpha(0.6f);
        popupWindow.setOnDismissListener(new PersonalInformation_activity.popupwindowdismisslistener());
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, parentLocation[0], parentLocation[1]);
    }

    /**
     * 展示普通弹窗
     */
    private void showInfo_popWindow(View parent, final String type) {
        // Builds a fresh list popup for "sex" or "grade"; picking a row sends that value through
        // getUpDataNet and closes the popup.
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popWindow_info = mLayoutInflater.inflate(R.layout.info_layout, null);
        popupWindow_info = new PopupWindow(popWindow_info, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView listView = (ListView) popWindow_info
                .findViewById(R.id.lv_info);

        TextView tv_quxiao = (TextView) popWindow_info
                .findViewById(R.id.tv_quxiao);

        // The cancel text routes to onClick's tv_quxiao branch, which closes this popup.
        tv_quxiao.setOnClickListener(this);
        if (type.equals("sex")) {
            adapter = new InfoAdapter(mContext, list_sex);
        } else if (type.equals("grade")) {
            adapter = new InfoAdapter(mContext, list_grade);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the raw list entry, not the shown label: tapping row 6 of the grade list,
                // shown as "初一", sends grade "7".
                String num = adapter.getData().get(position).toString();
                if (type.equals("sex")) {
                    getUpDataNet(mContext, "sex", num);
                } else if (type.equals("grade")) {
                    getUpDataNet(mContext, "grade", num);
                }

                // The popup closes right after the request starts; the update itself finishes in
                // getUpDataNet's callback.
                if (null != popupWindow_info && popupWindow_info.isShowing()) {
                    popupWindow_info.dismiss();
                }
            }
        });

        popupWindow_info.setFocusable(true);
        popupWindow_info.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_info.setOutsideTouchable(true);
        int[] parentLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        BackgroudAlpha(0.6f);
        // The same dismiss listener serves both popups, so either one restores the window alpha on
        // closing.
        popupWindow_info.setOnDismissListener(new PersonalInformation_activity.popupwindowdismisslistener());
        popupWindow_info.showAtLocation(parent, Gravity.BOTTOM, parentLocation[0], parentLocation[1]);
    }

    /**
     * popwindow隐藏监听
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {

            // Restores full opacity, then also closes the photo popup if it is still showing.
            BackgroudAlpha(1f);

            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    // 设置添加屏幕的背景透明度
    private void BackgroudAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.6 dims it behind a popup and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_paizhao: // 照相
                break;
            case R.id.btn_xiangce: //相册
                // Opens the gallery; the photo popup is closed later, in onActivityResult.
                ScannerInmagen(this);
                break;
            case R.id.btn_cancer: //取消
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.tv_quxiao: //普通弹窗的取消
                if (null != popupWindow_info && popupWindow_info.isShowing()) {
                    popupWindow_info.dismiss();
                }
                break;
        }
    }

    /**
     * 上传图片到服务器
     */
    private void updateImage(final Image image) {
        // Uploads the chosen file through RestClient to "/home/base/picupload"; the success path
        // saves the returned address as "head", and failure only shows a toast.
        Map<String, Object> fileParams = new HashMap<>();
        File file = new File(image.path);
        fileParams.put("pic", file);

        RestClient.builder()
                .url("/home/base/picupload")
                .file(file)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The upload response carries the new address under result.picaddr; it
                        // becomes the "head" value saved next. A reply without one saves nothing.
                        JSONObject result = JSON.parseObject(response).getJSONObject("result");
                        if (result == null || TextUtils.isEmpty(result.getString("picaddr"))) {
                            showTextToast("上传失败");
                            return;
                        }
                        iamges = result.getString("picaddr");
                        getUpDataNet(PersonalInformation_activity.this, "head", "" + iamges);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        showTextToast("上传失败");
                    }
                })
                .buid()
                .upload();
    }

    /**
     * 更改用户信息
     *
     * @param mContext
     * @param type
     * @param value
     */
    private void getUpDataNet(final Context mContext, final String type, final String value) {
        // Sends userid, token and one field named by type with the given value; an empty type
        // sends only the credentials.
        RequestParams params = new RequestParams(URL_utils.UserInfo);
        params.addBodyParameter("userid", SpUtils.getString(mContext, "Login_ID"));
        params.addBodyParameter("token", SpUtils.getString(mContext, "TOKEN"));
        if (!TextUtils.isEmpty(type)) {
            params.addBodyParameter(type, value);
        }

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<User_Info_bean>() {
                }.getType();
                // Progress is also hidden in onFinished, so this covers the success path early.
                hideProgress();
                User_Info_bean bean = new Gson().fromJson(result, listType);
                // Code "1000" updates only the field named by type, "1004" goes to
                // Tools.loginActivity, and any other code shows the server's msg.
                if (bean.code.equals("1000")) {
                    if (bean.result != null) {
                        if (type.equals("head")) {
                            if (bean.result.head != null && !TextUtils.isEmpty(bean.result.head)) {
                                // Loads the avatar from a fixed host prefix joined with the
                                // uploaded value; bean.result.head is only checked for being
                                // non-empty.
                                Glide.with(PersonalInformation_activity.this)
                                        .load("http://www.edu-portal.example" + value)
                                        .dontAnimate()
                                        .error(R.drawable.icon_default_avatar)
                                        .into(img_mine_avatar);
                            }
                        }
                        if (type.equals("grade")) {
                            // The grade code is turned into a label by Tools.FormGradeToString,
                            // then both shown and cached under the same "GradeNamne" key that
                            // getUserInfoNet writes.
                            tv_grade.setText(Tools.FormGradeToString(value));
                            SpUtils.setString(mContext, "GradeNamne", Tools.FormGradeToString(value));
                        }
                        if (type.equals("sex")) {
                            // Sex is shown exactly as sent, e.g. "女".
                            tv_sex.setText(value);
                        }
                    }
                } else if (bean.code.equals("1004")) {
                    Tools.loginActivity(mContext);
                } else {
                    showTextToast(bean.msg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                hideProgress();
            }

            @Override
            public void onFinished() {
                hideProgress();
            }
        });
    }

    public void startCropActivity(Uri uri) {
        // Crops to a square of at most 512 by 512 into mDestinationUri using CropActivity; the
        // result returns to onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)
                .start(PersonalInformation_activity.this);

    }

    private void ScannerInmagen(Context mContext) {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on request code, and each branch first closes the photo popup.
        switch (requestCode) {
            case GALLERY_REQUEST_CODE:
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // A cancelled or empty pick returns no data and starts no crop.
                if (data == null || data.getData() == null) {
                    return;
                }
                startCropActivity(data.getData());
                break;
            case CAMERA_REQUEST_CODE://相机裁剪
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Crops the camera photo from the timestamped path set by setURL.
                startCropActivity(Uri.fromFile(new File(mTempPhotoPath)));
                break;
            case UCrop.REQUEST_CROP://裁剪完成
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                handleCropResult(data);
                break;
            case UCrop.RESULT_ERROR://裁剪错误
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

    private void handleCropResult(Intent result) {
        // The temp camera file is deleted before the result is checked, so it is removed even when
        // no crop result arrived.
        deleteTempPhotoFile();
        if (result != null) {
            final Uri resultUri = UCrop.getOutput(result);
            try {
                // Reads the cropped file back as a bitmap; any read failure is printed and nothing
                // is uploaded.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(PersonalInformation_activity.this.getContentResolver(), resultUri);
                uploadPic(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the bitmap under the external storage root with a timestamp name ending in
     * "jiaoyuxue", asks the media scanner to index it, then uploads it when a network is
     * available.
     */
    private void uploadPic(Bitmap bitmap) {
        // 获取 SD 卡根目录
        String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        // 生成图片名称
        String photoName = new SimpleDateFormat("yyMMddHHmmss")
                .format(new Date()) + "jiaoyuxue";
        // 保存图片
        String filePath = PicUtils.savePhoto(bitmap, saveDir, photoName);

        try {
            // A null path makes new File throw; the catch absorbs it, and the null check below
            // then skips the upload.
            File file = new File(filePath);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (filePath != null) {
            // Without a network the saved file stays on disk and only a toast is shown.
            if (Tools.isNetworkConnected(this)) {
                showProgress();
                upNet("" + filePath, bitmap);
            } else {
                ToastUtils.showShortToast(this, "网络连接异常，请检查网络连接");
            }
        }

    }

    private void upNet(String uploadFile, final Bitmap bitmap) {
        // Multipart POST with the file under "Filedata"; on code "1000" the returned picaddr is
        // saved as "head" through getUpDataNet.
        RequestParams params = new RequestParams(URL_utils.UpDataNet);
        params.setMultipart(true);
        // With cancel-fast set, a cancel stops the upload immediately instead of waiting for it to
        // finish.
        params.setCancelFast(true);
        params.addBodyParameter("Filedata", new File(uploadFile), "multipart/form-data");
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<picupload_bean>() {
                }.getType();
                // Progress is hidden on success, error and cancel; onFinished does nothing here.
                hideProgress();
                Gson gson = new Gson();
                picupload_bean bean = gson.fromJson(result, listType);
                if (bean != null && bean.code.equals("1000")) {
                    String value = bean.result.picaddr;
                    getUpDataNet(PersonalInformation_activity.this, "head", "" + value);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hideProgress();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                hideProgress();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }
        });
    }

    /**
     * 加载适配器
     */
    public class InfoAdapter extends BaseAdapter {
        /**
         * Rows show each list entry, swapped for its map_grade label when one exists; getData
         * exposes the backing list to the item listener.
         */
        private final Context context;
        private final List<String> list;

        public InfoAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        public List<String> getData() {
            return this.list;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows, and getItem then returns null.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list == null ? null : list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Inflates a row only when none is recycled, caching its TextView in the tag for
            // reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_info_layout, parent, false);
                holder.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // "3" has a label and shows "三年级"; "男" has no map entry, so get returns null, isEmpty
            // is true and the raw value is shown.
            if (TextUtils.isEmpty(map_grade.get(list.get(position).toString()))) {
                holder.tv_info.setText(list.get(position).toString());
            } else {
                holder.tv_info.setText(map_grade.get(list.get(position).toString()));
            }
            return convertView;
        }

        private class ViewHolder {
            private TextView tv_info;
        }
    }

    /**
     * 删除图片文件
     */
    private void deleteTempPhotoFile() {
        // Deletes only an existing regular file at the temp camera path; otherwise nothing
        // happens.
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }
}
