/*
 * Robolectric tests of finding teachers: the recommended and nearby lists with their grade and
 * subject filters, and the search by teacher ID with its history. Lists are reached through the
 * main screen's fragments. grid picks the pager page on screen by reading each child's private
 * layout position through reflection, and expect selects a tab and polls that grid until the names
 * match. The private pick and find mark an entry as checked instead of clicking it. Expected names
 * and order come from the server's data, so each test reads lists only after the tab or filter
 * change that loads them.
 */
package com.student.jiaoyuxue.main;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.student.jiaoyuxue.AppTestBase;
import com.student.jiaoyuxue.R;
import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.main.ui.activity.FindTeacher_avtivity;
import com.student.jiaoyuxue.main.ui.activity.MainActivity;
import com.student.jiaoyuxue.main.ui.activity.Teacher_detile_activity;
import com.student.jiaoyuxue.main.ui.fragment.NearbyTeacherFragment;
import com.student.jiaoyuxue.main.ui.fragment.RecommendedTeacherFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FindTeacherTest extends AppTestBase {

    /** A4: recommended teachers by credit in three tabs; the grade and subject pickers filter every list; a tap opens the detail. */
    @Test
    public void recommendedTeachersAreFilteredByGradeAndSubject() {
        // The lists load without logging in.
        MainActivity main = start(MainActivity.class);
        View page = page(main, RecommendedTeacherFragment.class);
        expect(page, 0, "王老师", "李老师", "张老师", "刘老师", "陈老师");
        // On the recommended grid, tv_teacher_price carries the price label.
        assertEquals("100元", texts(grid(page), R.id.tv_teacher_price).get(0));

        page.findViewById(R.id.ll_course).performClick();
        // The subject picker refuses until a grade is chosen.
        waitForToast("请先选择确定的年级");
        page.findViewById(R.id.ll_grade).performClick();
        pick("初一");
        expect(page, 1, "赵老师", "周老师"); // builds the college page while the filter's answer is on its way
        expect(page, 0, "王老师", "刘老师");
        expect(page, 1, "赵老师", "周老师");
        // refresh(true) is a pull-down reload; the grade filter survives it.
        grid(page).refresh(true); // pulling down keeps the grade
        expect(page, 1, "赵老师", "周老师");
        expect(page, 2, "徐老师", "朱老师");
        page.findViewById(R.id.ll_course).performClick();
        pick("数学");
        expect(page, 2, "徐老师");
        grid(page).refresh(true); // and the subject
        expect(page, 2, "徐老师");
        expect(page, 1, "赵老师");
        expect(page, 0, "王老师");
        // refresh(false) asks for a further page; the wait ends when the loading footer is gone,
        // and the list is unchanged.
        grid(page).refresh(false); // pulling up finds no second page
        waitFor("page 2", () -> !shows(grid(page), "正在载入..."));
        expect(page, 0, "王老师");

        GridView cells = grid(page).findViewById(android.R.id.list);
        // Tapping the first cell opens the detail with that teacher's id.
        cells.performItemClick(cells.getAdapter().getView(0, null, cells), 0, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(Teacher_detile_activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("teacher_id"));
    }

    /** A5: with the phone's last fix stored by the main screen, nearby teachers come nearest first, in km. */
    @Test
    public void nearbyTeachersAreOrderedByDistance() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The same fix is simulated on every provider, so whichever provider the main screen reads
        // returns it.
        for (String provider : manager.getAllProviders()) {
            Location fix = new Location(provider);
            fix.setLatitude(39.99);
            fix.setLongitude(116.33);
            shadowOf(manager).simulateLocation(fix);
        }
        MainActivity main = start(MainActivity.class);
        // The main screen stores the latitude as a string under "location".
        assertEquals("39.99", SpUtils.getString(app, "location"));
        ((TabLayout) main.findViewById(R.id.tl_find_teacher_layout)).getTabAt(1).select();
        // The nearby page is only created once its tab is selected, so its view is awaited.
        waitFor("the nearby page", () -> hasPage(main, NearbyTeacherFragment.class));
        View page = page(main, NearbyTeacherFragment.class);
        expect(page, 0, "张老师", "王老师", "李老师", "陈老师", "刘老师");
        // On this grid, tv_teacher_price carries the distance.
        assertEquals("4.1km", texts(grid(page), R.id.tv_teacher_price).get(0));
        expect(page, 2, "徐老师", "马老师", "孙老师", "朱老师", "胡老师");

        page.findViewById(R.id.ll_course).performClick();
        waitForToast("请先选择确定的年级");
        page.findViewById(R.id.ll_grade).performClick();
        pick("高一");
        // The grade filter applies to the tab that is selected.
        expect(page, 2, "马老师", "朱老师");
    }

    /** A6: a teacher found by ID opens its detail and is kept in the search history, which can be cleared. */
    @Test
    public void findTeacherByIdKeepsAHistory() {
        login();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_find_teacher_search);
        FindTeacher_avtivity search = follow(FindTeacher_avtivity.class);
        click(search, R.id.tv_sousuo);
        // An empty ID is rejected before any lookup.
        waitForToast("请输入正确的老师ID");
        type(search, R.id.tv_find_teacher_search, "99999");
        click(search, R.id.tv_sousuo);
        waitForToast("暂无该教师");
        type(search, R.id.tv_find_teacher_search, "80002");
        click(search, R.id.tv_sousuo);
        // A found ID finishes the search screen and starts the detail; 80002 maps to teacher id 2.
        waitFor("the detail", search::isFinishing);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(Teacher_detile_activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("teacher_id"));

        FindTeacher_avtivity again = start(FindTeacher_avtivity.class);
        type(again, R.id.tv_find_teacher_search, "80005");
        click(again, R.id.tv_sousuo);
        waitFor("the second search", again::isFinishing);
        // Clears queued starts so later reads only see intents from the next screens.
        shadowOf(app).clearNextStartedActivities();
        FindTeacher_avtivity history = start(FindTeacher_avtivity.class);
        waitFor("the history", () -> history.gridview.getAdapter() != null);
        // The history lists the newest search first.
        assertEquals(Arrays.asList("80005", "80002"), cells(history.gridview, R.id.tv_teacherid));
        // Position 1 is the older search, 80002, so the detail gets teacher id 2.
        history.gridview.performItemClick(null, 1, 1);
        waitFor("the detail from history", history::isFinishing);
        assertEquals("2", shadowOf(app).getNextStartedActivity().getStringExtra("teacher_id"));

        FindTeacher_avtivity clear = start(FindTeacher_avtivity.class);
        waitFor("the history", () -> clear.gridview.getAdapter() != null);
        click(clear, R.id.tv_clear);
        waitFor("an empty history", () -> clear.gridview.getAdapter().getCount() == 0);
    }

    private void expect(View page, int tab, String... names) {
        ((TabLayout) page.findViewById(R.id.tl_recommended_teacher_layout)).getTabAt(tab).select();
        List<String> want = Arrays.asList(names);
        // A one-element array lets the lambda record the last names read, which the failure
        // message below reports.
        List<String>[] seen = new List[1];
        try {
            waitFor("tab " + tab + " " + want, () -> want.equals(seen[0] = texts(grid(page), R.id.tv_teacher_name)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shows " + seen[0]);
        }
    }

    private static boolean hasPage(MainActivity main, Class<? extends Fragment> type) {
        // True only when a fragment of this type exists and has a view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return true;
        return false;
    }

    private static View page(MainActivity main, Class<? extends Fragment> type) {
        // Returns the first fragment of this type; its view may still be null if it has not been
        // created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The grid on the pager's current page, the one the user sees. */
    private static PullToRefreshGridView grid(View page) {
        // The pager keeps neighbouring pages as children, so child order does not show which page
        // is on screen.
        ViewPager pager = page.findViewById(R.id.vp_recommended_teacher_layout);
        try {
            // The position of each child is in a private LayoutParams field, read through
            // reflection and compared with the current item.
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (position.getInt(child.getLayoutParams()) == pager.getCurrentItem()) return child.findViewById(R.id.rv_main);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no page shown");
    }

    private static List<String> texts(PullToRefreshGridView grid, int id) {
        return cells(grid.findViewById(android.R.id.list), id);
    }

    /** The texts the adapter's cells show in the view with this id. */
    private static List<String> cells(android.widget.AdapterView<?> list, int id) {
        // Each cell is built fresh with getView and no convertView, so rows that are off screen
        // are included; the cast fails if the id is not a TextView.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View cell = list.getAdapter().getView(i, null, list);
            out.add(((TextView) cell.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Picks an entry in the picker dialog shown last and confirms it. */
    private static void pick(String item) {
        // Unlike DemandTest.pick, this marks the entry as checked instead of clicking it, and
        // compares the item itself with equals, so the items must be the label strings.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView list = find(root, ListView.class, null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) list.setItemChecked(i, true);
        }
        // find returns null if no 确定 button exists, and performClick then throws.
        find(root, TextView.class, "确定").performClick();
    }

    private static <V extends View> V find(View root, Class<V> type, String text) {
        // Depth-first; the first match wins. When text is given, the cast assumes type is TextView
        // or a subclass.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type, text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
