/*
 * Offers two ways to reach a teacher from one dialog: a phone call or in-app chat. communication()
 * builds a BaseDialogUtils subclass with two text options. The phone option posts the user's saved
 * phone and the teacher's phone to the server, then posts to the URL that comes back and opens the
 * dialer with the number from that second reply. The chat option fetches the friend's avatar and
 * nickname, saves them to shared preferences and opens a private chat.
 */
package com.student.jiaoyuxue.main.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;

import io.rong.imkit.RongIM;

import java.util.HashMap;

public class Communication {

    Context mContext;
    /**
     * The context is later cast to Activity to build the dialog, so it must be an Activity.
     */
    public Communication(Context mContext) {

        this.mContext = mContext;
    }


    //沟通
    public void communication(final String longid, final String name, final String teacher_phone) {

        // The layout's two text views are relabeled here as the phone option and the online chat
        // option.
        new BaseDialogUtils((Activity) mContext, R.layout.dialog_image_select) {
            @Override
            protected boolean convert(Holder holder) {

                TextView textView = holder.getView(R.id.m_photo);
                textView.setText("电话沟通");
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        callPhone(teacher_phone);
                    }
                });

                TextView textViewline = holder.getView(R.id.m_camera);

                textViewline.setText("在线沟通");


                textViewline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getFrendNameAndHead(longid, name);

                    }
                });

                // Returning true makes a tap on the dialog's root view dismiss it.
                return true;
            }
        }.show();


    }

    //给老师打电话
    private void callPhone(String otherPhone) {
        // The caller's own number comes from shared preferences under the key Login_PHONE.
        String phone = SpUtils.getString(mContext, "Login_PHONE");

        RestClient.builder()
                .url("home/phone/con")
                .params("phone", phone)
                .params("otherphone", otherPhone)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        // Expects a body shaped like {"result":{"url":...}}; that url becomes the
                        // target of the second post.
                        String url = JSONObject.parseObject(response).getJSONObject("result").getString("url");

                        RestClient.builder()
                                .url(url)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String response) {

                                        // The number to dial is read from
                                        // binding_Relation_response.smbms in the second reply.
                                        String smbms = JSON.parseObject(response).getJSONObject("binding_Relation_response").getString("smbms");

                                        // ACTION_DIAL only fills in the number in the dialer; the
                                        // user still has to press call.
                                        Intent i = new Intent(Intent.ACTION_DIAL);
                                        // 系统会识别"tel:"前缀
                                        // 比如：tel:10086

                                        i.setData(Uri.parse("tel:" + smbms));
                                        // 开启系统拨号器

                                        mContext.startActivity(i);

                                        Toast.makeText(mContext, "电话沟通", Toast.LENGTH_SHORT).show();
                                    }
                                })

                                .buid()
                                .post();
                    }
                })
                .buid()
                .post();

    }


    //获取好友的头像和昵称
    private void getFrendNameAndHead(final String longid, final String name) {

        // The server receives the chat partner's id and display name under the keys id and nike.
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("id", longid);
        parms.put("nike", name);

        RestClient.builder()
                .url("home/student/getheadname")
                .params(parms)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String s) {

                        JSONObject resultJson = JSON.parseObject(s);
                        JSONObject result = resultJson.getJSONObject("result");
                        String codes = resultJson.getString("code");
                        // Only code 1000 goes on to save the profile and open the chat.
                        if (codes.equals("1000")) {
                            String head = result.getString("head");
                            String nick = result.getString("nick");

                            // The returned head is a path, so the server host is put in front of
                            // it to form a full image address.
                            String frentHead = "http://www.school-app.example" + head;

                            // Saved under frenthead and frentnick before the chat opens.
                            SpUtils.setString(mContext, "frenthead", frentHead);
                            SpUtils.setString(mContext, "frentnick", nick);

                            // The chat target is longid, and its title is the name passed in, not
                            // the nick from the server.
                            RongIM.getInstance().startPrivateChat(mContext, longid, name);

                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Shown only when the request itself fails, not when the server answers
                        // with a code other than 1000.
                        Toast.makeText(mContext, "链接失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .buid()
                .post();

    }


}
