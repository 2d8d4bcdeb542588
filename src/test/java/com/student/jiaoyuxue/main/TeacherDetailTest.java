/*
 * Robolectric tests of the teacher detail page and the screens around it: following, the followed
 * list, all comments, contact by phone or chat, sharing and the invite list. They read the
 * activities' fields such as ll_course, iv_guanzhu and xlistview directly, so those must stay
 * visible to this package. The helpers build detail intents, open screens from the mine tab, peek
 * at started activities without consuming them, read list rows through the adapter, and click
 * dialog entries by their text.
 */
package com.student.jiaoyuxue.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.main.ui.activity.Teacher_detile_activity;
import com.student.jiaoyuxue.main.ui.activity.WholeComment_avtivity;
import com.student.jiaoyuxue.settings.ui.ChatActivity;
import com.student.jiaoyuxue.settings.ui.MineFocusActivity;
import com.student.jiaoyuxue.settings.ui.MineShareSiteActivity;
import com.student.jiaoyuxue.settings.ui.MySharedList_Activity;
import com.student.jiaoyuxue.view.XListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeacherDetailTest extends AppTestBase {

    /** A7: the detail page shows the teacher's profile, courses, labels and newest comment; a recommended teacher reloads it. */
    @Test
    public void detailShowsTheTeacher() {
        // Without a login the page still loads the teacher, but the app starts the login screen at
        // once.
        Teacher_detile_activity guest = start(Teacher_detile_activity.class, detail("2"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        waitFor("the guest's page", () -> text(guest, R.id.tv_name).equals("李老师"));

        login();
        Teacher_detile_activity page = start(Teacher_detile_activity.class, detail("2"));
        waitFor("the teacher", () -> text(page, R.id.tv_name).equals("李老师"));
        assertEquals("ID:80002", text(page, R.id.tv_id));
        assertEquals("综合评分: 4.8", text(page, R.id.tv_fenshu));
        assertEquals("(公立学校）", text(page, R.id.tv_danweileixing));
        // resource compares the resource id each image was created from, so a swapped icon fails
        // even when it looks alike.
        assertEquals(R.mipmap.zhuanye_2, resource(page.iv_zhuanye));
        assertEquals(R.mipmap.xueli1, resource(page.iv_xueli));
        // With no grade stored, the page shows four course rows.
        assertEquals(4, page.ll_course.getChildCount());
        assertEquals(Arrays.asList("亲切", "有方法"), Arrays.asList(text(page, R.id.tv_pingjia1), text(page, R.id.tv_pingjia2)));
        assertEquals("匿名", text(page, R.id.tv_pingjia_name));
        assertEquals("好评", text(page, R.id.tv_pingfen));
        assertEquals("孩子很喜欢李老师。", text(page, R.id.tv_pingjiacontent));

        // a student with a grade sees only that grade's courses
        SpUtils.setString(app, "GradeNamne", "二年级");
        // With "二年级" stored under GradeNamne the same teacher shows a single course row, for that
        // grade.
        Teacher_detile_activity graded = start(Teacher_detile_activity.class, detail("2"));
        waitFor("the graded page", () -> graded.ll_course.getChildCount() == 1);
        assertTrue(shows(graded.ll_course, "二年级"));

        assertEquals(3, graded.ll_tuijian.getChildCount());
        // The first recommended teacher reloads this same page, which changes teacher_id_main to
        // "1".
        graded.ll_tuijian.getChildAt(0).performClick();
        waitFor("the recommended teacher", () -> text(graded, R.id.tv_name).equals("王老师"));
        assertEquals("ID:80001", text(graded, R.id.tv_id));
        assertEquals("1", graded.teacher_id_main);
    }

    /** A8: following and unfollowing change the icon and the count; an expired login is sent to log in. */
    @Test
    public void followAndUnfollow() {
        login();
        Teacher_detile_activity page = start(Teacher_detile_activity.class, detail("3"));
        waitFor("the teacher", () -> text(page, R.id.tv_name).equals("张老师"));
        // The follower count is parsed from tv_guanzhu by stripping its label, and both changes
        // are checked against it.
        int count = count(page);
        assertEquals(R.mipmap.guanzhu_1, resource(page.iv_guanzhu));
        click(page, R.id.ll_guanzhu);
        waitForToast("关注成功！");
        assertEquals(count + 1, count(page));
        assertEquals(R.mipmap.guanzhu_2, resource(page.iv_guanzhu));

        // A fresh page for the same teacher must show the followed state and the raised count as
        // loaded back.
        Teacher_detile_activity again = start(Teacher_detile_activity.class, detail("3"));
        waitFor("the followed teacher", () -> text(again, R.id.tv_name).equals("张老师"));
        assertEquals(R.mipmap.guanzhu_2, resource(again.iv_guanzhu));
        assertEquals(count + 1, count(again));
        click(again, R.id.ll_guanzhu);
        waitForToast("取消关注成功！");
        assertEquals(count, count(again));
        assertEquals(R.mipmap.guanzhu_1, resource(again.iv_guanzhu));

        // The expired token makes the next tap go to login; clearing started activities first
        // means isNext sees only what this tap starts, and the icon must stay unfollowed.
        SpUtils.setString(app, "TOKEN", "expired");
        shadowOf(app).clearNextStartedActivities();
        click(again, R.id.ll_guanzhu);
        waitFor("the login screen", () -> isNext(LoginActivity.class));
        assertEquals(R.mipmap.guanzhu_1, resource(again.iv_guanzhu));
    }

    /** A9: 我的 → 关注 lists the followed teachers, newest first, and opens their detail. */
    @Test
    public void myFollowedTeachers() {
        login();
        // Follows teacher 2 and then teacher 5, so the newest-first list below must show teacher 5
        // first.
        for (String id : new String[]{"2", "5"}) {
            Teacher_detile_activity page = start(Teacher_detile_activity.class, detail(id));
            // Waits for the "ID:8" prefix, which every teacher's id here starts with, instead of a
            // particular name.
            waitFor("the teacher", () -> text(page, R.id.tv_id).startsWith("ID:8"));
            click(page, R.id.ll_guanzhu);
            waitForToast("关注成功！");
        }
        MineFocusActivity focus = fromMine(R.id.rl_mine_focus, MineFocusActivity.class);
        waitFor("the followed teachers", () -> rows(focus.xlistview, R.id.tv_name).size() == 2);
        assertEquals(Arrays.asList("陈老师", "李老师"), rows(focus.xlistview, R.id.tv_name));
        assertEquals(Arrays.asList("ID: 80005", "ID: 80002"), rows(focus.xlistview, R.id.tv_id));
        assertEquals("综合评分: 4.5", rows(focus.xlistview, R.id.tv_xinyong).get(0));

        // Row 1 is teacher 2, so its tap must start the detail page with teacher_id "2".
        row(focus.xlistview, 1).findViewById(R.id.rl_mine_focus_teacher).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(Teacher_detile_activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("teacher_id"));

        SpUtils.setString(app, "TOKEN", "expired");
        shadowOf(app).clearNextStartedActivities();
        start(MineFocusActivity.class);
        waitFor("the login screen", () -> isNext(LoginActivity.class));
    }

    /** A10: 全部评论 shows the teacher's header, labels and every comment, newest first, also in a reused row. */
    @Test
    public void allComments() {
        login();
        Teacher_detile_activity page = start(Teacher_detile_activity.class, detail("2"));
        waitFor("the teacher", () -> text(page, R.id.tv_name).equals("李老师"));
        click(page, R.id.iv_quanbu);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The comments screen takes the id under "teacherid", not "teacher_id".
        assertEquals("2", intent.getStringExtra("teacherid"));
        WholeComment_avtivity comments = start(WholeComment_avtivity.class, intent);
        waitFor("the comments", () -> rows(comments.xlistview, R.id.tv_name).size() == 2);
        // The screen's header has its own tv_name, so text() finds the teacher while rows() reads
        // the commenters.
        assertEquals("李老师", text(comments, R.id.tv_name));
        assertEquals("ID:80002", text(comments, R.id.tv_id));
        assertEquals("信用评分:4.8", text(comments, R.id.tv_xinyong));
        assertTrue(text(comments, R.id.tv_guanzhu_num).startsWith("关注人数:"));
        assertEquals(2, comments.gradview.getAdapter().getCount());
        assertEquals(Arrays.asList("匿名", "陈同学"), rows(comments.xlistview, R.id.tv_name)); // 张同学 was anonymous
        assertEquals(Arrays.asList("好评", "中评"), rows(comments.xlistview, R.id.tv_haoping));
        // The first comment carries two pictures: the second slot shows and the third stays gone.
        assertEquals(View.VISIBLE, row(comments.xlistview, 0).findViewById(R.id.iv_show2).getVisibility());
        assertEquals(View.GONE, row(comments.xlistview, 0).findViewById(R.id.iv_show3).getVisibility());
        Adapter adapter = ((HeaderViewListAdapter) comments.xlistview.getAdapter()).getWrappedAdapter();
        // Position 1 has no pictures, so the adapter must hide iv_show1 that the previous row's
        // content had shown.
        View reused = adapter.getView(1, row(comments.xlistview, 0), comments.xlistview); // scrolled: the pictured row shows 陈同学's
        assertEquals(View.GONE, reused.findViewById(R.id.iv_show1).getVisibility());
    }

    /** A11: 沟通 offers the phone bridge (two calls, then the dialer) and the chat (peer name and avatar, then the chat screen). */
    @Test
    public void contactByPhoneOrChat() {
        login();
        Teacher_detile_activity page = start(Teacher_detile_activity.class, detail("1"));
        waitFor("the teacher", () -> text(page, R.id.tv_name).equals("王老师"));
        // Clearing started activities lets isNext(null) react only to what the dialog choice
        // starts.
        shadowOf(app).clearNextStartedActivities();
        click(page, R.id.ll_goutong);
        clickText(ShadowDialog.getLatestDialog(), "电话沟通");
        // isNext(null) accepts any started intent, including the implicit dial intent that has no
        // component.
        waitFor("the dialer", () -> isNext(null));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        click(page, R.id.ll_goutong);
        clickText(ShadowDialog.getLatestDialog(), "在线沟通");
        waitFor("the chat", () -> isNext(null));
        Intent chat = shadowOf(app).getNextStartedActivity();
        // The chat is opened by a Uri whose query carries the target id and title; resolving it
        // below checks that ChatActivity's intent filter matches it.
        assertEquals("80001", chat.getData().getQueryParameter("targetId")); // the teacher, not the student
        assertEquals("王老师", chat.getData().getQueryParameter("title"));
        // The peer's head and nickname are stored before the chat opens.
        assertTrue(SpUtils.getString(app, "frenthead").startsWith("http://www.study-app.example/img/"));
        assertTrue(!SpUtils.getString(app, "frentnick").isEmpty());
        assertEquals(ChatActivity.class.getName(), app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        start(ChatActivity.class, chat);
    }

    /** A12: the teacher page and the invite page open the share board (the stand-in cancels); the invite page lists who joined. */
    @Test
    public void shareAndInvite() {
        login();
        Teacher_detile_activity page = start(Teacher_detile_activity.class, detail("1"));
        waitFor("the teacher", () -> text(page, R.id.tv_name).equals("王老师"));
        click(page, R.id.lL_fenxiang);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = board.getListView();
        List<String> names = new ArrayList<>();
        // Collects the item labels so both their order and their count of four are checked.
        for (int i = 0; i < items.getAdapter().getCount(); i++) names.add(items.getAdapter().getItem(i).toString());
        assertEquals(Arrays.asList("QQ", "微信", "QQ空间", "微信朋友圈"), names);
        // Item 1 is 微信; the board answers with the cancel toast.
        shadowOf(board).clickOnItem(1);
        waitForToast("分享取消了");

        MineShareSiteActivity invite = fromMine(R.id.rl_mine_shared, MineShareSiteActivity.class);
        click(invite, R.id.btn_shrae);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitForToast("分享取消了");

        assertEquals("已共享列表", text(invite, R.id.tv_title_right));
        click(invite, R.id.tv_title_right);
        MySharedList_Activity shared = follow(MySharedList_Activity.class);
        // Waits for two rows, then checks their order.
        waitFor("who joined", () -> rows(shared.findViewById(R.id.xlistview), R.id.tv_name).size() == 2);
        assertEquals(Arrays.asList("赵同学", "王同学"), rows(shared.findViewById(R.id.xlistview), R.id.tv_name));

        // With an expired token the shared list must send the user to log in as well.
        SpUtils.setString(app, "TOKEN", "expired");
        shadowOf(app).clearNextStartedActivities();
        start(MySharedList_Activity.class);
        waitFor("the login screen", () -> isNext(LoginActivity.class));
    }

    /**
     * teacher_id is the extra the detail page reads; callers pass "1" to "5".
     */
    private Intent detail(String id) {
        return new Intent(app, Teacher_detile_activity.class).putExtra("teacher_id", id);
    }

    /** Opens the 我的 tab of the main screen and taps the row that starts the given screen. */
    private <A extends android.app.Activity> A fromMine(int row, Class<A> type) {
        // Selects the mine tab in code and waits until the row is both present and shown before
        // tapping it.
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.fl_main_navigation)).setSelectedItemId(R.id.navigation_mine);
        waitFor("the mine tab", () -> main.findViewById(row) != null && main.findViewById(row).isShown());
        click(main, row);
        return follow(type);
    }

    /** True when the app has started an activity (of this type, if given) that no one has looked at yet. */
    private boolean isNext(Class<?> type) {
        // Peeks rather than polls, so the intent stays queued for getNextStartedActivity; an
        // intent without a component matches only when no type is given.
        Intent next = shadowOf(app).peekNextStartedActivity();
        return next != null && (type == null || next.getComponent() != null && type.getName().equals(next.getComponent().getClassName()));
    }

    private static int count(Teacher_detile_activity page) {
        // parseInt throws if the text holds anything besides the label and a number.
        return Integer.parseInt(page.tv_guanzhu.getText().toString().replace("收藏人数 : ", ""));
    }

    private static int resource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static View row(View list, int index) {
        // Unwraps the HeaderViewListAdapter the XListView adds, so index 0 is the first data row;
        // a fresh view is built each call, with no convertView.
        Adapter adapter = ((HeaderViewListAdapter) ((ListView) list).getAdapter()).getWrappedAdapter();
        return adapter.getView(index, null, (ViewGroup) list);
    }

    /** The texts the list's rows show in the view with this id (the XListView's header and footer left out). */
    private static List<String> rows(View list, int id) {
        // Each row is built anew through the adapter, so this reads the data rows even when they
        // are scrolled off screen; the view with this id must be a TextView.
        Adapter adapter = ((HeaderViewListAdapter) ((ListView) list).getAdapter()).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        return out;
    }

    private static void clickText(Dialog dialog, String text) {
        // Fails with the searched text as the message when no view with that text could be
        // clicked.
        assertTrue(text, clickText(dialog.getWindow().getDecorView(), text));
    }

    /**
     * Searches depth first and clicks the first TextView with exactly this text; if its
     * performClick returns false the search moves on to the next sibling.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
