// Stand-in for RongCloud IMKit 2.x RongIM (native IMLib, service unavailable): connect reports
// success for a non-empty token (the token stands for the user id) and an error otherwise;
// startPrivateChat opens rong://<package>/conversation/private?targetId=..&title=.. with
// ACTION_VIEW, which the app's conversation activity handles.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private boolean attachUserInfo, newMessageIcon, unreadIcon;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, final RongIMClient.ConnectCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(token)) callback.onError(RongIMClient.ErrorCode.RC_CONN_TOKEN_INCORRECT);
                    else callback.onSuccess(token);
                }
            });
        }
        return RongIMClient.getInstance();
    }

    public void setMessageAttachedUserInfo(boolean state) {
        attachUserInfo = state;
    }

    public void enableNewComingMessageIcon(boolean state) {
        newMessageIcon = state;
    }

    public void enableUnreadMessageIcon(boolean state) {
        unreadIcon = state;
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetUserId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
