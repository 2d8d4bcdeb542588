/*
 * Tests the address book reached from the mine tab: adding, setting a default, editing and
 * deleting addresses, the add form's field checks, and picking an address for the demand form.
 * openAddresses returns an ActivityController rather than the activity, so add and the tests can
 * pause and resume the list, which reloads it. add drives the add form and waits for it to close.
 * Clicks here idle the main looper afterwards, and Login_ADRESS in SpUtils shows which address is
 * the default.
 */
package com.student.jiaoyuxue.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ListView;

import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.main.ui.activity.AddMyAdress_Activity;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.main.ui.activity.MyAddress_avtivity;
import com.student.jiaoyuxue.main.ui.activity.PersonalInformation_activity;
import com.student.jiaoyuxue.main.ui.activity.Release_Requirements_activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.student.jiaoyuxue.main.DemandTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTestBase {

    @Override
    protected void click(Activity activity, int id) {
        super.click(activity, id);
        // Idling right after each click runs whatever the click posted to the main looper before
        // the next step checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** My addresses, opened from 我的 → 个人信息 → 地址. */
    private ActivityController<MyAddress_avtivity> openAddresses() {
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.fl_main_navigation)).setSelectedItemId(R.id.navigation_mine);
        // Idling after the tab switch lets the mine page settle before its title is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.ll_mine_title);
        PersonalInformation_activity info = follow(PersonalInformation_activity.class);
        click(info, R.id.ll_address);
        // The list is built by hand from the started intent, instead of through follow, so the
        // caller keeps its controller for pause and resume.
        return Robolectric.buildActivity(MyAddress_avtivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /**
     * Adds one address through the form, choosing the region as province, city, then district with
     * pick; pausing and resuming the list afterwards makes it show the new row.
     */
    private void add(ActivityController<MyAddress_avtivity> list, String name, String phone, String province, String city, String district, String detail) {
        click(list.get(), R.id.iv_addadress);
        AddMyAdress_Activity add = follow(AddMyAdress_Activity.class);
        type(add, R.id.edt_name, name);
        type(add, R.id.edt_phone, phone);
        type(add, R.id.edt_adress, detail);
        click(add, R.id.ll_adress);
        pick(province);
        pick(city);
        pick(district);
        click(add, R.id.tv_save);
        waitFor("the address saved", add::isFinishing);
        list.pause().resume();
    }

    /** The row's view with this id, in the list's row at this position. */
    private static View row(MyAddress_avtivity list, int position, int id) {
        // getChildAt counts only the rows laid out on screen, so position matches the adapter
        // position only while the list is scrolled to the top and the rows fit.
        return list.lv_adress.getChildAt(position).findViewById(id);
    }

    /** A23: two addresses added, the first default; the second made default; the first edited; the second deleted. */
    @Test
    public void myAddressesAddSetDefaultEditAndDelete() {
        login();
        ActivityController<MyAddress_avtivity> c = openAddresses();
        MyAddress_avtivity list = c.get();
        add(c, "李明", "13812345678", "北京市", "北京市", "海淀区", "学院路1号");
        // A row shows province, city and district run together, a space, then the detail: 北京市海淀区
        // 学院路1号.
        waitFor("the first address", () -> shows(list, "北京市海淀区 学院路1号"));
        // The first address becomes the default and is stored as Login_ADRESS.
        assertEquals("北京市海淀区 学院路1号", SpUtils.getString(app, "Login_ADRESS"));
        add(c, "王芳", "13987654321", "广东省", "广州市", "天河区", "体育西路2号");
        waitFor("both addresses", () -> list.lv_adress.getChildCount() == 2);
        // Phones are shown with the middle four digits masked: 13812345678 appears as
        // 1381****5678.
        assertTrue(shows(list, "1381****5678"));
        assertTrue(shows(list, "1398****4321"));
        assertTrue(shows(list, "广东省广州市天河区 体育西路2号"));
        // Adding a second address keeps the first as the default.
        assertEquals("北京市海淀区 学院路1号", SpUtils.getString(app, "Login_ADRESS"));

        // Tapping iv_moren on the second row makes it the default and stores its coordinates as
        // well.
        row(list, 1, R.id.iv_moren).performClick();
        waitFor("the second as default", () -> SpUtils.getString(app, "Login_ADRESS").equals("广东省广州市天河区 体育西路2号"));
        assertFalse(SpUtils.getString(app, "Login_JINGDU").isEmpty());
        assertFalse(SpUtils.getString(app, "Login_WEIDU").isEmpty());

        row(list, 0, R.id.iv_xiugai).performClick();
        // The edit form opens filled in, with the region joined in tv_city.
        AddMyAdress_Activity edit = follow(AddMyAdress_Activity.class);
        assertEquals("李明", text(edit, R.id.edt_name));
        assertEquals("13812345678", text(edit, R.id.edt_phone));
        assertEquals("北京市海淀区", text(edit, R.id.tv_city));
        assertEquals("学院路1号", text(edit, R.id.edt_adress));
        type(edit, R.id.edt_adress, "学院路9号");
        click(edit, R.id.tv_save);
        waitFor("the edit saved", edit::isFinishing);
        // Pausing and resuming the list shows the edited row.
        c.pause().resume();
        waitFor("the edited address", () -> shows(list, "北京市海淀区 学院路9号"));

        row(list, 1, R.id.iv_delete).performClick();
        // Deletion asks first, and only the positive button deletes.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除本条地址吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("one address left", () -> list.lv_adress.getChildCount() == 1 && !shows(list, "广东省广州市天河区 体育西路2号"));
        c.pause().resume(); // the reload keeps the one left as the stored address
        waitFor("the reloaded list", () -> SpUtils.getString(app, "Login_ADRESS").equals("北京市海淀区 学院路9号"));
    }

    /** A23's form checks, in order, each with its message. */
    @Test
    public void addressFormChecksEachField() {
        login();
        ActivityController<MyAddress_avtivity> c = openAddresses();
        click(c.get(), R.id.iv_addadress);
        AddMyAdress_Activity add = follow(AddMyAdress_Activity.class);
        // Each save runs the checks in the order name, phone, detail, region, and stops at the
        // first one that fails.
        click(add, R.id.tv_save);
        waitForToast("必须填写姓名");
        type(add, R.id.edt_name, "李明");
        click(add, R.id.tv_save);
        waitForToast("必须填写正确手机号");
        // A number starting with 2 still fails; toasts are reset so the next wait sees a new toast
        // with the same text.
        type(add, R.id.edt_phone, "2381234567");
        ShadowToast.reset();
        click(add, R.id.tv_save);
        waitForToast("必须填写正确手机号");
        type(add, R.id.edt_phone, "13812345678");
        click(add, R.id.tv_save);
        waitForToast("必须填写详细地址");
        type(add, R.id.edt_adress, "学院路1号");
        click(add, R.id.tv_save);
        // With everything else filled in, the missing region still blocks saving, so the form
        // stays open.
        waitForToast("必须填写省市地区地址");
        assertFalse(add.isFinishing());
    }

    /** A23 as a picker: 其他地址 on the demand form lists my addresses, and the tapped one comes back to the form. */
    @Test
    public void pickAnAddressForADemand() {
        login();
        ActivityController<MyAddress_avtivity> c = openAddresses();
        add(c, "李明", "13812345678", "北京市", "北京市", "朝阳区", "光华路1号");
        add(c, "李明", "13812345678", "上海市", "上海市", "徐汇区", "漕溪北路3号");
        waitFor("both addresses", () -> c.get().lv_adress.getChildCount() == 2);

        Release_Requirements_activity form = start(Release_Requirements_activity.class);
        // 其他地址 on the demand form starts the list with the extra requestAdress.
        click(form, R.id.rb_otherAdress);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("requestAdress", request.getStringExtra("requestAdress"));
        // The picker is built from that same intent, so it carries the extra.
        MyAddress_avtivity picker = Robolectric.buildActivity(MyAddress_avtivity.class, request).setup().get();
        waitFor("the addresses to pick", () -> picker.lv_adress.getChildCount() == 2);
        ListView rows = picker.lv_adress;
        // Tapping the second row finishes the picker with result code 120; the result is handed to
        // the form by hand with receiveResult.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals(120, shadowOf(picker).getResultCode());
        shadowOf(form).receiveResult(request, 120, shadowOf(picker).getResultIntent());
        assertEquals("上海市徐汇区 漕溪北路3号", text(form, R.id.tv_adress));

        // the list opened on its own hands nothing back
        c.get().lv_adress.performItemClick(c.get().lv_adress.getChildAt(0), 0, 0);
        // Without the extra, tapping a row leaves the list open.
        assertFalse(c.get().isFinishing());
    }
}
