/*
 * Wraps the social SDK for third-party login on QQ, WeChat and Sina Weibo, logout from all three,
 * and sharing a web link. One lazily created instance keeps the UMShareAPI, the last context
 * passed in, and the content of the last share request. share() stores the content and opens a
 * share board. The board's click callback then builds the web media from those fields and shares
 * it to the chosen platform, with the results shown as toasts. Login and logout results arrive
 * through authListener, which shows its toasts on the stored context.
 */
package com.student.jiaoyuxue.main.Tools;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.mivotec.left.zapp.util.JsonUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.HashMap;
import java.util.Map;

public class UmengAction {

    /**
     * Created on the first call to getUmengAction and reused afterwards, so the fields below carry
     * over between calls.
     */
    private static UmengAction umengAction;

    /**
     * Built once from the first context given to any login or logout method.
     */
    private UMShareAPI mShareAPI ;
    /**
     * The last context passed in; authListener's toasts use it.
     */
    private Context context;
    private Activity shareActivity;

    /**
     * These four fields hold the share content until shareUrlListener reads them after the user
     * picks a button.
     */
    private String title;
    private String description;
    private String url;
    private String imageurl;


    private UmengAction(){}

    public static UmengAction getUmengAction(){
        if(umengAction ==null){
            umengAction = new UmengAction();
        }
        return umengAction;
    }

    //QQ登录
    public void qqLogin(Context context){
        this.context = context;
        if(mShareAPI == null){

            mShareAPI = UMShareAPI.get(context);
        }
        // context is cast to Activity, so callers must pass an Activity; the platform info comes
        // back through authListener.
        mShareAPI.getPlatformInfo((Activity)context, SHARE_MEDIA.QQ, authListener);

    }

    //微信登录
    public void wxLogin(Context context){

        this.context = context;
        if(mShareAPI == null){

            mShareAPI = UMShareAPI.get(context);
        }

        mShareAPI.getPlatformInfo((Activity)context, SHARE_MEDIA.WEIXIN, authListener);
    }

    //新浪微博
    public void sinaLogin(Context context){

        this.context = context;
        if(mShareAPI == null){
            mShareAPI = UMShareAPI.get(context);
        }
        mShareAPI.getPlatformInfo((Activity)context, SHARE_MEDIA.SINA, authListener);
    }

    //注销的
    public void cancleLogin(Context context){

        this.context = context;
        //注销 是  deleteOauth
        if(mShareAPI == null){
            mShareAPI = UMShareAPI.get(context);
        }

        // One call per platform, and each reports back through the same authListener.
        mShareAPI.deleteOauth((Activity) context, SHARE_MEDIA.QQ, authListener);
        mShareAPI.deleteOauth((Activity) context, SHARE_MEDIA.WEIXIN, authListener);
        mShareAPI.deleteOauth((Activity) context, SHARE_MEDIA.SINA, authListener);

    }

    //分享
    public void share(Activity shareActivity,String title,String description,String url,String imageurl){

        this.shareActivity = shareActivity;
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageurl = imageurl;

        // setDisplayList() with no arguments leaves only the four custom buttons; the second
        // argument of each addButton is the keyword the click callback matches.
        new ShareAction(this.shareActivity).setDisplayList()
                .setShareboardclickCallback(shareUrlListener).addButton("QQ", "QQ", "umeng_socialize_qq", "umeng_socialize_qq")
                .addButton("微信", "微信", "umeng_socialize_wechat", "umeng_socialize_wechat").addButton("QQ空间", "QQ空间", "umeng_socialize_qzone", "umeng_socialize_qzone")
                .addButton("微信朋友圈", "微信朋友圈", "umeng_socialize_wxcircle", "umeng_socialize_wxcircle").open();

    }

    /**
     * 分享监听器
     */
    private ShareBoardlistener shareUrlListener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // Custom buttons arrive with a null SHARE_MEDIA, so only clicks on them build and send
            // media here.
            if (share_media == null) {

                // imageurl is loaded as a network image for the thumbnail.
                UMImage image = new UMImage(shareActivity, imageurl);//网络图片
                UMWeb  web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(description);//描述

                // The keyword picks the platform; a keyword with no matching branch does nothing.
                if(snsPlatform.mKeyword.equals("QQ")){

                    new ShareAction(shareActivity).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                            .setCallback(umshareListener).share();

                }else  if(snsPlatform.mKeyword.equals("QQ空间")){

                    new ShareAction(shareActivity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                            .setCallback(umshareListener).share();
                }else  if(snsPlatform.mKeyword.equals("新浪")){

                    new ShareAction(shareActivity).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                            .setCallback(umshareListener).share();
                }else  if(snsPlatform.mKeyword.equals("微信")){

                    new ShareAction(shareActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                            .setCallback(umshareListener).share();
                }else  if(snsPlatform.mKeyword.equals("微信朋友圈")){

                    new ShareAction(shareActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                            .setCallback(umshareListener).share();
                }
            }
        }
    };

    /**
     * 分享接口监听器
     */
    private UMShareListener umshareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }


        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(shareActivity, "分享成功", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(shareActivity, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(shareActivity, "分享取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Shared by the three login methods and cancleLogin, so this one callback handles both login
     * and logout results.
     */
    UMAuthListener authListener = new UMAuthListener() {

        /*************************登录**************************/
        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {

            // A non-empty map counts as a finished login and its uid is copied into a request map
            // and turned into JSON; an empty or null map is reported as a logout.
            if (map != null && map.size() > 0) {

                Map param = new HashMap();
                param.put("uid", map.get("uid"));

                String req = JsonUtils.mapToJsonString(param);

            } else {
                Toast.makeText(context, "注销成功", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable t) {

            Toast.makeText(context, "登录失败：" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {

            Toast.makeText(context, "登录取消了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

    };


}
