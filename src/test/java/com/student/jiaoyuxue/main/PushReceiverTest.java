/*
 * Tests the push receiver by broadcasting intents with the push library's action names to the
 * app's own package, then checking the stored registration id and which activity, if any, was
 * started. push idles the main looper after each broadcast so the receiver has run before the
 * assertions.
 */
package com.student.jiaoyuxue.main;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PushReceiverTest extends AppTestBase {

    /**
     * Category and package are both set to the app's package, so the broadcast matches the
     * receiver's filter and reaches only this app.
     */
    private void push(String action, String extra, String value) {
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(extra, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A46: the registration id is stored; a received notification opens nothing; an opened one starts MainActivity on a new task. */
    @Test
    public void storesRegistrationAndOpensMainFromANotification() {
        push("cn.jpush.android.intent.REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "reg-4711");
        // Stored in the default shared preferences, not through SpUtils.
        assertEquals("reg-4711", PreferenceManager.getDefaultSharedPreferences(app).getString("EXTRA_REGISTRATION_ID", null));

        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.ALERT", "明天的课改到下午三点");
        // A notification that is only received starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"type\":\"order\"}");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Masks the flags so only NEW_TASK and CLEAR_TOP are compared; any other flags the
        // receiver adds do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                opened.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Starts MainActivity from the opened intent to check it still loads the teacher list.
        MainActivity main = start(MainActivity.class, opened);
        waitFor("the find-teacher tab", () -> shows(main, "王老师"));
    }
}
