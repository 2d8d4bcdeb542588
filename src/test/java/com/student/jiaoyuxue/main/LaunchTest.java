package com.student.jiaoyuxue.main;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;

import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.main.ui.activity.GuidActivity;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.main.ui.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    /** A1: the launcher counts down, shows the guide on the first start, then the find-teacher tab with the server's teachers. */
    @Test
    public void launcherLeadsThroughTheGuideToTheFindTeacherTab() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = start(SplashActivity.class, launch);
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        GuidActivity guide = follow(GuidActivity.class);
        click(guide, R.id.tv_guid);
        MainActivity main = follow(MainActivity.class);
        BottomNavigationView navigation = main.findViewById(R.id.fl_main_navigation);
        assertEquals(R.id.navigation_find_teacher, navigation.getSelectedItemId());
        waitFor("the recommended teachers", () -> shows(main, "王老师"));

        // the second start skips the guide
        SplashActivity again = start(SplashActivity.class, launch);
        click(again, R.id.tv_splash_time_count);
        follow(MainActivity.class);
    }
}
