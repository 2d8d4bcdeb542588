// Stand-in for Umeng Share 6.x ShareAction: open() shows a share board (an AlertDialog listing the
// custom buttons, then the display platforms) and reports the click to the board listener;
// share() cannot reach any platform here, so it reports onStart then onCancel.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private List<SHARE_MEDIA> display = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        display = new ArrayList<>(Arrays.asList(list));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /**
     * The icon and grayIcon arguments are ignored, so board entries show only their text, whereas
     * Umeng draws those icons on its board.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform p = new SnsPlatform();
        p.mShowWord = showWord;
        p.mKeyword = keyword;
        buttons.add(p);
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        final List<SnsPlatform> entries = new ArrayList<>(buttons);
        for (SHARE_MEDIA m : display) {
            SnsPlatform p = new SnsPlatform();
            p.mShowWord = p.mKeyword = m.name();
            entries.add(p);
        }
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) names[i] = entries.get(i).mShowWord;
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SHARE_MEDIA m = which < buttons.size() ? null : display.get(which - buttons.size());
                if (boardListener != null) boardListener.onclick(entries.get(which), m);
                else if (m != null) setPlatform(m).share();
            }
        }).setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * The media and platform are never sent anywhere, unlike Umeng, which hands the web page to
     * the platform app and can report onResult or onError.
     */
    public void share() {
        final UMShareListener l = callback;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(platform);
                l.onCancel(platform);
            }
        });
    }
}
