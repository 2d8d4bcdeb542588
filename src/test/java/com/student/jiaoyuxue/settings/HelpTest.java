/*
 * Drives the settings, help, messages and cache screens under Robolectric and checks what they
 * show, what they start and what the local server stores. Each test reaches its screen by a login
 * plus start(), or by clicks followed by follow(). It then asserts on toasts, dialogs, web views,
 * started intents or ServerAccess data. mine() logs a student in, opens the 我的 tab and waits for
 * the chat connection, so conversation tests run against the right user. Several helpers clear the
 * shadow application's queue of started activities, so later intent checks see only what the
 * test's own clicks open.
 */
package com.student.jiaoyuxue.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.mivotec.left.zapp.util.DataCleanManager;
import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.server.ServerAccess;
import com.student.jiaoyuxue.settings.ui.AboutUs_Activity;
import com.student.jiaoyuxue.settings.ui.ChatActivity;
import com.student.jiaoyuxue.settings.ui.ContactService_Activity;
import com.student.jiaoyuxue.settings.ui.DetailH5Activity;
import com.student.jiaoyuxue.settings.ui.FeedBack_Activity;
import com.student.jiaoyuxue.settings.ui.MineMsgActivity;
import com.student.jiaoyuxue.settings.ui.MineSettingActivity;
import com.student.jiaoyuxue.settings.ui.MineSettingHelpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A39 messages, A40 cache, A42 help pages, A43 feedback, A44 customer service, A45 about us. */
public class HelpTest extends AppTestBase {

    /** Logs in a new student and shows the 我的 tab. */
    private MainActivity mine() {
        login();
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.fl_main_navigation)).setSelectedItemId(R.id.navigation_mine);
        // The tab's views are added after the selection is processed, so the test polls until the
        // settings row exists rather than reading it at once.
        waitFor("the 我的 tab", () -> main.findViewById(R.id.tv_mine_settings) != null);
        String studentid = SpUtils.getString(app, "studentid");
        // String.valueOf turns a not-yet-connected null user id into "null", so the wait retries
        // instead of throwing. The id only has to end with the stored studentid, not equal it.
        waitFor("the chat connection", () -> String.valueOf(RongIMClient.getInstance().getCurrentUserId()).endsWith(studentid));
        // Drops whatever login and the main screen queued, so a later getNextStartedActivity
        // returns the screen this test opened.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** 设置 → 帮助与反馈. */
    private MineSettingHelpActivity help() {
        // A fresh settings screen is started directly rather than reached through the 我的 tab, so
        // help() needs no login.
        click(start(MineSettingActivity.class), R.id.tv_mine_help);
        return follow(MineSettingHelpActivity.class);
    }

    /** Clicks and lets the main looper run what the click posted, as the phone's UI thread would. */
    private static void tap(View view) {
        view.performClick();
        // performClick can post work such as dismissing a dialog; idling the main looper runs it
        // before the caller asserts, for example that confirm.isShowing() is false.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case, so "确定"
     * would also match "确定清除缓存". The loop keeps only an exact match and returns the first one;
     * with none it fails with "no " plus the text.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (text.contentEquals(((android.widget.TextView) v).getText())) return v;
        throw new AssertionError("no " + text);
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter makes next() return the whole body as one token; an empty body
            // would throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** A39: the conversations opened so far, the latest first; a tap opens the chat screen through its rong:// address. */
    @Test
    public void messagesListTheConversationsAndOpenTheChat() {
        MainActivity main = mine();
        // Starting two private chats records two conversations; the later one, 200902, must list
        // first.
        RongIM.getInstance().startPrivateChat(main, "200901", "林老师");
        RongIM.getInstance().startPrivateChat(main, "200902", "郑老师");
        shadowOf(app).clearNextStartedActivities();
        click(main, R.id.tv_mine_msg);
        MineMsgActivity messages = follow(MineMsgActivity.class);
        ListView list = find(messages.findViewById(R.id.fl_conversationlist), ListView.class);
        assertTrue(shows(list.getChildAt(0), "郑老师"));
        assertTrue(shows(list.getChildAt(1), "林老师"));

        // Position 1 is the older conversation, 林老师, so the opened chat must be 200901.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        ChatActivity chat = start(ChatActivity.class, open);
        assertTrue(shows(chat, "林老师 (200901)"));

        // after a logout the next student sees only their own conversations; one without a title shows its id
        SpUtils.setString(app, "TOKEN", "");
        MainActivity other = mine();
        RongIM.getInstance().startPrivateChat(other, "200903", "");
        shadowOf(app).clearNextStartedActivities();
        click(other, R.id.tv_mine_msg);
        ListView theirs = find(follow(MineMsgActivity.class).findViewById(R.id.fl_conversationlist), ListView.class);
        // Exactly one row shows that the first student's two conversations are not listed for the
        // second student.
        assertEquals(1, theirs.getCount());
        assertTrue(shows(theirs.getChildAt(0), "200903"));
    }

    /** A40: confirming 确定清除缓存 empties both caches and shows the new size; 取消 keeps them. */
    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        MainActivity main = mine();
        File image = new File(app.getCacheDir(), "images/a.jpg");
        image.getParentFile().mkdirs();
        // 4096 bytes go in the internal cache and 2048 in the external one, so the size shown on
        // opening is not zero.
        Files.write(image.toPath(), new byte[4096]);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's shared storage
        File download = new File(app.getExternalCacheDir(), "b.tmp");
        Files.write(download.toPath(), new byte[2048]);
        click(main, R.id.tv_mine_settings);
        MineSettingActivity settings = follow(MineSettingActivity.class);
        // The expected text comes from the same DataCleanManager call, so the test does not depend
        // on its size format.
        assertEquals(DataCleanManager.getTotalCacheSize(app), text(settings, R.id.tv_mine_cache_size)); // shown on opening

        click(settings, R.id.rl_mine_clear_cache);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "确定清除缓存"));
        // An exact text match is needed here, because "确定" would also find the dialog's message.
        tap(withText(confirm.getWindow().getDecorView(), "取消"));
        assertFalse(confirm.isShowing());
        assertTrue(image.exists() && download.exists());

        click(settings, R.id.rl_mine_clear_cache);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The whole images directory is gone, not only the file inside it.
        assertFalse(image.getParentFile().exists());
        assertFalse(download.exists());
        // "0.0B" is the text shown once both caches are empty.
        assertEquals("0.0B", text(settings, R.id.tv_mine_cache_size));
    }

    /** A42: the FAQ from help and the agreement from login load the server's pages; links stay in the web view. */
    @Test
    public void helpPagesLoadFromTheServerInTheWebView() throws Exception {
        click(help(), R.id.tv_setting_help_issue);
        DetailH5Activity faq = follow(DetailH5Activity.class);
        WebView web = faq.findViewById(R.id.webview);
        // The FAQ row passes a page type that makes DetailH5Activity load URL_utils.wenti.
        assertEquals(URL_utils.wenti, shadowOf(web).getLastLoadedUrl());
        // Fetching the page directly shows the server actually serves that content.
        assertTrue(get(URL_utils.wenti).contains("<h3>常见问题</h3>"));
        // A true return together with zhunze becoming the last loaded URL shows that the client
        // loads links inside the same web view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URL_utils.zhunze));
        assertEquals(URL_utils.zhunze, shadowOf(web).getLastLoadedUrl());

        click(start(LoginActivity.class), R.id.tv_login_protocol);
        WebView agreement = follow(DetailH5Activity.class).findViewById(R.id.webview);
        assertEquals(URL_utils.xieyi, shadowOf(agreement).getLastLoadedUrl());
        assertTrue(get(URL_utils.xieyi).contains("<h3>用户协议</h3>"));

        // without a page type nothing is loaded
        assertNull(shadowOf((WebView) start(DetailH5Activity.class).findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** A43: each check's message in turn, then the type, content and contact reach the server. */
    @Test
    public void feedbackIsCheckedThenStoredByTheServer() {
        click(help(), R.id.tv_mine_setting_help_feedback);
        FeedBack_Activity feedback = follow(FeedBack_Activity.class);
        click(feedback, R.id.btn_commit);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edt_text, "打不开页面");
        // The counter shows 5 because "打不开页面" has five characters, out of a 200 limit.
        assertEquals("5/ 200", text(feedback, R.id.tv_xianzhi));
        click(feedback, R.id.btn_commit);
        // Five characters is below the minimum, so the length check fires next; the 16-character
        // content below passes it.
        assertEquals("反馈内容必须大于10个字", ShadowToast.getTextOfLatestToast());
        String content = "选择上课时间后页面偶尔会卡住不动";
        type(feedback, R.id.edt_text, content);
        click(feedback, R.id.btn_commit);
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());

        click(feedback, R.id.iv_icon);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView types = find(picker.getWindow().getDecorView(), ListView.class);
        assertEquals(Arrays.asList("产品使用", "软件BUG"), Arrays.asList(types.getItemAtPosition(0), types.getItemAtPosition(1)));
        // Position 1 selects 软件BUG; the choice only takes effect after 确定.
        types.performItemClick(null, 1, 1);
        tap(withText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("软件BUG", text(feedback, R.id.tv_type));
        // The size is read before submitting, and entries are appended latest last, so get(stored)
        // is exactly the new entry.
        int stored = ServerAccess.feedback().size();
        type(feedback, R.id.edt_phone, "student@mail.example");
        click(feedback, R.id.btn_commit);
        waitForToast("反馈成功");
        assertTrue(feedback.isFinishing());
        Map<String, String> sent = ServerAccess.feedback().get(stored);
        // The single contact field is stored as both phone and email.
        assertEquals(Arrays.asList("软件BUG", content, "student@mail.example", "student@mail.example"),
                Arrays.asList(sent.get("question"), sent.get("content"), sent.get("phone"), sent.get("email")));
    }

    /** A44: mail goes through a chooser to the service address; the phone row dials with a SIM, and says so without one. */
    @Test
    public void customerServiceByMailOrPhone() {
        click(help(), R.id.tv_mine_setting_help_service);
        ContactService_Activity service = follow(ContactService_Activity.class);
        // rl_mine_wallet is the mail row; it starts a chooser wrapping the ACTION_SEND intent.
        click(service, R.id.rl_mine_wallet);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@service.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("咨询客服", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        click(service, R.id.rl_mine_wallet1);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55501234", dial.getDataString());

        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        click(service, R.id.rl_mine_wallet1);
        assertEquals("请确认sim卡是否插入或者sim卡暂时不可用", ShadowToast.getTextOfLatestToast());
        // Without a SIM no activity is started, so the queue is empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A45: 设置 → 关于我们 shows the platform's page; 返回 closes it. */
    @Test
    public void aboutUsFromTheSettings() {
        click(start(MineSettingActivity.class), R.id.tv_mine_about_us);
        AboutUs_Activity about = follow(AboutUs_Activity.class);
        assertTrue(shows(about, "为学生和家长提供找老师、约课、上课、评价的一站式学习服务。"));
        // tv_title_left is the back control in the title bar.
        click(about, R.id.tv_title_left);
        assertTrue(about.isFinishing());
    }
}
