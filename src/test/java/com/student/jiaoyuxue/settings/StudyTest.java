package com.student.jiaoyuxue.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.main.ui.fragment.VideoActivity;
import com.student.jiaoyuxue.server.ServerAccess;
import com.student.jiaoyuxue.settings.ui.HomeWorkActivity;
import com.student.jiaoyuxue.settings.ui.MineRankingActivity;
import com.student.jiaoyuxue.settings.ui.MineStudyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A36 ranking, A37 study data, A38 introduction video: from the 我的 tab. */
public class StudyTest extends AppTestBase {

    /** Logs in a new student and shows the 我的 tab; returns the main screen. */
    private MainActivity mine(String phone) {
        login(phone);
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.fl_main_navigation)).setSelectedItemId(R.id.navigation_mine);
        waitFor("the 我的 tab", () -> main.findViewById(R.id.rl_mine_ranking) != null);
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** The texts of row {@code position} of a list, as its adapter draws it. */
    private static List<String> row(ListView list, int position) {
        Adapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> texts = new ArrayList<>();
        collect(adapter.getView(position, null, list), texts);
        return texts;
    }

    private static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /** Picks an item in the options picker shown last and confirms it. */
    private void pick(String item) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) list.performItemClick(null, i, i);
        }
        clickText(dialog.getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Drags the list down from its top and lets go, as a pull-to-refresh. */
    private static void pullDown(ListView list) {
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /** A36: header with my rank, 10 rows a page, 查看更多 appends the next page, pull-down starts again from the first. */
    @Test
    public void rankingPagesThroughTheStudents() {
        String phone = newPhone();
        MainActivity main = mine(phone);
        click(main, R.id.rl_mine_ranking);
        MineRankingActivity ranking = follow(MineRankingActivity.class);
        ListView list = ranking.findViewById(R.id.xlistview);
        waitFor("the first page", () -> rows(list) == 10);
        assertEquals("学员" + phone.substring(7), text(ranking, R.id.tv_name));
        assertEquals("0", text(ranking, R.id.tv_guanzhu));
        assertTrue(Integer.parseInt(text(ranking, R.id.tv_paiming2)) > 11);
        assertEquals(Arrays.asList("1", "林小雨", "86"), row(list, 0));

        list.setSelection(list.getCount() - 1); // scrolled to the footer
        shadowOf(Looper.getMainLooper()).idle();
        clickText(list, "查看更多");
        waitFor("the second page", () -> rows(list) > 10);
        assertEquals("11", row(list, 10).get(0));
        int shown = rows(list);

        // pull-down reloads the header and the first page in place of the list; 查看更多 then goes on from the second
        ServerAccess.get("/home/student/info_edit", "token", SpUtils.getString(app, "TOKEN"), "name", "张小明");
        pullDown(list);
        waitFor("the new header", () -> "张小明".equals(text(ranking, R.id.tv_name)));
        assertEquals(10, rows(list));
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        clickText(list, "查看更多");
        waitFor("the second page again", () -> rows(list) > 10);
        assertEquals(shown, rows(list));
        assertEquals("11", row(list, 10).get(0));

        // a session the server no longer knows sends the student to log in
        SpUtils.setString(app, "TOKEN", "expired");
        pullDown(list);
        waitFor("the login screen", () -> {
            android.content.Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** Books two hours of 初二物理 with 王建国 at a free future hour and pays from the wallet, as the app's order screens would; returns the order id. */
    private String paidLesson(String phone) {
        ServerAccess.credit(phone, "1000");
        String token = SpUtils.getString(app, "TOKEN");
        long start = System.currentTimeMillis() / 3600000 * 3600 + 3600L * (48 + new java.util.Random().nextInt(200000));
        String id = ServerAccess.get("/home/student/order_add", "token", token, "teacherid", "1", "grade", "8", "subjectid", "4",
                "method", "1", "times", start + "," + (start + 7200)).getAsJsonObject("result").get("id").getAsString();
        assertEquals("支付成功", ServerAccess.get("/home/pay/payinfo", "token", token, "paytype", "4", "id", id).get("msg").getAsString());
        return id;
    }

    /** The list on the study screen's timetable page, or on its homework page (the one with 暂无作业). */
    private static ListView page(Activity study, boolean homework) {
        ViewGroup pager = study.findViewById(R.id.vp_recommended_teacher_layout);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if ((page.findViewById(R.id.tv_nodata) != null) == homework) return page.findViewById(R.id.xlistview);
        }
        throw new AssertionError("no such page");
    }

    /** A37: hours, timetable, subject filter (one with no lessons left too), homework after and before class, one homework opened. */
    @Test
    public void studyDataShowsHoursTimetableAndHomework() {
        String phone = newPhone();
        MainActivity main = mine(phone);
        String paid = paidLesson(phone);
        click(main, R.id.rl_mine_study);
        MineStudyActivity study = follow(MineStudyActivity.class);
        waitFor("the hours", () -> "5".equals(text(study, R.id.tv_keshi))); // the seeded 2 + 1 past, the paid 2 to come
        assertEquals("3", text(study, R.id.tv_yixue));
        assertEquals("2", text(study, R.id.tv_shengyu));
        ListView timetable = page(study, false);
        assertEquals(3, rows(timetable));
        assertEquals(Arrays.asList("2024-03-04 星期一", "18:00-20:00", "王老师", "初二-数学"), row(timetable, 0));
        assertEquals(Arrays.asList("王老师", "初二-物理"), row(timetable, 2).subList(2, 4));

        // a subject whose lessons are gone meanwhile shows none, not the previous subject's
        ServerAccess.get("/home/student/return_classes", "token", SpUtils.getString(app, "TOKEN"), "id", paid);
        click(study, R.id.ll_quanbu);
        pick("物理");
        waitFor("物理 without lessons", () -> "0".equals(text(study, R.id.tv_keshi)));
        assertEquals(0, rows(page(study, false)));

        click(study, R.id.ll_quanbu);
        pick("英语");
        waitFor("英语 only", () -> rows(page(study, false)) == 1);
        assertEquals(Arrays.asList("1", "1", "0"), Arrays.asList(text(study, R.id.tv_keshi), text(study, R.id.tv_yixue), text(study, R.id.tv_shengyu)));
        assertEquals(Arrays.asList("2024-03-06 星期三", "19:00-20:00", "刘老师", "初二-英语"), row(page(study, false), 0));

        // the homework filter works on the homework page only
        assertFalse(study.findViewById(R.id.iv_zuoye).isEnabled());
        ((TabLayout) study.findViewById(R.id.tl_recommended_teacher_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(study.findViewById(R.id.iv_zuoye).isEnabled());
        ListView homework = page(study, true);
        assertEquals(2, rows(homework));
        assertEquals(Arrays.asList("2024-03-04 20:10", "未完成", "王老师", "完成课本第三章习题 1-10。"), row(homework, 0));
        assertEquals("已完成", row(homework, 1).get(1));
        click(study, R.id.iv_zuoye);
        pick("课前作业");
        assertEquals(1, rows(homework));
        assertEquals(Arrays.asList("2024-03-03 21:00", "已完成", "王老师", "预习一次函数的图像。"), row(homework, 0));
        click(study, R.id.iv_zuoye);
        pick("课后作业");

        homework.performItemClick(null, 1, 0); // the header is position 0
        HomeWorkActivity detail = follow(HomeWorkActivity.class);
        assertEquals("王老师", text(detail, R.id.tv_name));
        assertEquals("完成课本第三章习题 1-10。", text(detail, R.id.yv_zuoye));
        assertEquals(2, ((GridView) detail.findViewById(R.id.gridview)).getAdapter().getCount());
        click(detail, R.id.brn_wancheng);
        assertEquals("此功能暂未开通，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    /** A38: the introduction video screen hands the video's address to its player. */
    @Test
    public void videoScreenOpensThePlayerWithTheVideo() {
        MainActivity main = mine(newPhone());
        click(main, R.id.rl_mine_video);
        VideoActivity video = follow(VideoActivity.class);
        JZVideoPlayerStandard player = video.findViewById(R.id.videoplayer);
        assertEquals("http://video.example/public/student.mp4", player.getCurrentUrl());
        player.startButton.performClick();
        // not on Wi-Fi the player asks first; 继续播放 starts it
        android.app.AlertDialog mobileData = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        mobileData.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        player.backButton.performClick();
        assertTrue(video.isFinishing());
    }
}
