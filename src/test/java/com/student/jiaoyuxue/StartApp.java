/*
 * Runs the app end to end on the host. main starts the local platform server, points the JVM's
 * HTTP proxy at it, runs the start test through JUnit and exits with 0 on success or 1 otherwise.
 * The test follows the chain of started activities from the launch intent, idling the main looper
 * between screens so network replies can arrive. It then prints the visible texts of the screen it
 * reached and saves a drawing of that screen as target/start.png. idle and printTexts are the
 * helpers of that test.
 */
package com.student.jiaoyuxue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of README's start command: starts the server stand-in, then runs the app under
 * Robolectric as a phone would, from the launcher activity to the screen the user lands on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    public static void main(String[] args) throws Exception {
        // The proxy properties below name the port that start returns, not the 0 passed in.
        int port = com.student.jiaoyuxue.server.PlatformServer.start(0);
        // The standard http.proxyHost and http.proxyPort properties send HTTP clients that honor
        // them to the server; they are set before the test runs so the app's first requests
        // already use them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        com.student.jiaoyuxue.server.PlatformServer.stop();
        // The exit code is 0 only when every test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Every permission the manifest requests is granted up front, so the app's permission
        // checks pass without a prompt.
        shadowOf(app).grantPermissions(info.requestedPermissions);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // At most five screens are followed; the loop also ends once a screen starts nothing
        // within the polling below.
        for (int step = 0; intent != null && step < 5; step++) {
            Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            if (shown != null && shown.isFinishing()) shown.finish();
            shown = next;
            ViewPager guide = shown.findViewById(R.id.vp_guid);
            if (guide != null) { // the guide: page to the end and tap its button
                // getCount() - 1 is the index of the last page: with three pages it is 2.
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                idle(500);
                shown.findViewById(R.id.tv_guid).performClick();
            }
            intent = null;
            // Polls up to 100 times, with about 100 ms of idling each, for the next activity the
            // current screen starts.
            for (int i = 0; i < 100 && intent == null; i++) {
                idle(100);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        // Five more seconds let the final screen load its data before it is read and drawn.
        idle(5000);
        View root = shown.getWindow().getDecorView();
        System.out.println("Activity shown: " + shown.getClass().getName());
        System.out.println("Visible texts:");
        printTexts(root);
        // Drawing the decor view into an ARGB_8888 bitmap relies on the native graphics mode set
        // on the class to give real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so FileOutputStream fails if no target
        // directory exists there.
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** Runs the main looper for the given time while the network threads answer. */
    static void idle(long millis) throws InterruptedException {
        // Time is measured on the wall clock, while each round advances the looper's own clock by
        // 50 ms and sleeps 20 ms of real time so other threads can answer; idle(500) thus runs at
        // most about 25 rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    static void printTexts(View v) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole; EditTexts and Buttons print too, being TextViews, in depth-first order.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
