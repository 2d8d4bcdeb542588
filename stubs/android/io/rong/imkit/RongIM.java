// Stand-in for RongCloud IMKit 2.x RongIM (native IMLib, service unavailable): connect reports
// success for a non-empty token (the token stands for the user id) and an error otherwise;
// startPrivateChat opens rong://<package>/conversation/private?targetId=..&title=.. with
// ACTION_VIEW, which the app's conversation activity handles, and keeps that conversation (the
// latest first) for the conversation list of the connected user.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private boolean attachUserInfo, newMessageIcon, unreadIcon;
    private final Map<String, List<UIConversation>> conversations = new HashMap<>(); // by connected user

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, final RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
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

    /** The conversations the connected user opened so far, the latest first. */
    public synchronized List<UIConversation> getConversationList() {
        return new ArrayList<>(mine());
    }

    private List<UIConversation> mine() {
        String user = RongIMClient.getInstance().getCurrentUserId();
        if (!conversations.containsKey(user)) conversations.put(user, new ArrayList<UIConversation>());
        return conversations.get(user);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        synchronized (this) {
            List<UIConversation> mine = mine();
            for (UIConversation c : new ArrayList<>(mine)) {
                if (c.getConversationTargetId().equals(targetUserId)) mine.remove(c);
            }
            mine.add(0, new UIConversation(Conversation.ConversationType.PRIVATE, targetUserId, title, 0));
        }
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetUserId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
