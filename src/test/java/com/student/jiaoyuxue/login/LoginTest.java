/*
 * Drives the phone-and-SMS login screen through its UI against the local server, checking toasts,
 * the code button's countdown and what ends up in SpUtils. ServerAccess reads the code the server
 * sent and stores a profile directly, while the inherited start, click, type, follow and waitFor
 * helpers move through the screens.
 */
package com.student.jiaoyuxue.login;

import android.os.Looper;
import android.view.KeyEvent;

import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.URL_utils;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.server.ServerAccess;
import com.student.jiaoyuxue.settings.ui.DetailH5Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    /** A2: the agreement page; a wrong number gets its message; the code and its countdown; a wrong code gets the server's message; the right one stores the session and closes. */
    @Test
    public void logsInWithPhoneAndSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_login_protocol);
        DetailH5Activity agreement = follow(DetailH5Activity.class);
        // The agreement link opens a web page that loads URL_utils.xieyi.
        assertEquals(URL_utils.xieyi, shadowOf(agreement.webview).getLastLoadedUrl());

        // Ten digits fail the phone check before any request, so the button keeps its label and
        // the server holds no code for that number.
        type(login, R.id.et_login_phone, "1381234567");
        click(login, R.id.tv_login_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(login, R.id.tv_login_code));
        assertNull(ServerAccess.smsCode("1381234567"));

        String phone = newPhone();
        shadowOf(Looper.getMainLooper()).idle();
        // The spaces around the number matter: Login_PHONE later equals phone without them, so the
        // input is trimmed.
        type(login, R.id.et_login_phone, " " + phone + " ");
        click(login, R.id.tv_login_code);
        waitForToast("发送成功，请注意查收");
        // While counting down, the button shows seconds in the form "59 s" and ignores taps; 60
        // seconds of looper time end the countdown.
        assertTrue(text(login, R.id.tv_login_code).matches("\\d+ s"));
        assertFalse(login.findViewById(R.id.tv_login_code).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", text(login, R.id.tv_login_code));
        assertTrue(login.findViewById(R.id.tv_login_code).isClickable());

        type(login, R.id.et_login_code, "000000");
        click(login, R.id.tv_login);
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        // A wrong code leaves the screen open and stores no token.
        assertEquals("", SpUtils.getString(app, "TOKEN"));

        type(login, R.id.et_login_code, ServerAccess.smsCode(phone));
        click(login, R.id.tv_login);
        waitFor("the login screen to close", login::isFinishing);
        // The right code stores token, ID, student id and phone; a new student gets an empty ID
        // card and address.
        assertFalse(SpUtils.getString(app, "TOKEN").isEmpty());
        assertFalse(SpUtils.getString(app, "Login_ID").isEmpty());
        assertFalse(SpUtils.getString(app, "studentid").isEmpty());
        assertEquals(phone, SpUtils.getString(app, "Login_PHONE"));
        assertEquals("", SpUtils.getString(app, "Login_IDCARD"));
        assertEquals("", SpUtils.getString(app, "Login_ADRESS"));
    }

    /** A2: a returning student gets the phone prefilled and the ID card, grade and default address stored; back closes a login opened without "tuichu". */
    @Test
    public void returningStudentGetsProfileStored() {
        String phone = login();
        String id = SpUtils.getString(app, "Login_ID");
        // The server now holds an ID card, grade 8 and an address with 39.98 and 116.31, which the
        // next login must copy into local storage.
        ServerAccess.profile(phone, "110101200801010011", "8", "北京市海淀区中关村大街 1 号", "39.98", "116.31");

        LoginActivity again = start(LoginActivity.class);
        // The phone saved by the first login is filled in.
        assertEquals(phone, text(again, R.id.et_login_phone));
        // Clearing toasts keeps waitForToast from matching the toast left by the earlier login.
        ShadowToast.reset();
        click(again, R.id.tv_login_code);
        waitForToast("发送成功，请注意查收");
        type(again, R.id.et_login_code, ServerAccess.smsCode(phone));
        click(again, R.id.tv_login);
        waitFor("the login screen to close", again::isFinishing);
        // The same account keeps its Login_ID; grade 8 is stored by name as 初二, 116.31 as
        // Login_JINGDU and 39.98 as Login_WEIDU.
        assertEquals(id, SpUtils.getString(app, "Login_ID"));
        assertEquals("110101200801010011", SpUtils.getString(app, "Login_IDCARD"));
        assertEquals("初二", SpUtils.getString(app, "GradeNamne"));
        assertEquals("北京市海淀区中关村大街 1 号", SpUtils.getString(app, "Login_ADRESS"));
        assertEquals("116.31", SpUtils.getString(app, "Login_JINGDU"));
        assertEquals("39.98", SpUtils.getString(app, "Login_WEIDU"));

        LoginActivity third = start(LoginActivity.class);
        // A back key press on a freshly started login finishes it.
        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(third.isFinishing());
    }
}
