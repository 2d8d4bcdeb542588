/*
 * Robolectric tests of app start-up: the launcher intent, the splash countdown, the guide on a
 * first start, and the main screen's bottom navigation and teacher list. They also cover the
 * stored location fix, the chat connection and the update dialog, plus what the runtime permission
 * dialog's results do. Each test drives activities through the base class's helpers and waits on
 * conditions for anything loaded asynchronously; only the splash countdown is driven by advancing
 * the main looper's clock.
 */
package com.student.jiaoyuxue.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.BottomNavigationView;

import com.mylhyl.acp.AcpActivity;
import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.main.ui.activity.GuidActivity;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.main.ui.activity.SplashActivity;
import com.student.jiaoyuxue.server.ServerAccess;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    /** A1: the launcher counts down, shows the guide on the first start, then the find-teacher tab with the server's teachers. */
    @Test
    public void launcherLeadsThroughTheGuideToTheFindTeacherTab() {
        // The launcher entry comes from the manifest, so this assertion pins the splash screen as
        // the app's entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = start(SplashActivity.class, launch);
        // Moves the main looper's clock four seconds ahead so the countdown's posted tasks run;
        // the splash must then be finishing.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        GuidActivity guide = follow(GuidActivity.class);
        click(guide, R.id.tv_guid);
        MainActivity main = follow(MainActivity.class);
        BottomNavigationView navigation = main.findViewById(R.id.fl_main_navigation);
        assertEquals(R.id.navigation_find_teacher, navigation.getSelectedItemId());
        // A wait rather than an assertion, because the teacher list arrives from a server call
        // after the screen is already shown.
        waitFor("the recommended teachers", () -> shows(main, "王老师"));

        // the second start skips the guide
        SplashActivity again = start(SplashActivity.class, launch);
        // Tapping the countdown text skips the wait; arriving straight at MainActivity shows the
        // first run's guide state persisted.
        click(again, R.id.tv_splash_time_count);
        follow(MainActivity.class);
    }

    /** A1 logged in: the last fix is stored, the chat token is fetched and the chat connected, a newer version is offered, both tabs open; closed, it hears no more fixes. */
    @Test
    public void loggedInStartStoresLocationConnectsChatAndChecksVersion() {
        login();
        // Used twice below: as the suffix of the chat user id and inside the mine tab's header
        // text.
        String studentid = SpUtils.getString(app, "studentid");
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        // The screen must store latitude under "location" and longitude under "locationAction", as
        // plain strings of these same numbers.
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider has to be enabled as well as hold a last fix for the screen to read it.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        // The value returned here is passed back in the finally block, so the version set to 1.1
        // for this test does not leak into other tests even when an assertion fails.
        String before = ServerAccess.latestVersion("1.1");
        try {
            // Built through a controller instead of the start helper, so the test can later drive
            // pause, stop and destroy itself.
            ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = shown.get();
            assertEquals("39.9087", SpUtils.getString(app, "location"));
            assertEquals("116.3975", SpUtils.getString(app, "locationAction"));
            // Only the end of the chat user id has to match, and the null check comes first
            // because endsWith cannot be called on a missing id.
            waitFor("the chat connection", () -> RongIMClient.getInstance().getCurrentUserId() != null
                    && RongIMClient.getInstance().getCurrentUserId().endsWith(studentid));
            // Scans every dialog Robolectric recorded and accepts only one that is still showing
            // the new version text.
            waitFor("the update offer", () -> ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d.isShowing() && shows(d.getWindow().getDecorView(), "发现新版本 1.1")));

            BottomNavigationView navigation = main.findViewById(R.id.fl_main_navigation);
            click(main, R.id.navigation_mine);
            assertEquals(R.id.navigation_mine, navigation.getSelectedItemId());
            waitFor("the mine tab", () -> shows(main, "ID : " + studentid + "  信用分: 100"));
            click(main, R.id.navigation_find_teacher);
            assertEquals(R.id.navigation_find_teacher, navigation.getSelectedItemId());
            // Waiting for the header text to vanish checks that the mine content was really
            // replaced, not just the selected item changed.
            waitFor("the find-teacher tab", () -> !shows(main, "ID : " + studentid + "  信用分: 100"));
            // Exactly one location listener while the screen is up, and none after teardown, so
            // the activity must unregister on its way out.
            assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
            shown.pause().stop().destroy();
            assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        } finally {
            ServerAccess.latestVersion(before);
        }
    }

    /** A1 with location switched off: no provider to ask, the tabs are set up all the same. */
    @Test
    public void locationSwitchedOff() {
        // Only the teacher list is checked: switching location off must not block setting up the
        // tabs.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        MainActivity main = start(MainActivity.class);
        waitFor("the recommended teachers", () -> shows(main, "王老师"));
    }

    /** A1 logged out: tab "我的" opens login and the tab stays; denied permissions only toast; granted in the dialog they set up the tabs. */
    @Test
    public void permissionsAndTheMineTabWithoutLogin() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.navigation_mine);
        follow(LoginActivity.class);
        // The mine tap opens login but must not move the selection away from the find-teacher tab.
        assertEquals(R.id.navigation_find_teacher, ((BottomNavigationView) main.findViewById(R.id.fl_main_navigation)).getSelectedItemId());

        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
        // Denied in the shadow, so starting MainActivity has to ask for them and brings up
        // AcpActivity.
        shadowOf(app).denyPermissions(asked);
        MainActivity denied = start(MainActivity.class);
        AcpActivity dialog = follow(AcpActivity.class);
        // Request code 1 with camera denied and fine location granted; the toast names only the
        // denied permission, and no fragment is attached, so the tabs are not set up.
        dialog.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("[android.permission.CAMERA]权限拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.getSupportFragmentManager().getFragments().isEmpty());

        MainActivity granted = start(MainActivity.class);
        dialog = follow(AcpActivity.class);
        // Granted in the shadow before delivering the result, so any later permission check by the
        // app agrees with the result array.
        shadowOf(app).grantPermissions(asked);
        dialog.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor("the recommended teachers", () -> shows(granted, "王老师"));
    }
}
