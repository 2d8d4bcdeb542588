/*
 * Robolectric tests of the profile screen reached from the mine tab. Text fields are edited
 * through ChangeInfo_activity, with its empty and invalid-input messages; sex and grade are picked
 * from popup lists; the bound phone is changed with an SMS code; and the avatar is set from a
 * camera or album picture. openProfile, change, pick, headDialog and waitForHead chain the base
 * class's helpers into these steps. Saved values are checked both in SpUtils and on screen after a
 * pause and resume.
 */
package com.student.jiaoyuxue.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.main.ui.activity.ChangeInfo_activity;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.main.ui.activity.PersonalInformation_activity;
import com.student.jiaoyuxue.selectimage.activity.CameraActivity;
import com.student.jiaoyuxue.server.ServerAccess;
import com.student.jiaoyuxue.settings.ui.Account_Bind_Avtivity;
import com.student.jiaoyuxue.settings.ui.ChangePhoneActivity;
import com.student.jiaoyuxue.settings.ui.MineSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    /**
     * Selects the mine tab in code rather than by a click, waits for its title row, taps it, then
     * builds the profile from the intent the app started. Returning the controller lets callers
     * pause and resume the screen; it returns once the nickname reads "--", the value expected
     * before any edit.
     */
    private ActivityController<PersonalInformation_activity> openProfile() {
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.fl_main_navigation)).setSelectedItemId(R.id.navigation_mine);
        waitFor("the mine tab", () -> main.findViewById(R.id.ll_mine_title) != null);
        click(main, R.id.ll_mine_title);
        ActivityController<PersonalInformation_activity> c = Robolectric.buildActivity(PersonalInformation_activity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        waitFor("the profile", () -> text(c.get(), R.id.tv_nicheng).equals("--"));
        return c;
    }

    /** Opens ChangeInfo from the row, saves empty (its message), then the value. */
    private void change(PersonalInformation_activity info, int row, String empty, String value, String done) {
        click(info, row);
        ChangeInfo_activity edit = follow(ChangeInfo_activity.class);
        click(edit, R.id.tv_title_right);
        waitForToast(empty);
        // The spaces around the value are absent from what is later shown and stored, so the
        // editor must trim input before saving.
        type(edit, R.id.edt_nicheng, "  " + value + " ");
        click(edit, R.id.tv_title_right);
        waitForToast(done);
        // A successful save closes the editor; an empty one only shows its message.
        assertTrue(edit.isFinishing());
    }

    /**
     * Performs the item click with a freshly built row view for that position, passing the
     * position as the id too; in the tests position 1 of the sex list yields 女 and position 7 of
     * the grade list yields 初二.
     */
    private void pick(PersonalInformation_activity info, int row, int position) {
        click(info, row);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_info);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A26: nick, name and ID card through ChangeInfo (each empty value's message), sex and grade from the popups. */
    @Test
    public void personalInformationEditsEachField() {
        login();
        ActivityController<PersonalInformation_activity> c = openProfile();
        PersonalInformation_activity info = c.get();
        change(info, R.id.ll_nicheng, "请先输入昵称,再保存", "小明", "修改成功");
        change(info, R.id.ll_name, "请先输入真实姓名,再保存", "李明", "修改成功");
        click(info, R.id.ll_idcasrd);
        ChangeInfo_activity wrong = follow(ChangeInfo_activity.class);
        // Five digits instead of eighteen, so the editor shows its message and stays open.
        type(wrong, R.id.edt_nicheng, "12345");
        click(wrong, R.id.tv_title_right);
        waitForToast("请输入正确的18位身份证号");
        assertFalse(wrong.isFinishing());
        change(info, R.id.ll_idcasrd, "请先输入真实身份证,再保存", "110101200501011234", "修改成功");
        // The full number is stored, while the screen masks it: 110101200501011234 is shown as its
        // first four and last four characters around four stars, 1101****1234.
        assertEquals("110101200501011234", SpUtils.getString(app, "Login_IDCARD"));
        // Pausing and resuming makes the screen reload its values; the nickname is awaited first
        // because the reload is asynchronous.
        c.pause().resume();
        waitFor("the saved values", () -> text(info, R.id.tv_nicheng).equals("小明"));
        assertEquals("李明", text(info, R.id.tv_name));
        assertEquals("1101****1234", text(info, R.id.tv_idcard));
        assertEquals("北京市", text(info, R.id.tv_address));

        pick(info, R.id.ll_sex, 1);
        waitFor("the sex", () -> text(info, R.id.tv_sex).equals("女"));
        pick(info, R.id.ll_grade, 7);
        waitFor("the grade", () -> text(info, R.id.tv_grade).equals("初二"));
        // The grade is also stored under "GradeNamne", the key TeacherDetailTest sets to filter a
        // teacher's courses by grade.
        assertEquals("初二", SpUtils.getString(app, "GradeNamne"));
        c.pause().resume();
        waitFor("the reloaded profile", () -> text(info, R.id.tv_sex).equals("女") && text(info, R.id.tv_grade).equals("初二"));

        // the ID card asked for before a first booking
        ChangeInfo_activity first = start(ChangeInfo_activity.class, new Intent(app, ChangeInfo_activity.class)
                .putExtra("type", "cardnum").putExtra("frist", "frist"));
        type(first, R.id.edt_nicheng, "11010120050101123X");
        click(first, R.id.tv_title_right);
        waitForToast("保存成功");
        assertEquals("11010120050101123X", SpUtils.getString(app, "Login_IDCARD"));
    }

    /** A28: settings → 账户与绑定 → a new phone with its SMS code; a malformed number and a wrong code get their messages; the new phone then logs into the same account. */
    @Test
    public void boundPhoneChangesWithAnSmsCode() {
        login();
        // Compared at the end: logging in with the new phone must reach the same account id.
        String id = SpUtils.getString(app, "Login_ID");
        click(start(MineSettingActivity.class), R.id.tv_mine_account);
        click(follow(Account_Bind_Avtivity.class), R.id.rl_xiugai);
        ChangePhoneActivity change = follow(ChangePhoneActivity.class);
        // Ten digits, rejected before any code is sent.
        type(change, R.id.edt_phone, "1380013800");
        click(change, R.id.tv_yzm);
        waitForToast("请输入正确的手机号");

        String phone = newPhone();
        type(change, R.id.edt_phone, phone);
        click(change, R.id.tv_yzm);
        waitForToast("发送成功，请注意查收");
        // After a code is sent the send button stops taking clicks.
        assertFalse(change.findViewById(R.id.tv_yzm).isClickable());
        // Picks a six-digit code that surely differs from the server's: 111111 when the real one
        // is 000000, otherwise 000000.
        type(change, R.id.edt_yzm, "000000".equals(ServerAccess.smsCode(phone)) ? "111111" : "000000");
        click(change, R.id.btn_wancheng);
        waitForToast("验证码错误");
        assertFalse(change.isFinishing());
        type(change, R.id.edt_yzm, ServerAccess.smsCode(phone));
        click(change, R.id.btn_wancheng);
        waitFor("the change", change::isFinishing);

        // The stored token is emptied before logging in with the new phone, and the unchanged
        // Login_ID then shows the phone moved to the existing account.
        SpUtils.setString(app, "TOKEN", "");
        login(phone);
        assertEquals(id, SpUtils.getString(app, "Login_ID"));
    }

    /** The camera app: writes a JPEG with its size in the EXIF data where the intent asks. */
    private void takePhoto(Intent capture) throws Exception {
        // The picture helper writes an 8-pixel JPEG to the Uri the camera screen asked for; the
        // EXIF file is then opened by the Uri's last path segment directly under external storage.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(app.getContentResolver().openOutputStream(out), 8, Bitmap.CompressFormat.JPEG);
        ExifInterface exif = new ExifInterface(new File(Environment.getExternalStorageDirectory(), out.getLastPathSegment()).getPath());
        // Width and length are both set to 8 to match the written picture.
        exif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, "8");
        exif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, "8");
        exif.saveAttributes();
    }

    /**
     * Tapping the head row shows a dialog, and the latest one is returned so callers can press its
     * camera or album button.
     */
    private Dialog headDialog(PersonalInformation_activity info) {
        click(info, R.id.rl_changhead);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the avatar shows the uploaded size × size picture, as Glide scaled it to the 60dp (120 px) view from the saved head's URL. */
    private void waitForHead(PersonalInformation_activity info, int size) {
        ImageView avatar = info.findViewById(R.id.img_mine_avatar);
        waitFor("the new head", () -> avatar.getDrawable() instanceof RoundedDrawable && shadowOf(((RoundedDrawable) avatar
                .getDrawable()).getSourceBitmap()).getDescription().contains("scale=" + 120f / size + " "));
    }

    /** A27: a photo from the camera, then one from the album, is uploaded, saved as the head and shown; a cancelled camera just closes; a recreated one keeps its photo. */
    @Test
    public void avatarFromCameraOrAlbumIsUploadedAndShown() throws Exception {
        login();
        PersonalInformation_activity info = openProfile().get();

        headDialog(info).findViewById(R.id.m_camera).performClick();
        CameraActivity camera = follow(CameraActivity.class);
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // A cancelled capture must only close the camera screen, with no upload.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertTrue(camera.isFinishing());

        headDialog(info).findViewById(R.id.m_camera).performClick();
        // Built through a controller, unlike the first attempt, so it can be recreated
        // mid-capture.
        ActivityController<CameraActivity> turned = Robolectric.buildActivity(CameraActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        capture = shadowOf(turned.get()).getNextStartedActivityForResult();
        takePhoto(capture.intent);
        // Recreating destroys and rebuilds the activity, and the result goes to the new instance;
        // the avatar appearing at size 8 shows the capture target survived the rebuild.
        turned.recreate(); // the phone turns while the camera app is open
        camera = turned.get();
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        waitForHead(info, 8);

        // The album picture is awaited at 12 pixels, so its scale of 10.0 tells it apart from the
        // camera's earlier head.
        fromAlbum(headDialog(info));
        waitForHead(info, 12);
    }
}
