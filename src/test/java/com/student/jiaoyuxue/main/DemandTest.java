/*
 * Robolectric tests of the student's demand flow: each test logs in, reaches the demand form
 * through its pre-checks, fills the pickers and dialogs, commits, and checks what the my-demands
 * list and the demand detail then show. The helpers build on one another. pick confirms a choice
 * in the dialog shown last. openForm clears the ID-card and first-address checks. fill uses pick,
 * subject and price to complete every field. commit submits and builds the list screen from the
 * intent the form queued. The tests share the app's started-activity queue, the values SpUtils
 * keeps (Login_ADRESS, Login_ID, TOKEN) and the server's data, so the order of steps within a test
 * matters.
 */
package com.student.jiaoyuxue.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.main.Tools.Tools;
import com.student.jiaoyuxue.main.ui.activity.AddMyAdress_Activity;
import com.student.jiaoyuxue.main.ui.activity.ChangeInfo_activity;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.main.ui.activity.MyAddress_avtivity;
import com.student.jiaoyuxue.main.ui.activity.Release_Requirements_activity;
import com.student.jiaoyuxue.server.ServerAccess;
import com.student.jiaoyuxue.settings.ui.MineReleaseActivity;
import com.student.jiaoyuxue.settings.ui.OrderDetile_activity;
import com.student.jiaoyuxue.view.XuListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DemandTest extends AppTestBase {

    /** Picks the item in the options picker shown last and confirms it. */
    static void pick(String item) {
        // Always reads the dialog shown last, so it must run right after the tap that opened the
        // picker; each confirm may open the next picker, which then becomes the latest.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Entries are compared through toString of each adapter item, so items need not be
        // strings.
        ListView list = all(root, ListView.class, null).get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // There is no break, so every entry with a matching label is clicked; a label that
            // matches nothing clicks no entry, and the confirm below still fires.
            if (item.equals(list.getAdapter().getItem(i).toString())) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        // get(0) throws if the dialog holds no TextView with exactly the text 确定.
        all(root, TextView.class, "确定").get(0).performClick();
    }

    /** 发布需求 on the find-teacher tab, through its pre-checks (ID card, then a first address) to the demand form. */
    private Release_Requirements_activity openForm(MainActivity main) {
        // The first tap meets the ID-card check and opens the edit screen, where an ID number is
        // typed and saved through the title's right button.
        click(main, R.id.tv_publish_demand);
        ChangeInfo_activity card = follow(ChangeInfo_activity.class);
        type(card, R.id.edt_nicheng, "110101200501011234");
        click(card, R.id.tv_title_right);
        waitForToast("保存成功");
        // The second tap passes the ID check but fails the address check, and the form starts the
        // address list, which is built below from that queued intent.
        click(main, R.id.tv_publish_demand);
        waitForToast("请先设置地址才能发布课程需求课程");
        ActivityController<MyAddress_avtivity> list = Robolectric.buildActivity(MyAddress_avtivity.class, shadowOf(app).getNextStartedActivity()).setup();
        click(list.get(), R.id.iv_addadress);
        AddMyAdress_Activity add = follow(AddMyAdress_Activity.class);
        click(add, R.id.ll_adress);
        // Province, city, district: each confirm opens the next picker, so the three picks must
        // come in this order.
        pick("北京市");
        pick("北京市");
        pick("海淀区");
        type(add, R.id.edt_name, "李明");
        type(add, R.id.edt_phone, "13812345678");
        type(add, R.id.edt_adress, "学院路1号");
        click(add, R.id.tv_save);
        waitFor("the address saved", add::isFinishing);
        // Pausing and resuming the list makes it reload, and that reload stores the first address
        // as the default under Login_ADRESS, which the next wait checks.
        list.pause().resume();
        waitFor("the default address stored", () -> !SpUtils.getString(app, "Login_ADRESS").isEmpty());
        list.pause().stop().destroy();
        click(main, R.id.tv_publish_demand);
        // The third tap passes both checks, but the form may start only after a server answer, so
        // the queue is polled rather than read at once.
        waitFor("the demand form", () -> shadowOf(app).peekNextStartedActivity() != null);
        return follow(Release_Requirements_activity.class);
    }

    private void price(Release_Requirements_activity form, String price) {
        // The text is typed raw and the positive button pressed; the form validates it, so a
        // rejected price shows a toast and leaves tv_keshifei unchanged.
        click(form, R.id.rl_keshifei);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        all(dialog.getWindow().getDecorView(), EditText.class, null).get(0).setText(price);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void subject(Release_Requirements_activity form, String subject) {
        // The subject list may not be ready on the first tap, so the tap is repeated until a
        // different dialog object becomes the latest one.
        waitFor("the subjects", () -> {
            Dialog before = ShadowDialog.getLatestDialog();
            click(form, R.id.rl_course);
            return ShadowDialog.getLatestDialog() != before;
        });
        pick(subject);
    }

    /** Fills the whole form: any teacher sex, the default lesson time, the deadline at 20:00 in five days. */
    private void fill(Release_Requirements_activity form, String grade, String subject, String type, int method, String price) {
        // Grade comes first because the subject picker and the price dialog refuse without it, and
        // teacher type comes before the price because the price floor depends on grade and type.
        click(form, R.id.rl_grade);
        pick(grade);
        subject(form, subject);
        click(form, R.id.rl_teacher_sex);
        pick("全部");
        click(form, R.id.rl_teacher_type);
        pick(type);
        // method is the id of the radio button to tap: R.id.rb_teacherCome or R.id.rb_studentCome.
        click(form, method);
        price(form, price);
        waitFor("the price", () -> text(form, R.id.tv_keshifei).equals("¥ " + price));
        click(form, R.id.rl_shangketime);
        // Opening the time wheels and confirming at once keeps their default slot.
        click(form, R.id.tv_show);
        type(form, R.id.edt_miaoshu, "期中考试前补习");
        click(form, R.id.rl_endtime);
        // Index 5 of the day labels from Tools.getpreTime(7); index 2 is the day after tomorrow,
        // so the labels start at today.
        pick(Tools.getpreTime(7).get(5));
        pick("20:00");
    }

    private ActivityController<MineReleaseActivity> commit(Release_Requirements_activity form, String shown) {
        click(form, R.id.btn_commit);
        // Committing starts the my-demands screen, possibly after a server reply, so the queue is
        // polled.
        waitFor("my demands", () -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<MineReleaseActivity> mine = Robolectric.buildActivity(MineReleaseActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The controller is returned, not just the activity, so callers can pause and resume it to
        // force a reload.
        waitFor("the demand listed", () -> shows(mine.get(), shown));
        return mine;
    }

    /** A15: from the find-teacher tab through the pre-checks; the pickers, a wrong and a too low price, the time wheels, the deadline; then my demands. */
    @Test
    public void publishADemandFromTheFindTeacherTab() {
        login();
        Release_Requirements_activity form = openForm(start(MainActivity.class));
        // Read once so that the picks and the assertions use the same day labels.
        List<String> days = Tools.getpreTime(7);

        click(form, R.id.rl_grade);
        pick("初一");
        subject(form, "数学");
        click(form, R.id.rl_teacher_sex);
        pick("女");
        click(form, R.id.rl_teacher_type);
        pick("自由教师");
        click(form, R.id.rb_teacherCome);
        // Teacher-comes fills the location from the default address stored by openForm.
        assertEquals("北京市海淀区 学院路1号", text(form, R.id.tv_adress));

        price(form, "");
        waitForToast("请输入正确的价格");
        // Reset so that the wait below sees a fresh copy of the same toast, not the one already
        // shown.
        ShadowToast.reset();
        price(form, "6O");
        waitForToast("请输入正确的价格");
        price(form, "60"); // 自由教师 初一: the platform price is 120, and 60 is not above half of it
        waitForToast("低于平台预设价格的50%不能发布");
        // A rejected price leaves the field blank.
        assertEquals("", text(form, R.id.tv_keshifei));
        // 61 is above 60, half of 120, so it is accepted.
        price(form, "61");
        waitFor("the price", () -> text(form, R.id.tv_keshifei).equals("¥ 61"));

        click(form, R.id.rl_shangketime);
        // Lets the wheel lists lay out before getFirstVisiblePosition is read.
        settle(100);
        XuListView day = form.findViewById(R.id.xlv_year), slot = form.findViewById(R.id.xlv_time);
        day.setSelection(day.getFirstVisiblePosition() + 2); // two days on
        slot.setSelection(slot.getFirstVisiblePosition() - 8); // eight hours earlier
        settle(100);
        click(form, R.id.tv_show);
        // From the defaults: day index 2 plus two gives index 4, and 17:00 minus eight hours gives
        // 09:00.
        assertEquals(days.get(4) + " 09:00 - 10:00", text(form, R.id.tv_begintime));
        // Confirming hides the wheel panel.
        assertFalse(form.findViewById(R.id.ll_select).isShown());

        type(form, R.id.edt_miaoshu, "期中考试前补习");
        click(form, R.id.rl_endtime);
        pick(days.get(3));
        pick("20:00");
        // The deadline is shown with seconds.
        assertEquals(days.get(3) + " 20:00:00", text(form, R.id.tv_endtime));

        // Rows are titled grade-subject.
        MineReleaseActivity mine = commit(form, "初一-数学").get();
        assertTrue(shows(mine, "¥ 61/小时"));
        assertTrue(shows(mine, "北京市海淀区 学院路1号"));
        assertTrue(shows(mine, "截止 " + days.get(3) + " 20:00"));
        assertTrue(shows(mine, "正在匹配"));

        // back from my demands closes the form too
        click(mine, R.id.tv_base_title);
        // The title tap sets result code 456 on the list.
        assertEquals(456, shadowOf(mine).getResultCode());
        // Passes the list's result to the form by hand, so the form's result handler sees 456 and
        // finishes.
        shadowOf(form).receiveResult(new Intent(form, MineReleaseActivity.class), 456, shadowOf(mine).getResultIntent());
        assertTrue(form.isFinishing());
    }

    /** A15's checks: an unfinished first booking; pickers before the grade, the price before grade or teacher type, then each missing field in order; teacher-comes without a stored address. */
    @Test
    public void demandFormChecksEachFieldInOrder() {
        // The phone number returned by login is needed below to credit the account.
        String phone = login();
        Release_Requirements_activity form = openForm(start(MainActivity.class));

        // a paid first booking not yet taken blocks publishing until it is cancelled
        String id = SpUtils.getString(app, "Login_ID"), token = SpUtils.getString(app, "TOKEN");
        Calendar later = Calendar.getInstance(); // an hour no other test books
        later.add(Calendar.DAY_OF_MONTH, 5);
        later.set(Calendar.HOUR_OF_DAY, 20);
        later.set(Calendar.MINUTE, 0);
        // Seconds since the epoch; the times value is start and start + 3600, a one-hour slot.
        long start = later.getTimeInMillis() / 1000;
        // Creates a first booking through the server API and keeps its id so it can be paid and
        // cancelled.
        String order = ServerAccess.get("/home/student/order_add", "studentid", id, "token", token, "teacherid", "3", "grade", "10",
                "subjectid", "4", "times", start + "," + (start + 3600), "shou", "1", "method", "2").getAsJsonObject("result").get("id").getAsString();
        ServerAccess.credit(phone, "500");
        // Paying from the credited balance makes the order a paid first booking that no one has
        // taken yet, which blocks the commit below.
        ServerAccess.get("/home/pay/payinfo", "userid", id, "token", token, "paytype", "4", "id", order);
        click(form, R.id.btn_commit);
        waitForToast("您有首次约课的课程没有完成，请完成后再约课");
        // Cancelling the booking lets the later commits get past that check.
        ServerAccess.get("/home/student/return_classes", "userid", id, "token", token, "id", order);

        click(form, R.id.rl_course);
        waitForToast("请先选择年级");
        ShadowToast.reset();
        click(form, R.id.rl_keshifei);
        // The toast appears at once, so it is read directly without waiting.
        assertEquals("请先选择年级", ShadowToast.getTextOfLatestToast());
        click(form, R.id.btn_commit);
        waitForToast("请选择年级");
        click(form, R.id.rl_grade);
        pick("高一");
        click(form, R.id.rl_keshifei);
        // A grade alone is not enough for the price dialog; a teacher type is needed too.
        assertEquals("请先选择教师类别", ShadowToast.getTextOfLatestToast());

        // Each commit names only the first missing field, in the order grade, subject, sex, type,
        // place, price, time, description, deadline.
        click(form, R.id.btn_commit);
        waitForToast("请选择科目");
        subject(form, "英语");
        click(form, R.id.btn_commit);
        waitForToast("请选择老师性别");
        click(form, R.id.rl_teacher_sex);
        pick("男");
        click(form, R.id.btn_commit);
        waitForToast("请选择老师类型");
        click(form, R.id.rl_teacher_type);
        pick("大学生");
        click(form, R.id.btn_commit);
        waitForToast("请选择上课地点");

        // the stored default address went missing: teacher-comes sends the student to add one
        SpUtils.setString(app, "Login_ADRESS", "");
        // With no stored address, teacher-comes starts the add-address screen instead of filling
        // in the location.
        click(form, R.id.rb_teacherCome);
        assertEquals(AddMyAdress_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(form, R.id.rb_studentCome);
        // Student-comes needs no address and shows placeholder text instead.
        assertEquals("抢单成功后，获取老师地址", text(form, R.id.tv_adress));
        click(form, R.id.btn_commit);
        waitForToast("请填写课时费");
        // 46 is above 45, half of 90.
        price(form, "46"); // 大学生 高一: 90
        waitFor("the price", () -> text(form, R.id.tv_keshifei).equals("¥ 46"));
        click(form, R.id.btn_commit);
        waitForToast("请选择上课时间");
        click(form, R.id.rl_shangketime);
        click(form, R.id.tv_show); // the wheels untouched: the day after tomorrow, 17:00 - 18:00
        assertEquals(Tools.getpreTime(7).get(2) + " 17:00 - 18:00", text(form, R.id.tv_begintime));
        click(form, R.id.btn_commit);
        waitForToast("请简述一下上课需求");
        type(form, R.id.edt_miaoshu, "口语");
        click(form, R.id.btn_commit);
        waitForToast("请选择需求截止时间");
        click(form, R.id.rl_endtime);
        // A deadline one day from today.
        pick(Tools.getpreTime(7).get(1));
        pick("08:00");
        MineReleaseActivity mine = commit(form, "高一-英语").get();
        assertTrue(shows(mine, "抢单成功后，获取老师地址"));
    }

    private List<TextView> texts(View root, String text) {
        // Every TextView whose text matches exactly; the tests count them.
        return all(root, TextView.class, text);
    }

    /** A16: two demands listed; the detail with the teachers who took it; cancel from the detail and from the list; delete by long press. */
    @Test
    public void myDemandsCancelDeleteAndDetail() {
        login();
        MainActivity main = start(MainActivity.class);
        Release_Requirements_activity form = openForm(main);
        fill(form, "三年级", "语文", "大学生", R.id.rb_teacherCome, "30");
        MineReleaseActivity first = commit(form, "三年级-语文").get();
        // Publishing from my demands opens the form directly, since the pre-checks already passed.
        click(first, R.id.tv_title_right); // 发布需求 from my demands
        waitFor("the demand form", () -> shadowOf(app).peekNextStartedActivity() != null);
        form = follow(Release_Requirements_activity.class);
        // The title keeps its trailing space.
        assertEquals("发布需求 ", text(form, R.id.tv_title_left));
        fill(form, "高三", "物理", "全职教师", R.id.rb_studentCome, "101");
        commit(form, "高三-物理");

        ((BottomNavigationView) main.findViewById(R.id.fl_main_navigation)).setSelectedItemId(R.id.navigation_mine);
        settle(100);
        click(main, R.id.rl_mine_release);
        // A fresh list reached through the mine tab, built from the intent it queued.
        ActivityController<MineReleaseActivity> c = Robolectric.buildActivity(MineReleaseActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        MineReleaseActivity mine = c.get();
        waitFor("both demands", () -> shows(mine, "高三-物理") && shows(mine, "三年级-语文"));
        assertEquals(2, texts(mine.rv_main, "正在匹配").size());
        assertTrue(shows(mine, "¥ 101/小时"));

        // the newest first: its detail, with the teacher who took it
        mine.rv_main.performItemClick(null, 1, 1);
        OrderDetile_activity detail = follow(OrderDetile_activity.class);
        waitFor("the detail", () -> text(detail, R.id.tv_course).equals("物理"));
        assertEquals("正在匹配", text(detail, R.id.tv_title_left));
        assertEquals("高三", text(detail, R.id.tv_grade));
        assertEquals("全职教师", text(detail, R.id.tv_type));
        assertTrue(((RadioButton) detail.findViewById(R.id.rb_studentCome)).isChecked());
        assertEquals("17:00-18:00", text(detail, R.id.tv_shijianduan));
        // The teacher who took the demand comes from the server's data.
        waitFor("its teacher", () -> shows(detail, "张伟老师"));
        assertTrue(shows(detail, "ID:80003"));

        // cancel it from the detail
        click(detail, R.id.btn_commit);
        waitFor("the detail closed", detail::isFinishing);
        // After the detail closes, the list reloads only when paused and resumed.
        c.pause().resume();
        waitFor("the cancelled demand", () -> shows(mine, "已取消"));

        // cancel the other from the list
        for (TextView t : all(mine.rv_main, TextView.class, null)) if (t.getId() == R.id.tv_release_btn_2 && t.isShown()) t.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_backhome).performClick();
        waitForToast("取消成功");
        waitFor("both cancelled", () -> texts(mine.rv_main, "已取消").size() == 2);

        // delete the newest by a long press
        mine.rv_main.getOnItemLongClickListener().onItemLongClick(mine.rv_main, mine.rv_main.getChildAt(1), 1, 1);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        waitForToast("删除成功");
        waitFor("one demand left", () -> !shows(mine, "高三-物理") && shows(mine, "三年级-语文"));

        // a cancelled one: its detail has no cancel button
        mine.rv_main.performItemClick(null, 1, 1);
        OrderDetile_activity cancelled = follow(OrderDetile_activity.class);
        waitFor("the detail", () -> text(cancelled, R.id.tv_course).equals("语文"));
        assertEquals("已取消", text(cancelled, R.id.tv_title_left));
        assertFalse(cancelled.btn_commit.isShown());
        waitFor("its teacher", () -> shows(cancelled, "孙悦老师"));
    }
}
