/*
 * Drives booking a lesson, paying for it and turning a taken demand into an order through the
 * app's screens against the local server, then checks the orders the server lists. student
 * prepares a logged-in account with an ID card and a default address. yueke opens a teacher's
 * booking page once its free hours load, and slot and fill complete that page. orders and other
 * ServerAccess calls read or change server state directly wherever no screen is being tested.
 * Screens started for a result are built from their intent, and their result is handed back by
 * hand with receiveResult.
 */
package com.student.jiaoyuxue.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.coupon.ui.CouponActivity;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.main.ui.activity.ChangeInfo_activity;
import com.student.jiaoyuxue.main.ui.activity.MyAddress_avtivity;
import com.student.jiaoyuxue.main.ui.activity.PaymentrOrderActivity;
import com.student.jiaoyuxue.main.ui.activity.Teacher_detile_activity;
import com.student.jiaoyuxue.main.ui.activity.YueKe_Activity;
import com.student.jiaoyuxue.server.ServerAccess;
import com.student.jiaoyuxue.settings.ui.MineOrderActivity;
import com.student.jiaoyuxue.settings.ui.MineReleaseActivity;
import com.student.jiaoyuxue.settings.ui.OrderDetile_activity;
import com.student.jiaoyuxue.view.XuListView;
import com.student.jiaoyuxue.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookingTest extends AppTestBase {
    /**
     * turn rises with every wheel setting in slot, and JUnit's fresh instance per test starts it
     * at 1000 again. Multiplying it by the wheel's cycle length selects a row far from the top, a
     * new one each time, that still maps to the same item.
     */
    private int turn = 1000;

    /** The nearest view around v (v itself included) that has this id. */
    public static View up(View v, int id) {
        while (v.getId() != id) v = (View) v.getParent();
        // The walk ends only on a match, so v itself or one of its ancestors must have this id.
        return v;
    }

    /** Picks the item in the options picker shown last and confirms it. */
    static void pick(String item) {
        // Uses the dialog shown most recently, so pick must come right after the click that opened
        // the picker.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView list = all(root, ListView.class, null).get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item whose text equals item is clicked by position, with no row view; if none
            // matches, nothing is selected but 确定 is still pressed.
            if (item.equals(list.getAdapter().getItem(i).toString())) list.performItemClick(null, i, i);
        }
        // The first TextView reading 确定 confirms the choice.
        all(root, TextView.class, "确定").get(0).performClick();
    }

    /** The items of the options picker shown last. */
    static Set<String> options() {
        ListView list = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null).get(0);
        Set<String> items = new HashSet<>();
        // A set drops order and duplicates, so callers compare contents only.
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(list.getAdapter().getItem(i).toString());
        return items;
    }

    /** Waits for the next screen the app starts and shows it. */
    private <A extends android.app.Activity> A next(Class<A> type) {
        // peekNextStartedActivity leaves the intent queued for follow to take; the wait covers
        // screens started only after a network reply.
        waitFor(type.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
        return follow(type);
    }

    /** A logged-in student with an ID card and a default address; returns the phone. */
    private String student() {
        String phone = login();
        // The server stores the ID card, grade 10, the address and coordinates; the second login
        // copies them into local storage.
        ServerAccess.profile(phone, "110101200501011234", "10", "北京市海淀区学院路1号", "39.99", "116.35");
        SpUtils.setString(app, "TOKEN", ""); // so that login waits for the new one
        // Logging in again with the same phone fetches that profile, and the loop after it drains
        // the screens this opened, so later next and follow calls see only new starts.
        login(phone);
        while (shadowOf(app).getNextStartedActivity() != null) ; // what the login screen opened
        return phone;
    }

    private JsonArray orders(String type) {
        // Asks the server directly for this student's orders of the given type, using the stored
        // ID and token; in these tests a paid order moves from type 1 to type 2.
        JsonObject reply = ServerAccess.get("/home/student/order_list", "userid", SpUtils.getString(app, "Login_ID"),
                "token", SpUtils.getString(app, "TOKEN"), "type", type);
        return reply.getAsJsonArray("result");
    }

    /** The teacher's page, then 约课, up to the booking page with the free hours loaded. */
    private YueKe_Activity yueke(String teacher) {
        // Starts the teacher page with the teacher's id in teacher_id.
        Teacher_detile_activity detail = start(Teacher_detile_activity.class,
                new Intent(app, Teacher_detile_activity.class).putExtra("teacher_id", teacher));
        click(detail, R.id.tv_yueke);
        YueKe_Activity y = next(YueKe_Activity.class);
        // An adapter on the hour wheel shows the free hours have loaded.
        waitFor("the free hours", () -> ((XuListView) y.findViewById(R.id.xlv_time)).getAdapter() != null);
        return y;
    }

    /** Turns the date wheel to day (0 = today) and the hour wheel to the index-th free hour, then adds it. */
    private void slot(YueKe_Activity y, int day, int index) {
        // Opens the time picker first, since both wheels belong to it.
        click(y, R.id.rl_shangketime);
        // Worked example: with turn 1000 and day 3 the selection is row 7001; 7001 mod 7 is 1, and
        // the middle row two below it is day 3.
        XuListView days = y.findViewById(R.id.xlv_year), hours = y.findViewById(R.id.xlv_time);
        days.setSelection(7 * turn++ + day - 2); // the wheel reports its middle row, two below the top
        settle(200);
        // Counts the free hours by calling getItem until it throws: with three hours, getItem(3)
        // throws after n has become 4, and n-- gives 3.
        int n = 0;
        try {
            while (true) hours.getAdapter().getItem(n++);
        } catch (IndexOutOfBoundsException e) {
            n--;
        }
        // The same trick on the hour wheel, whose cycle is n rows, puts the index-th hour in the
        // middle row.
        hours.setSelection(n * turn++ + index - 2);
        settle(200);
        // tv_show adds the selected hour to the booking.
        click(y, R.id.tv_show);
    }

    /** Grade 高一, 物理, the student goes to the teacher, one hour on the day, a description. */
    private void fill(YueKe_Activity y, int day) {
        // Fills the page in the order its checks expect, and returns only once the total price
        // shows.
        click(y, R.id.rl_grade);
        pick("高一");
        click(y, R.id.rl_course);
        pick("物理");
        click(y, R.id.rb_studentCome);
        slot(y, day, 0);
        type(y, R.id.edt_miaoshu, "电学复习");
        waitFor("the price", () -> !text(y, R.id.zongjine).isEmpty());
    }

    /** A13: pre-checks in order: login, ID card (entered on the way), a first address; then the booking page. */
    @Test
    public void bookingChecksLoginIdCardAndAddressFirst() {
        Intent toTeacher = new Intent(app, Teacher_detile_activity.class).putExtra("teacher_id", "3");
        // Opening a teacher page while logged out starts the login screen at once, and 约课 starts
        // it again.
        Teacher_detile_activity detail = start(Teacher_detile_activity.class, toTeacher);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.tv_yueke);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // After logging in, the loop drains the started screens so the next follow sees the new
        // one.
        String phone = login();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        detail = start(Teacher_detile_activity.class, toTeacher);
        click(detail, R.id.tv_yueke);
        // An account with no ID card is sent to the edit screen in cardnum mode, and
        // tv_title_right saves the number there.
        ChangeInfo_activity card = follow(ChangeInfo_activity.class);
        assertEquals("cardnum", card.getIntent().getStringExtra("type"));
        type(card, R.id.edt_nicheng, "110101200501011234");
        click(card, R.id.tv_title_right);
        waitForToast("保存成功");

        // With an ID card but no address, 约课 warns and opens the address list.
        click(detail, R.id.tv_yueke);
        waitForToast("请先设置地址才能发布课程需求课程");
        next(MyAddress_avtivity.class);
        // The address is added on the server directly rather than through the list, so the next 约课
        // reaches the booking page.
        ServerAccess.get("/home/student/addr_add", "userid", SpUtils.getString(app, "Login_ID"),
                "token", SpUtils.getString(app, "TOKEN"), "addr", "北京市海淀区 学院路1号", "phone", phone, "name", "李明");
        click(detail, R.id.tv_yueke);
        YueKe_Activity y = next(YueKe_Activity.class);
        // The booking page gets the teacher id as teacher_id2 and fills in the teacher's name from
        // the server.
        assertEquals("3", y.getIntent().getStringExtra("teacher_id2"));
        assertEquals("立即约课", text(y, R.id.tv_title_left));
        waitFor("the teacher", () -> text(y, R.id.tv_name).equals("张老师"));
    }

    /** A13: each form check's message, the pickers, two hours (and a repeated one), a coupon, then 加入订单. */
    @Test
    public void bookALessonWithACouponAndAddItToMyOrders() {
        student();
        YueKe_Activity y = yueke("3");
        // Each 加入订单 press stops at the first missing field: grade, subject, place, time, then
        // description.
        click(y, R.id.ll_jiarudingdan);
        waitForToast("请选择年级");
        click(y, R.id.rl_course);
        // Choosing a subject before a grade shows an alert instead of a picker.
        assertEquals("请先选择年级", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        click(y, R.id.rl_grade);
        pick("高一");
        // 高一 costs 200 per hour with this teacher, and the hours start at 1.
        waitFor("the price", () -> text(y, R.id.danjia).equals("200"));
        assertEquals("1小时", text(y, R.id.keshi));
        click(y, R.id.ll_jiarudingdan);
        waitForToast("请选择科目");
        click(y, R.id.rl_course);
        pick("物理");
        click(y, R.id.ll_jiarudingdan);
        waitForToast("请选择上课地点");
        click(y, R.id.rb_studentCome);
        // 学生上门 replaces the address with a notice.
        assertEquals("抢单成功后，获取老师地址", text(y, R.id.tv_adress));
        click(y, R.id.ll_jiarudingdan);
        waitForToast("请选择上课时间");

        // Day 3 means three days from today.
        slot(y, 3, 0);
        click(y, R.id.rl_shangketime);
        click(y, R.id.tv_show); // no hour turned to since the last one was added
        waitForToast("请选择时间段");
        slot(y, 3, 1);
        // The same hour added twice is refused, so two rows remain.
        slot(y, 3, 1);
        waitForToast("选择的时间段不能重复");
        ViewGroup rows = y.findViewById(R.id.ll_addtime);
        assertEquals(2, rows.getChildCount());
        String second = ((TextView) rows.getChildAt(1).findViewById(R.id.tv_begintime)).getText().toString();
        rows.getChildAt(0).findViewById(R.id.ll_add).performClick(); // the first hour is dropped
        // Dropping a row updates hours and total: 1 × 200.
        assertEquals("1小时", text(y, R.id.keshi));
        assertEquals("200", text(y, R.id.zongjine));
        slot(y, 3, 2);
        // The kept hour is now row 0 and the new one follows it; 2 hours × 200 = 400.
        assertEquals(second, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_begintime)).getText().toString());
        assertEquals("2小时", text(y, R.id.keshi));
        assertEquals("400", text(y, R.id.zongjine));
        click(y, R.id.rl_grade); // another grade keeps the hours added
        pick("高二");
        // 高二 costs 210 per hour, so 2 × 210 = 420; going back to 高一 restores 400.
        waitFor("the 高二 price", () -> text(y, R.id.danjia).equals("210"));
        assertEquals("2小时", text(y, R.id.keshi));
        assertEquals("420", text(y, R.id.zongjine));
        click(y, R.id.rl_grade);
        pick("高一");
        waitFor("the 高一 price", () -> text(y, R.id.danjia).equals("200"));
        assertEquals("400", text(y, R.id.zongjine));
        click(y, R.id.ll_jiarudingdan);
        waitForToast("请简述一下上课需求");
        type(y, R.id.edt_miaoshu, "电学复习");
        // The counter shows 4 characters used out of 300.
        assertEquals("4/300", text(y, R.id.tv_zishu));

        click(y, R.id.keyong);
        // The coupon screen is started for a result with the total, 400, as youquanquan; the same
        // start is also queued on the application and is drained so later next calls skip it.
        ShadowActivity.IntentForResult asked = shadowOf(y).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        assertEquals("400", asked.intent.getStringExtra("youquanquan"));
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, asked.intent).setup().get();
        View root = coupons.getWindow().getDecorView();
        waitFor("the usable coupons", () -> !all(root, TextView.class, "满200可用").isEmpty());
        // Clicks the row root of the first coupon reading 满200可用.
        up(all(root, TextView.class, "满200可用").get(0), R.id.ll_coupon_root).performClick();
        shadowOf(y).receiveResult(asked.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("满200减30", text(y, R.id.keyong));
        // The payable amount is 400 - 30 = 370.
        assertEquals("370", text(y, R.id.yingfujine));
        click(y, R.id.rb_otherAdress); // 其他地址: a saved address is picked, the booking page paused meanwhile
        ShadowActivity.IntentForResult own = shadowOf(y).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        // The booking page is paused around the address picker and resumed after the result, as
        // happens when another screen comes on top; the coupon must survive this.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(y);
        MyAddress_avtivity list = Robolectric.buildActivity(MyAddress_avtivity.class, own.intent).setup().get();
        waitFor("the saved address", () -> list.lv_adress.getAdapter() != null && list.lv_adress.getAdapter().getCount() == 1);
        // Row 0 is the only saved address, the profile's default.
        list.lv_adress.performItemClick(null, 0, 0);
        shadowOf(y).receiveResult(own.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(y);
        assertEquals("北京市海淀区学院路1号", text(y, R.id.tv_adress));
        assertEquals("满200减30", text(y, R.id.keyong));

        click(y, R.id.ll_jiarudingdan);
        MineOrderActivity mine = next(MineOrderActivity.class);
        // 加入订单 finishes the booking page and opens the order list.
        assertTrue(y.isFinishing());
        JsonObject order = orders("1").get(0).getAsJsonObject();
        assertEquals("北京市海淀区学院路1号", order.get("addr").getAsString());
        assertEquals("39.99", order.get("lat").getAsString());
        // The order carries the coupon-reduced 370.00 and the default address's latitude.
        assertEquals("370.00", order.get("money").getAsString());
        assertEquals("2", order.get("totalhour").getAsString()); // the second and the third hour
        // Characters 11 to 15 of the shown start time are compared with the first five characters
        // of the order's time field.
        assertEquals(second.substring(11, 16), order.get("time").getAsString().substring(0, 5));
        assertEquals("订单", order.get("from").getAsString());
        // The order list opens on its first tab, where the new unpaid order appears.
        assertEquals(0, ((ViewPager) mine.findViewById(R.id.vp_recommended_teacher_layout)).getCurrentItem());
        waitFor("the new order in 待付款", () -> shows(mine, "高一-物理"));
    }

    /** A13: each grade offers the subjects taught in it: 马超 teaches 物理 and 数学 in 高一, 物理 alone in 高二. */
    @Test
    public void eachGradeOffersItsOwnSubjects() {
        student();
        YueKe_Activity y = yueke("13");
        click(y, R.id.rl_grade);
        pick("高一");
        click(y, R.id.rl_course);
        // options compares the subject picker's items as a set.
        assertEquals(new HashSet<>(Arrays.asList("物理", "数学")), options());
        pick("数学");
        click(y, R.id.rl_grade);
        // Switching the grade refreshes the subject list.
        pick("高二");
        click(y, R.id.rl_course);
        assertEquals(new HashSet<>(Arrays.asList("物理")), options());
    }

    /** A14: 在线支付 opens the payment; the wallet is short, then (credited by the test) pays and lands on 待上课. */
    @Test
    public void payOnlineFromTheWallet() {
        String phone = student();
        YueKe_Activity y = yueke("3");
        // Day 4 and the first free hour: one hour of 高一 at 200.
        fill(y, 4);
        click(y, R.id.ll_zhifu);
        PaymentrOrderActivity pay = next(PaymentrOrderActivity.class);
        waitFor("the amount", () -> text(pay, R.id.tv_pay_price).equals("200.00"));
        click(pay, R.id.check_yu_e);
        // The new account's wallet cannot cover 200.00, so payment fails and the screen stays
        // open.
        click(pay, R.id.btn_pay);
        waitForToast("余额不足，请充值或选择其他支付方式");
        assertFalse(pay.isFinishing());

        // Credits 500 on the server, after which paying again succeeds.
        ServerAccess.credit(phone, "500");
        click(pay, R.id.btn_pay);
        waitForToast("支付成功");
        MineOrderActivity mine = next(MineOrderActivity.class);
        // After payment the order list opens on tab 1, and the order has moved from type 1 to type
        // 2.
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.vp_recommended_teacher_layout)).getCurrentItem());
        waitFor("the paid lesson in 待上课", () -> shows(mine, "高一-物理"));
        assertEquals(0, orders("1").size());
        assertEquals(1, orders("2").size());
    }

    /** A14: Alipay and WeChat only get their parameters; nothing here reports paid, and a WeChat answer reaches the payment screen. */
    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        student();
        YueKe_Activity y = yueke("3");
        fill(y, 5);
        click(y, R.id.ll_zhifu);
        PaymentrOrderActivity pay = next(PaymentrOrderActivity.class);
        waitFor("the amount", () -> text(pay, R.id.tv_pay_price).equals("200.00"));
        // Alipay gets its parameters, but the answer here is 支付失败.
        click(pay, R.id.cheke_zhifubao);
        click(pay, R.id.btn_pay);
        waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        click(pay, R.id.cheke_wexing);
        click(pay, R.id.btn_pay);
        // After a short settle WeChat leaves the screen open, and the order is still unpaid.
        settle(200);
        assertFalse(pay.isFinishing());
        assertEquals(1, orders("1").size());
        // A second payment screen for the same intent is opened, loaded and destroyed, to show
        // that a closed screen ignores the WeChat answer.
        ActivityController<PaymentrOrderActivity> before = Robolectric.buildActivity(PaymentrOrderActivity.class, pay.getIntent()).setup();
        waitFor("its amount", () -> text(before.get(), R.id.tv_pay_price).equals("200.00"));
        before.destroy(); // a payment screen opened and closed before

        // what WeChat would answer after a payment: the test alone plays it
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // errCode 0 is the WeChat SDK's success code.
        PayResp paid = new PayResp();
        paid.errCode = 0;
        entry.onResp(paid);
        // The answer finishes the open payment screen and starts the order list on tab 1.
        assertTrue(pay.isFinishing());
        assertFalse(before.get().isFinishing()); // only open payment screens hear it
        MineOrderActivity mine = follow(MineOrderActivity.class);
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.vp_recommended_teacher_layout)).getCurrentItem());
    }

    /** A13: 首次约课 asks first and books with shou=1; once paid it hides itself and blocks new bookings. */
    @Test
    public void firstBookingBlocksNewBookingsUntilItIsDone() {
        String phone = student();
        YueKe_Activity y = yueke("3");
        // The page offers 首次约课 to this new account.
        waitFor("首次约课 offered", () -> y.findViewById(R.id.ll_yueke).getVisibility() == View.VISIBLE);
        click(y, R.id.ll_yueke);
        // The 首次约课 button runs the same form checks, starting with the grade.
        waitForToast("请选择年级");
        fill(y, 6);
        click(y, R.id.ll_yueke);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("首次约课", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        // Confirming the dialog books an order marked 首次约课 and opens the order list.
        dialog.findViewById(R.id.tv_dialog_submit).performClick();
        next(MineOrderActivity.class);
        JsonObject order = orders("1").get(0).getAsJsonObject();
        assertEquals("首次约课", order.get("from").getAsString());
        ServerAccess.credit(phone, "300");
        // After crediting 300, the order is paid on the server directly.
        ServerAccess.get("/home/pay/payinfo", "userid", SpUtils.getString(app, "Login_ID"),
                "token", SpUtils.getString(app, "TOKEN"), "paytype", "4", "id", order.get("id").getAsString());

        YueKe_Activity again = yueke("3");
        // Once paid, 首次约课 is INVISIBLE rather than GONE, and 加入订单 is refused with its message.
        waitFor("首次约课 hidden", () -> again.findViewById(R.id.ll_yueke).getVisibility() == View.INVISIBLE);
        fill(again, 6);
        click(again, R.id.ll_jiarudingdan);
        waitForToast("您有首次约课的课程没有完成，请完成后再约课");
        int toasts = ShadowToast.shownToastCount();
        // 在线支付 is refused too; this is checked by a rising toast count rather than by the toast's
        // text.
        click(again, R.id.ll_zhifu);
        waitFor("在线支付 refused too", () -> ShadowToast.shownToastCount() > toasts);
        assertFalse(again.isFinishing());
        // No new unpaid order was made.
        assertEquals(0, orders("1").size());
    }

    /** A17: my demand was taken by two teachers; I pick one from the demand's detail and the order is made (两种上课方式). */
    @Test
    public void pickATeacherWhoTookMyDemand() {
        student();
        Calendar c = Calendar.getInstance();
        do c.add(Calendar.DAY_OF_MONTH, 1); // 徐明 is off on Tuesdays and Wednesdays, 朱琳 on Saturdays
        while (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY
                || c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY);
        // Both demands fall on the next day that is not a Tuesday, Wednesday or Saturday, from
        // 19:00:00 local time; start is in seconds.
        c.set(Calendar.HOUR_OF_DAY, 19);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long start = c.getTimeInMillis() / 1000;
        for (String method : new String[]{"1", "2"}) { // 教师上门 at 19:00, 学生上门 at 20:00
            // Worked example for method 2: s is start + 3600, so the demand asks for 20:00 to
            // 21:00 with endtime 19:00; method 1 asks for 19:00 to 20:00 with endtime 18:00.
            long s = start + (method.equals("1") ? 0 : 3600);
            // The server answers code 1000 for each accepted demand.
            assertEquals("1000", ServerAccess.get("/home/student/search_add", "userid", SpUtils.getString(app, "Login_ID"),
                    "token", SpUtils.getString(app, "TOKEN"), "grade", "7", "subject", "3", "sex", "全部", "teachertype", "大学生",
                    "method", method, "addrinfo", "北京市海淀区 学院路1号", "price", "60", "people", "1", "cityid", "1",
                    "long", "116.35", "lat", "39.99", "times", s + "," + (s + 3600), "endtime", String.valueOf(s - 3600),
                    "remark", "英语口语", "pindan", "").get("code").getAsString());
        }

        MineReleaseActivity mine = start(MineReleaseActivity.class);
        ListView demands = mine.findViewById(R.id.rv_main);
        // The 初一-英语 label showing means the demands have loaded.
        waitFor("my demands", () -> shows(mine, "初一-英语"));
        for (int row = 2; row >= 1; row--) { // the older demand (教师上门) first, below the newer
            demands.performItemClick(null, row, row);
            OrderDetile_activity detail = next(OrderDetile_activity.class);
            View list = detail.findViewById(R.id.ll_addview);
            waitFor("the teachers who took it", () -> shows(list, "徐明老师") && shows(list, "朱琳老师"));
            // From 朱琳's name, up finds that teacher's container and its tv_select.
            up(all(list, TextView.class, "朱琳老师").get(0), R.id.ll_addview).findViewById(R.id.tv_select).performClick();
            Teacher_detile_activity teacher = next(Teacher_detile_activity.class);
            // The teacher page opens with tuijian, and 约课 there books at once and moves to
            // payment.
            assertEquals("tuijian", teacher.getIntent().getStringExtra("tuijian"));
            waitFor("the teacher", () -> text(teacher, R.id.tv_name).equals("朱老师"));
            click(teacher, R.id.tv_yueke);
            waitForToast("约课成功,跳到支付");
            next(MineOrderActivity.class);
        }
        // Both orders are unpaid, listed newest first, so the 学生上门 order booked second comes
        // first.
        JsonArray made = orders("1");
        assertEquals(2, made.size());
        JsonObject studentGoes = made.get(0).getAsJsonObject(), teacherComes = made.get(1).getAsJsonObject();
        assertEquals("发布", teacherComes.get("from").getAsString());
        assertEquals("北京市海淀区 学院路1号", teacherComes.get("addr").getAsString());
        // The teacher-comes order keeps the demand's address and price.
        assertEquals("60", teacherComes.get("price").getAsString());
        assertEquals("北京市西城区复兴门外大街 9 号", studentGoes.get("addr").getAsString()); // the teacher's place
        // The student-goes order uses the teacher's latitude, written with four decimals.
        assertEquals("39.8950", studentGoes.get("lat").getAsString());
        JsonObject demand = ServerAccess.get("/home/student/search_list", "userid", SpUtils.getString(app, "Login_ID"),
                "token", SpUtils.getString(app, "TOKEN")).getAsJsonArray("result").get(0).getAsJsonObject();
        // The demand's status is 1 once a teacher has been picked.
        assertEquals("1", demand.get("status").getAsString());
    }
}
