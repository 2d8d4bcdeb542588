/*
 * Tests the my-orders screens: orders are created, paid, cancelled and rated directly against the
 * local server through ServerAccess, and the UI is then checked on each status tab, in cancel
 * popups, in evaluation and in tipping. The server's clock is moved with
 * PlatformServer.setClockOffset so lessons fall in the past or are in progress. resetClock sets it
 * back to 0 after every test, so later tests see real time. student() must run first: it logs in
 * and stores the phone number that order() sends and pay() credits. api() adds the stored userid
 * and token to each server call.
 */
package com.student.jiaoyuxue.settings;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.main.ui.activity.YueKe_Activity;
import com.student.jiaoyuxue.server.PlatformServer;
import com.student.jiaoyuxue.server.ServerAccess;
import com.student.jiaoyuxue.settings.ui.EvaluateDetails_activity;
import com.student.jiaoyuxue.settings.ui.MineOrderActivity;
import com.student.jiaoyuxue.settings.ui.Reward_activity;
import com.student.jiaoyuxue.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

import static com.student.jiaoyuxue.main.BookingTest.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTestBase {
    /**
     * Set by student(); it is null until then, so order() and pay() need student() to run first.
     */
    private String phone;

    @After
    public void resetClock() {
        // Without this, the shifted server clock would leak into the next test's orders.
        PlatformServer.setClockOffset(0);
    }

    private JsonObject api(String path, String... params) {
        // Four extra slots go in front for the credentials; for params ("id", "7") the query
        // becomes userid, the Login_ID, token, the TOKEN, id, 7.
        String[] all = new String[params.length + 4];
        all[0] = "userid";
        all[1] = SpUtils.getString(app, "Login_ID");
        all[2] = "token";
        all[3] = SpUtils.getString(app, "TOKEN");
        System.arraycopy(params, 0, all, 4, params.length);
        return ServerAccess.get(path, all);
    }

    /** Seconds of the hour on the day (0 = today). */
    private static long at(int day, int hour) {
        // Calendar.add rolls over month ends; for example, at(1, 9) is tomorrow at 09:00:00 local
        // time, as epoch seconds.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** A one-hour order made as YueKe_Activity sends it; returns its id. */
    private String order(String teacher, String grade, String subject, long start) {
        // times is "start,start+3600", one hour, matching totalhour "1"; the remaining parameters
        // mirror YueKe_Activity's request.
        JsonObject reply = ServerAccess.get("/home/student/order_add", "studentid", SpUtils.getString(app, "Login_ID"),
                "token", SpUtils.getString(app, "TOKEN"), "times", start + "," + (start + 3600), "teacherid", teacher,
                "cityid", "1", "grade", grade, "subjectid", subject, "totalhour", "1", "studentsafe", "0", "vouchersid", "",
                "shou", "0", "remark", "复习", "people", "1", "createpeople", "1", "studentphone", phone, "pindan", "",
                "method", "2", "long", "116.47", "lat", "39.905", "addr", "北京市朝阳区建国路 88 号");
        // The whole reply is the failure message, so a rejected order shows the server's reason;
        // pay() expects the same code 1000.
        assertEquals(reply.toString(), "1000", reply.get("code").getAsString());
        return reply.getAsJsonObject("result").get("id").getAsString();
    }

    private void pay(String id) {
        // Each payment first credits 300 to the wallet, so several pay() calls in one test all
        // have funds.
        ServerAccess.credit(phone, "300");
        assertEquals("1000", api("/home/pay/payinfo", "paytype", "4", "id", id).get("code").getAsString());
    }

    private String status(String id) {
        // The status is read from result.info.status of order_info.
        return api("/home/student/order_info", "id", id).getAsJsonObject("result").getAsJsonObject("info").get("status").getAsString();
    }

    /** My orders, on the given tab, once the row with this text shows. */
    private MineOrderActivity orders(int tab, String row) {
        // A new screen is started each time; the tab is selected first, then the test waits for
        // the row text to load.
        MineOrderActivity mine = start(MineOrderActivity.class);
        ((TabLayout) mine.findViewById(R.id.tl_recommended_teacher_layout)).getTabAt(tab).select();
        waitFor(row, () -> shows(mine, row));
        return mine;
    }

    /** The list row showing this text. */
    private static View row(View root, String text) {
        // Climbs parents until the view is a direct child of a ListView, which is the row; with no
        // matching text, get(0) throws.
        View v = all(root, TextView.class, text).get(0);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    private static void tap(View row) {
        ListView list = (ListView) row.getParent();
        // The position and id come from the list itself, so the item click reports what the
        // adapter would for a real tap.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The cancel popup shown last: its confirm or its close button. */
    private void popup(boolean confirm) {
        // tv_backhome confirms the cancel and tv_cancet only closes the popup.
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        content.findViewById(confirm ? R.id.tv_backhome : R.id.tv_cancet).performClick();
    }

    /** 沟通 → 在线沟通 on an order row opens the chat with the row's teacher. */
    private void chatsWith(View row, String teacherId, String name) {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The queue was drained just before, so the intent awaited below is the chat's; the wait
        // covers a start that may happen after background work.
        row.findViewById(R.id.tv_goutong).performClick();
        all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "在线沟通").get(0).performClick();
        waitFor("the chat", () -> shadowOf(app).peekNextStartedActivity() != null);
        Uri chat = shadowOf(app).getNextStartedActivity().getData();
        // The chat address carries the teacher id as targetId and the name as title.
        assertEquals(teacherId, chat.getQueryParameter("targetId"));
        assertEquals(name, chat.getQueryParameter("title"));
    }

    private String student() {
        phone = login();
        while (shadowOf(app).getNextStartedActivity() != null) ; // what the login screen opened
        return phone;
    }

    /** A18: orders in each of the five states, each on its own tab; a row opens the order read-only. */
    @Test
    public void myOrdersByStatus() {
        student();
        order("10", "10", "3", at(3, 9));                   // 待付款: 高一-英语
        // Paid right away, so it moves out of the unpaid tab.
        pay(order("10", "11", "3", at(3, 10)));             // 待上课: 高二-英语
        String done = order("10", "12", "3", at(1, 9));     // 待评价: 高三-英语
        String rated = order("3", "10", "4", at(1, 14));    // 已完成: 高一-物理
        String gone = order("3", "11", "4", at(2, 19));     // 已取消: 高二-物理
        // done and rated are paid after creation; gone stays unpaid and is removed, so it appears
        // on the last tab.
        pay(done);
        pay(rated);
        api("/home/student/remove_orders", "id", gone);
        // The offset at(2,0) − at(0,0) is normally 172800 seconds, which puts the at(1, …) lessons
        // in the server's past.
        PlatformServer.setClockOffset(at(2, 0) - at(0, 0));  // a day later: yesterday's lessons are over
        // Rating rated moves it from 待评价 to 已完成, so done alone stays on tab 2.
        api("/home/student/comment_add", "id", rated, "studentcomment", "1", "studentscore", "90", "studentcontent", "好",
                "studentlabel", "1", "labelname", "讲解清晰", "anonymous", "1", "studentcommentpic", "");

        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.fl_main_navigation)).setSelectedItemId(R.id.navigation_mine);
        // Lets the 我的 tab finish loading before its queued activities are drained.
        settle(200);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        click(main, R.id.rl_mine_order); // 我的 → 我的订单
        waitFor("my orders", () -> shadowOf(app).peekNextStartedActivity() != null);
        MineOrderActivity mine = follow(MineOrderActivity.class);
        waitFor("高一-英语", () -> shows(mine, "高一-英语"));
        View root = mine.getWindow().getDecorView();
        assertTrue(shows(row(root, "高一-英语"), "吴老师"));
        tap(row(root, "高一-英语"));
        YueKe_Activity unpaid = follow(YueKe_Activity.class);
        // An unpaid order opens with type "pre_type", titled 我的订单 and without the booking bar.
        assertEquals("pre_type", unpaid.getIntent().getStringExtra("type"));
        assertEquals("我的订单", text(unpaid, R.id.tv_title_left));
        assertEquals(View.GONE, unpaid.findViewById(R.id.ll_Bottom).getVisibility());
        waitFor("the unpaid order", () -> text(unpaid, R.id.tv_grade).equals("高一") && text(unpaid, R.id.tv_course).equals("英语"));
        // One hour of this teacher's lesson is shown as 160.00 due.
        assertEquals("160.00", text(unpaid, R.id.yingfujine));

        // Index i holds the row expected on tab i; tab 0 was checked above, so the loop starts at
        // 1.
        String[] rows = {"高一-英语", "高二-英语", "高三-英语", "高一-物理", "高二-物理"};
        for (int tab = 1; tab < 5; tab++) { // each page loads its own state's orders
            ((TabLayout) mine.findViewById(R.id.tl_recommended_teacher_layout)).getTabAt(tab).select();
            String expected = rows[tab];
            waitFor(expected, () -> shows(mine, expected));
            // Only the 待上课 row is used for the chat check inside the loop.
            if (tab == 1) chatsWith(row(root, expected), "80010", "吴老师");
        }
        chatsWith(row(root, "高一-物理"), "80003", "张老师"); // 已完成
        // tv_zhifu on a cancelled row reopens that order with type "pre_type".
        row(root, "高二-物理").findViewById(R.id.tv_zhifu).performClick(); // 再次约课 shows the cancelled order
        assertEquals("pre_type", follow(YueKe_Activity.class).getIntent().getStringExtra("type"));
        tap(row(root, "高一-物理")); // 已完成, still beside the last tab
        YueKe_Activity finished = follow(YueKe_Activity.class);
        // A finished order opens with type "type", not "pre_type".
        assertEquals("type", finished.getIntent().getStringExtra("type"));
        waitFor("the finished order", () -> text(finished, R.id.tv_grade).equals("高一") && text(finished, R.id.tv_course).equals("物理"));
        click(finished, R.id.rl_grade); // locked
        // The grade stays 高一 after clicking its row, which shows the fields are locked.
        assertEquals("高一", text(finished, R.id.tv_grade));
    }

    /** A19: 取消 on an unpaid order asks first; closing the popup keeps it, confirming cancels it. */
    @Test
    public void cancelAnUnpaidOrder() {
        student();
        String id = order("10", "10", "3", at(3, 15));
        MineOrderActivity mine = orders(0, "高一-英语");
        View row = row(mine.getWindow().getDecorView(), "高一-英语");
        row.findViewById(R.id.tv_quxiao).performClick();
        // Closing the popup must leave the order untouched: its status stays "1".
        popup(false);
        settle(200);
        assertEquals("1", status(id));
        row.findViewById(R.id.tv_quxiao).performClick();
        popup(true);
        // The row's price text disappearing shows the list reloaded without the order; the server
        // then reports status "5".
        waitFor("the order gone from 待付款", () -> !shows(mine, "¥ 160/人/时"));
        assertEquals("5", status(id));
    }

    /** A20: 取消 on a paid lesson gives the money back to the wallet; a lesson already begun can't be cancelled. */
    @Test
    public void cancelAPaidLessonRefundsTheWallet() {
        student();
        // later starts in three days and soon starts tomorrow at 16:00, both as one-hour lessons.
        String later = order("10", "10", "3", at(3, 16)), soon = order("10", "11", "3", at(1, 16));
        pay(later);
        pay(soon);
        String before = api("/home/student/student_purse").getAsJsonObject("result").get("money").getAsString();
        // The offset is the target time minus now in seconds, so the server's clock reads at(1,
        // 16) + 600.
        PlatformServer.setClockOffset(at(1, 16) + 600 - System.currentTimeMillis() / 1000); // ten minutes into the sooner one
        MineOrderActivity mine = orders(1, "高一-英语");
        waitFor("both lessons", () -> shows(mine, "高二-英语"));
        View begun = row(mine.getWindow().getDecorView(), "高二-英语");
        begun.findViewById(R.id.tv_quxiao).performClick();
        popup(true);
        settle(200);
        // The begun lesson keeps status "2": its cancel is refused.
        assertEquals("2", status(soon));

        row(mine.getWindow().getDecorView(), "高一-英语").findViewById(R.id.tv_quxiao).performClick();
        popup(true);
        // Waiting for both conditions makes sure the list reloaded rather than merely emptied.
        waitFor("the reloaded 待上课 without the lesson", () -> !shows(mine, "高一-英语") && shows(mine, "高二-英语"));
        assertEquals("5", status(later));
        String after = api("/home/student/student_purse").getAsJsonObject("result").get("money").getAsString();
        // setScale(2) matches the server's two-decimal text; for example, a balance of 120 before
        // expects "280.00" after the 160 refund.
        assertEquals(new java.math.BigDecimal(before).add(new java.math.BigDecimal("160")).setScale(2).toPlainString(), after);
    }

    /** Opens the evaluation of the finished lesson from the 待评价 tab. */
    private EvaluateDetails_activity evaluate(String row) {
        // Tab 2 is 待评价.
        MineOrderActivity mine = orders(2, row);
        tap(row(mine.getWindow().getDecorView(), row));
        EvaluateDetails_activity e = follow(EvaluateDetails_activity.class);
        // The teacher name and the label chips load separately, so the test waits for both.
        waitFor("the lesson and the labels", () -> text(e, R.id.tv_teachername).equals("吴静") && shows(e, "耐心细致"));
        return e;
    }

    /** A21: each missing part's message, then the evaluation is sent; the tip offer declined closes the screen. */
    @Test
    public void evaluateAFinishedLesson() throws Exception {
        student();
        String id = order("10", "12", "3", at(1, 11));
        pay(id);
        // The lesson at tomorrow 11:00 is now in the past, so it appears under 待评价.
        PlatformServer.setClockOffset(at(2, 0) - at(0, 0));
        EvaluateDetails_activity e = evaluate("高三-英语");
        assertEquals("英语", text(e, R.id.tv_kechengxueke));

        click(e, R.id.tv_tijiao);
        // Labels are checked first, before the rating kind and the text.
        waitForToast("必须选择评价标签");
        all(e.getWindow().getDecorView(), TextView.class, "耐心细致").get(0).performClick();
        all(e.getWindow().getDecorView(), TextView.class, "提分快").get(0).performClick();
        click(e, R.id.tv_haoping); // 好评 was chosen; now none is
        click(e, R.id.tv_tijiao);
        waitForToast("必须选择评价");
        click(e, R.id.tv_zhongping);
        click(e, R.id.tv_tijiao);
        waitForToast("必须填写评价");
        type(e, R.id.edt_miaoshu, "讲得清楚");
        // "讲得清楚" has four characters, out of 300.
        assertEquals("4/300", text(e, R.id.tv_jishuqi));
        assertEquals(ContextCompat.getColor(e, R.color.xianzhi), ((TextView) e.findViewById(R.id.tv_jishuqi)).getCurrentTextColor());
        ((SeekBar) e.findViewById(R.id.seebar)).setProgress(80);
        click(e, R.id.iv_niming); // signed
        click(e, R.id.m_image);
        fromAlbum(ShadowDialog.getLatestDialog());
        // The upload finishes in the background; list_imagen gains an entry only once it is done.
        waitFor("the upload", () -> !ReflectionHelpers.<List<?>>getField(e, "list_imagen").isEmpty());
        click(e, R.id.tv_tijiao);

        waitFor("the tip offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("评价教师", ((TextView) offer.findViewById(R.id.tv_dialog_title)).getText().toString());
        // Declining the tip offer finishes the evaluation screen.
        offer.findViewById(R.id.tv_dialog_cancel).performClick();
        assertTrue(e.isFinishing());
        assertEquals("4", status(id));
        // The evaluation is read back through the teacher's public info, taking the first comment
        // of teacher 10.
        JsonObject comment = ServerAccess.get("/home/student/teacherinfo", "userid", "", "id", "10")
                .getAsJsonObject("result").getAsJsonObject("comment").getAsJsonArray("comment").get(0).getAsJsonObject();
        assertEquals("讲得清楚", comment.get("studentcontent").getAsString());
        // The 中评 choice arrives as "2", and the signed choice as anonymous "0".
        assertEquals("2", comment.get("teachercomment").getAsString());
        assertEquals("0", comment.get("anonymous").getAsString());
        // The two chosen labels are stored comma-joined.
        assertEquals(2, comment.get("labelname").getAsString().split(",").length);
        assertTrue(comment.get("studentcommentpic").getAsString().contains("/uploads/")); // the picture

        click(e, R.id.tv_tijiao); // the same lesson again
        waitForToast("该课程已评价");
    }

    /** A22: the tip offer leads here; amount and channel checks; the anonymous icon toggles; Alipay answers here, unpaid; WeChat's answer (played by the test) closes both screens. */
    @Test
    public void tipTheTeacher() {
        student();
        String id = order("10", "12", "3", at(1, 15));
        pay(id);
        PlatformServer.setClockOffset(at(2, 0) - at(0, 0));
        EvaluateDetails_activity e = evaluate("高三-英语");
        all(e.getWindow().getDecorView(), TextView.class, "准时守约").get(0).performClick();
        type(e, R.id.edt_miaoshu, "很好");
        click(e, R.id.tv_tijiao);
        waitFor("the tip offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Submitting the offer starts Reward_activity for a result, carrying the order id.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_dialog_submit).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(id, asked.intent.getStringExtra("orderID"));
        // The started intent is only recorded, so the test builds Reward_activity from it to act
        // on it.
        Reward_activity r = Robolectric.buildActivity(Reward_activity.class, asked.intent).setup().get();
        // Waits until the tip count text and the amount grid have both loaded.
        waitFor("the tips", () -> text(r, R.id.tv_dashangrenshu).matches("\\(有\\d+个学生打赏过\\)") && shows(r, "10"));

        click(r, R.id.ll_zhifu);
        waitForToast("请选择打赏的金额");
        up(all(r.findViewById(R.id.gridview), TextView.class, "10").get(0), R.id.ll_dashang).performClick();
        // Picking 10 sets the amount and fills in the default message.
        assertEquals("10", text(r, R.id.tv_dashangjine));
        assertEquals("老师讲得太好了！", text(r, R.id.edt_shuru));
        click(r, R.id.iv_niming); // anonymous by default; now signed
        assertFalse(ReflectionHelpers.<Boolean>getField(r, "isniming"));
        click(r, R.id.ll_zhifubao); // Alipay was chosen; now no channel is
        click(r, R.id.ll_zhifu);
        waitForToast("请设置支付方式");
        click(r, R.id.ll_zhifubao);
        click(r, R.id.ll_zhifu);
        // The Alipay path ends in a 支付失败 toast, and the screen stays open.
        waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(r.isFinishing());

        click(r, R.id.ll_weixin);
        click(r, R.id.ll_zhifu);
        // The WeChat path waits for an answer, so the screen is still open after settling.
        settle(200);
        assertFalse(r.isFinishing());
        // what WeChat would answer after the payment: the test alone plays it
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // errCode 0 is the success answer; WXPayEntryActivity passes it on, and Reward_activity
        // finishes.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertTrue(r.isFinishing());
        // The result code 120 is what the evaluation screen receives.
        assertEquals(120, shadowOf(r).getResultCode());
        // Handing Reward_activity's result back to the evaluation screen makes it finish too.
        shadowOf(e).receiveResult(asked.intent, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertTrue(e.isFinishing());
    }
}
