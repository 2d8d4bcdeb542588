package com.student.jiaoyuxue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.student.jiaoyuxue.common.utils.SpUtils;
import com.student.jiaoyuxue.login.LoginActivity;
import com.student.jiaoyuxue.selectimage.activity.ImageSelectPhotoActivity;
import com.student.jiaoyuxue.server.PlatformServer;
import com.student.jiaoyuxue.server.ServerAccess;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, started once in-process on a free
 * port and reached through the JVM's proxy settings, as README's start does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    private static int port;
    private static int phones;
    protected Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        if (port == 0) {
            port = PlatformServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
    }

    @Before
    public void grantPermissions() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    /**
     * ButterKnife drops clicks until a runnable its last click posted has run; a test that ended
     * before the looper ran it would leave every later test's clicks dropped.
     */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Picasso keeps one instance for the process; its threads would post to an earlier test's loopers. */
    @Before
    public void freshPicasso() throws Exception {
        java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** A phone number no other test has used, so each test starts as a new student. */
    protected static String newPhone() {
        return String.format("139%08d", ++phones + (int) (System.nanoTime() % 1000) * 10000);
    }

    protected <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the app started last, built and shown; it must be of the given type. */
    protected <A extends Activity> A follow(Class<A> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Runs the main looper until the condition holds, while the network threads answer. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the latest toast says exactly this. */
    protected void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A click, then the main looper runs what it posted (ButterKnife takes one click a frame). */
    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** True when some shown TextView under the view has exactly this text. */
    protected static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Every view of the type under root (and with this text, if given), in layout order. */
    protected static <V extends View> List<V> all(View root, Class<V> type, String text) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type, text));
        }
        return out;
    }

    /** The first view of the type under v, in layout order, or null. */
    protected static <V> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Lets the main looper run what is due in the next so many milliseconds. */
    protected static void settle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs in through the login screen with the SMS code the server sent; returns the phone. */
    protected String login(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_phone, phone);
        ShadowToast.reset();
        click(login, R.id.tv_login_code);
        waitForToast("发送成功，请注意查收");
        type(login, R.id.et_login_code, ServerAccess.smsCode(phone));
        click(login, R.id.tv_login);
        waitFor("login", () -> !SpUtils.getString(app, "TOKEN").isEmpty());
        return phone;
    }

    protected String login() {
        return login(newPhone());
    }

    /** The device's photo library as the album picker queries it: one photo. */
    public static class Photos extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[]{path, "album.png", 1L, 1L, 12, 12});
            return rows;
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    protected static void picture(OutputStream out, int size, Bitmap.CompressFormat format) throws Exception {
        Bitmap picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        try (OutputStream o = out) {
            picture.compress(format, 100, o);
        }
    }

    /** Picks the album's one 12 × 12 photo through the picker's 相册 option. */
    protected void fromAlbum(Dialog picker) throws Exception {
        File photo = new File(app.getCacheDir(), "album.png");
        picture(new FileOutputStream(photo), 12, Bitmap.CompressFormat.PNG);
        Photos.path = photo.getPath();
        Robolectric.setupContentProvider(Photos.class, "media");
        picker.findViewById(R.id.m_photo).performClick();
        ImageSelectPhotoActivity album = follow(ImageSelectPhotoActivity.class);
        GridView grid = album.findViewById(R.id.m_grid);
        waitFor("the album", () -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.m_select).performClick();
        assertEquals("完成(1/1)", text(album, R.id.m_finish));
        click(album, R.id.m_finish);
        assertTrue(album.isFinishing());
    }
}
