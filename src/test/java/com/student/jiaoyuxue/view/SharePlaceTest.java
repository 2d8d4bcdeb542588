/*
 * Drives the demand form's shared-place picker under Robolectric: choosing from the list, choosing
 * on the map, dialling a place and starting a route in a map app. openPlaces logs in, taps the
 * form's address option and builds ShareAddresActivity from the intent the form fired. The
 * activities are built separately, so each result is read from an activity's shadow and handed to
 * its caller with receiveResult. The test then checks the address the form shows.
 */
package com.student.jiaoyuxue.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.main.ui.activity.Release_Requirements_activity;
import com.student.jiaoyuxue.view.SharemapActivity.MapModeActivity;
import com.student.jiaoyuxue.view.SharemapActivity.ShareAddresActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SharePlaceTest extends AppTestBase {
    /**
     * Addresses of the three places in list order: Dongcheng is row 1 and marker 0, Haidian is row
     * 2, and Chaoyang is row 3 and marker 2.
     */
    private static final String DONGCHENG = "北京市东城区王府井大街 138 号 3 层", HAIDIAN = "北京市海淀区中关村南大街 5 号 2 层",
            CHAOYANG = "北京市朝阳区光华路 9 号 1 层";

    /**
     * Set by openPlaces; the picker's result goes back to this form together with request, the
     * intent the form started.
     */
    private Release_Requirements_activity form;
    private Intent request;

    /** The demand form's 共享地址 opens the shared places, which list the server's three. */
    private ActivityController<ShareAddresActivity> openPlaces() {
        login();
        form = start(Release_Requirements_activity.class);
        click(form, R.id.rb_adress);
        request = shadowOf(app).getNextStartedActivity();
        // setup() takes the picker through create, start and resume; its rows fill in later, hence
        // the wait for two of the names.
        ActivityController<ShareAddresActivity> c = Robolectric.buildActivity(ShareAddresActivity.class, request).setup();
        waitFor("the shared places", () -> shows(c.get(), "东城共享自习室") && shows(c.get(), "朝阳社区书房"));
        return c;
    }

    /**
     * getChildAt counts only rows that are laid out, so a row number matches the list position
     * only while every row fits on screen, as these three do.
     */
    private static View inRow(ShareAddresActivity list, int row, int id) {
        return list.xlistview.getChildAt(row).findViewById(id); // row 0 is the pull-refresh header
    }

    private static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Registers the package with the shadow package manager, so the app's check for an installed
     * map app finds it.
     */
    private void installed(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** A24 list: places with their distance; a place's details and its pictures; 预约 dials it; the tapped one goes back to the demand form. */
    @Test
    public void pickASharedPlaceFromTheList() {
        ShareAddresActivity list = openPlaces().get();
        assertTrue(shows(list, HAIDIAN));
        String distance = ((TextView) inRow(list, 1, R.id.tv_jili)).getText().toString();
        // Only the format is checked: whole or decimal kilometres in lower case, such as 1.5km.
        assertTrue(distance, distance.matches("\\d+(\\.\\d+)?km"));

        inRow(list, 3, R.id.tv_xiangqing).performClick();
        waitFor("the details", () -> inDialog(R.id.miaooshu) != null);
        assertEquals("社区公益书房，工作日开放至 21:00。", ((TextView) inDialog(R.id.miaooshu)).getText().toString());
        ConvenientBanner banner = (ConvenientBanner) inDialog(R.id.banner);
        assertEquals(3, all(banner, ViewPager.class, null).get(0).getAdapter().getCount()); // its three pictures
        assertTrue(banner.isTurning());
        ShadowDialog.getLatestDialog().dismiss();

        inRow(list, 1, R.id.tv_yuyue).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Row 1 is Dongcheng, so its number is the one sent to the dialer.
        assertEquals("tel:01055501001", dial.getDataString());

        SpUtils.setString(app, "TOKEN", "expired"); // a refresh that is sent to log in keeps the shown places
        list.onRefresh();
        // The started login activity shows that the refresh has been answered; the rows must still
        // be there for the click below.
        waitFor("the login", () -> shadowOf(app).getNextStartedActivity() != null);
        // Position 2 counts the header, so this is the Haidian row, and the picker answers 369
        // with its address.
        list.xlistview.performItemClick(list.xlistview.getChildAt(2), 2, 2);
        assertEquals(369, shadowOf(list).getResultCode());
        shadowOf(form).receiveResult(request, 369, shadowOf(list).getResultIntent());
        assertEquals(HAIDIAN, text(form, R.id.tv_adress));
    }

    /** The markers of the shared places: the map's children at their z-index. */
    private static List<View> markers(MapModeActivity map) {
        List<View> out = new ArrayList<>();
        ViewGroup view = map.findViewById(R.id.map_View);
        // Marker views take their zIndex as Z, the info window takes 1000 and the position dot
        // keeps 0, so Z 5 selects only the place markers, which are added with zIndex 5.
        for (int i = 0; i < view.getChildCount(); i++) if (ViewCompat.getZ(view.getChildAt(i)) == 5) out.add(view.getChildAt(i));
        return out;
    }

    /** A24 map: no fix, no choice; the device's position places the markers with the first chosen; a marker changes the choice; its details; the choice goes back through the list to the form. */
    @Test
    public void pickASharedPlaceOnTheMap() {
        ActivityController<ShareAddresActivity> places = openPlaces();
        click(places.get(), R.id.tv_title_right);
        Intent mapRequest = shadowOf(app).getNextStartedActivity();
        MapModeActivity map = Robolectric.buildActivity(MapModeActivity.class, mapRequest).setup().get();
        // No location is set yet, so LocationClient finds no fix and calls no listener, and the
        // map has no markers.
        settle(100);
        assertTrue(markers(map).isEmpty());
        for (int id : new int[] {R.id.img_submit, R.id.tv_daohang, R.id.tv_yuyue}) {
            // Reset so that each button has to show the prompt itself.
            ShadowToast.reset();
            click(map, id);
            assertEquals("请选选择共享地址", ShadowToast.getTextOfLatestToast());
        }

        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        // LocationClient uses the newest last known location of the enabled providers, and reads
        // GPS only if its options turn GPS on, so this fix counts only when the map's client
        // enables GPS.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        settle(5000); // the next fix
        assertEquals(3, markers(map).size());
        assertEquals("东城共享自习室", text(map, R.id.Shanghu_name));
        assertEquals(DONGCHENG, text(map, R.id.tv_location));
        // The map shows whole kilometres in capitals, unlike the list's lower-case km with
        // decimals.
        assertTrue(text(map, R.id.tv_distance).matches("\\d+KM"));

        markers(map).get(2).performClick();
        assertEquals("朝阳社区书房", text(map, R.id.Shanghu_name));
        assertEquals(CHAOYANG, text(map, R.id.tv_location));
        click(map, R.id.tv_xiangqing);
        waitFor("the details", () -> inDialog(R.id.miaooshu) != null);
        assertEquals("社区公益书房，工作日开放至 21:00。", ((TextView) inDialog(R.id.miaooshu)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // 预约: confirmed, the phone bridge gives the number to dial
        click(map, R.id.tv_yuyue);
        // Confirms the booking; the number dialled is the chosen Chaoyang place's number.
        inDialog(R.id.btn_left_hint_yes).performClick();
        waitForToast("电话沟通");
        assertEquals("tel:01055501003", shadowOf(app).getNextStartedActivity().getDataString());

        click(map, R.id.img_submit);
        // The map answers the list with 456; the list, given that result, answers the form with
        // 258 and finishes, so the choice reaches the form in two hops.
        assertEquals(456, shadowOf(map).getResultCode());
        shadowOf(places.get()).receiveResult(mapRequest, 456, shadowOf(map).getResultIntent());
        assertEquals(258, shadowOf(places.get()).getResultCode());
        assertTrue(places.get().isFinishing());
        shadowOf(form).receiveResult(request, 258, shadowOf(places.get()).getResultIntent());
        assertEquals(CHAOYANG, text(form, R.id.tv_adress));
    }

    /** A25: without a map app 导航 says to install one; with Baidu Map or Amap the dialog starts its route to the place. */
    @Test
    public void navigateToASharedPlace() {
        ShareAddresActivity list = openPlaces().get();
        inRow(list, 1, R.id.tv_daohang).performClick();
        assertEquals("请安装百度地图或者高德地图", ShadowToast.getTextOfLatestToast());
        // Kept only to prove that the next tap opens a new dialog.
        Dialog none = ShadowDialog.getLatestDialog();

        installed("com.baidu.BaiduMap");
        inRow(list, 1, R.id.tv_daohang).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != none && ShadowDialog.getLatestDialog().isShowing());
        // With only Baidu Map installed the dialog opens but warns that Amap is missing, and its
        // Amap entry starts nothing.
        assertEquals("请安装高德地图", ShadowToast.getTextOfLatestToast());
        assertEquals("百度地图", ((TextView) inDialog(R.id.m_photo)).getText().toString());
        inDialog(R.id.m_camera).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        inDialog(R.id.m_photo).performClick();
        Intent baidu = shadowOf(app).getNextStartedActivity();
        // A transit route to row 1's place, named by its address and given as latitude, longitude.
        assertEquals("baidumap://map/direction?destination=name:" + DONGCHENG + "|latlng:39.9140,116.4110&mode=transit&sy=3&index=0&target=1",
                baidu.getDataString());

        installed("com.autonavi.minimap");
        ShadowToast.reset();
        // Both apps are installed, so there is no warning; row 2 is the Haidian place.
        inRow(list, 2, R.id.tv_daohang).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        inDialog(R.id.m_camera).performClick();
        Intent amap = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, amap.getAction());
        assertEquals("androidamap://route?sourceApplication=softname&sname=我的位置&dlat=39.9590&dlon=116.3230&dev=0&m=0&t=1", amap.getDataString());
        assertFalse(list.isFinishing());
    }
}
