/*
 * Robolectric tests drive the settings screen reached from the main screen's 我的 tab: logging out,
 * then checking which version is offered. openSettings is shared by both tests: it starts the main
 * screen, waits for the version answer that the start produces, switches tabs and follows into
 * MineSettingActivity. The logout test checks the stored values and the login screen. The version
 * test changes the server's latest version through ServerAccess and restores the earlier value in
 * finally, so the change does not outlast the test.
 */
package com.student.jiaoyuxue.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.server.ServerAccess;
import com.student.jiaoyuxue.settings.ui.MineSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SettingsAccountTest extends AppTestBase {

    /** 我的 → 设置, after the start's own version check has answered. */
    private MineSettingActivity openSettings() {
        MainActivity main = start(MainActivity.class);
        // Waiting for this startup toast first keeps it from being taken later as the answer to a
        // version check the test triggers itself.
        waitForToast("已是最新版本");
        click(main, R.id.navigation_mine);
        // Runs the main-thread work that the tab switch queued, so the settings row exists before
        // it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.tv_mine_settings);
        return follow(MineSettingActivity.class);
    }

    /** A3: logout clears everything stored and opens login, which back can't close; logging in there closes it. */
    @Test
    public void logoutClearsEverythingAndLoginMustFollow() {
        String phone = login();
        MineSettingActivity settings = openSettings();
        click(settings, R.id.tv_mine_logout);
        // Each key must read back as an empty string, not null; passing the key as the assertion
        // message makes a failure name it.
        for (String key : new String[]{"TOKEN", "Login_ID", "Login_PHONE", "studentid", "head"}) {
            assertEquals(key, "", SpUtils.getString(app, key));
        }
        LoginActivity login = follow(LoginActivity.class);
        assertEquals("", text(login, R.id.et_login_phone));
        // Only a key-down event is sent; the screen must still not be finishing afterwards.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(login.isFinishing());

        type(login, R.id.et_login_phone, phone);
        click(login, R.id.tv_login_code);
        waitForToast("发送成功，请注意查收");
        // The code comes from the server side for this phone, which the send toast has just
        // confirmed exists.
        type(login, R.id.et_login_code, ServerAccess.smsCode(phone));
        click(login, R.id.tv_login);
        // Finishing is polled because the login answer arrives asynchronously.
        waitFor("the login screen to close", login::isFinishing);
        assertFalse(SpUtils.getString(app, "TOKEN").isEmpty());
    }

    /** A41: settings shows the current version; the check offers an update only for a newer server version, and 立即更新 opens its download. */
    @Test
    public void versionCheckOffersOnlyNewerVersions() {
        login();
        // latestVersion returns the setting it replaces; that value is kept so finally can put it
        // back.
        String before = ServerAccess.latestVersion("1.0");
        try {
            MineSettingActivity settings = openSettings();
            assertEquals("当前版本1.0", text(settings, R.id.tv_mine_current_version));

            // 0.9.9 is older than the installed 1.0, so the check must answer with the up-to-date
            // toast and no offer.
            ServerAccess.latestVersion("0.9.9");
            // Clearing the toasts means only a toast raised by this click can satisfy the wait
            // that follows.
            ShadowToast.reset();
            click(settings, R.id.rl_mine_versions);
            waitForToast("已是最新版本");

            // 1.0.1 is newer than 1.0, so this time an AlertDialog naming 1.0.1 must appear.
            ServerAccess.latestVersion("1.0.1");
            ShadowToast.reset();
            click(settings, R.id.rl_mine_versions);
            waitFor("the update offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本 1.0.1"));
            // With the toasts reset before the click, a null here shows the newer version produced
            // only the dialog, not a toast as well.
            assertNull(ShadowToast.getTextOfLatestToast());
            Dialog offer = ShadowDialog.getLatestDialog();
            ((AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the positive button's work run, so the activity it starts is recorded before it
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent download = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("http://www.tutor-platform.example/download/student.apk", download.getDataString());
            // Pressing 立即更新 must also dismiss the offer.
            assertFalse(offer.isShowing());
        } finally {
            ServerAccess.latestVersion(before);
        }
    }
}
