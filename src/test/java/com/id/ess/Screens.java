package com.id.ess;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.id.ess.home.profileactivity.ProfilePresenter;
import com.id.ess.login.LoginDialog;
import com.id.ess.pattern.StatusCode;

import hrserver.HrServer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * What the tests share: the HR server replacement (one a JVM, started before the app's first
 * request), waiting for the server's answers, and signing in from the launcher.
 */
public final class Screens {

    /** Before each test: the server, the permissions the app asks for, clicks enabled. */
    public static void beforeEachTest() throws Exception {
        if (System.getProperty("ess.server.url") == null) {
            System.setProperty("ess.server.url", new HrServer(0, "stubs/hrserver/hr-data.json").url());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Butter Knife drops a click until the main looper re-enables clicks; a new test's looper
        // starts empty, so the last test's re-enabling never runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs the main looper until done holds, for ten seconds at the most. */
    public static boolean waitFor(BooleanSupplier done) {
        long start = System.nanoTime();
        while (System.nanoTime() - start < 10_000_000_000L) {
            if (done.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** Starts the activity the manifest names as the launcher, as the home screen would. */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    /** Types the pair into the launcher, ticks remember me, presses Sign in; the launcher is returned. */
    public static LoginDialog signIn(String user, String password) throws ClassNotFoundException {
        LoginDialog login = (LoginDialog) launch();
        ((TextView) login.findViewById(R.id.etUsername)).setText(user);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.cbRemember).performClick();
        login.findViewById(R.id.btnSignin).performClick();
        return login;
    }

    /** Signs in and opens the screen the launcher starts, which must be the dashboard. */
    public static DashboardActivity dashboard(String user, String password) throws ClassNotFoundException {
        LoginDialog login = signIn(user, password);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        DashboardActivity dashboard = open(DashboardActivity.class, next[0]);
        waitFor(() -> dashboard.rvLandingList.getChildCount() > 0);
        return dashboard;
    }

    /** Stores a picture for the employee on the server, through the app's own upload. */
    public static void upload(Activity activity, long employeeKey) {
        boolean[] done = new boolean[1];
        new ProfilePresenter(activity, response -> done[0] = response.getCode() == StatusCode.PROFILE_IMAGE_UPLOAD_SUCCESS)
                .saveEmployeeProfileImage(RequestBody.create(MediaType.parse("image/*"), jpeg(64, 64)),
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(employeeKey)));
        if (!waitFor(() -> done[0])) throw new AssertionError("upload refused");
    }

    public static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The item of a list whose text is the given one, laid out as shown. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("No row " + text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
