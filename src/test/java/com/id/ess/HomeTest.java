/*
 * Tests of the module screen HomeActivity and of the web view screen opened from it. They cover a
 * module's program list, the extras and URL built for a program, the attendance web view from the
 * dashboard and from the sign-in screen, and the header picture. That picture is either a decoded
 * bitmap or the ic_user icon, and a tap on it opens the profile. module() taps a dashboard row by
 * its label and opens the intent it started as HomeActivity.
 */
package com.id.ess;

import static com.id.ess.Screens.dashboard;
import static com.id.ess.Screens.open;
import static com.id.ess.Screens.row;
import static com.id.ess.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.id.ess.home.HomeActivity;
import com.id.ess.home.moduleFragment.webviewActivity.WebviewActivity;
import com.id.ess.home.profileactivity.ProfileActivity;
import com.id.ess.login.LoginDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        Screens.beforeEachTest();
    }

    /**
     * getNextStartedActivity consumes the intent, so each tap is followed by exactly one read.
     */
    private static HomeActivity module(DashboardActivity dashboard, String name) throws Exception {
        row(dashboard.rvLandingList, name).performClick();
        return open(HomeActivity.class, shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void programOfAModuleOpensInTheWebView() throws Exception {
        HomeActivity home = module(dashboard("1002", "ravi@123"), "Leave");
        assertEquals("Leave", ((TextView) home.findViewById(R.id.tvModuleName)).getText().toString());
        LinearLayout programs = home.findViewById(R.id.llPrograms);
        // Employee 1002's Leave module lists two programs, one child view each.
        assertEquals(2, programs.getChildCount());
        assertEquals("Apply Leave", ((TextView) programs.getChildAt(0)).getText().toString());

        programs.getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("Leave Balance", intent.getStringExtra("title"));
        // The employee code and password travel as plain extras, which the web view screen reads
        // to build its URL.
        assertEquals("1002", intent.getStringExtra("user_name"));
        assertEquals("ravi@123", intent.getStringExtra("password"));
        assertEquals("LEV002", intent.getStringExtra("program_code"));

        WebviewActivity webview = open(WebviewActivity.class, intent);
        assertEquals("Leave Balance", ((TextView) webview.findViewById(R.id.tvWebviewTitle)).getText().toString());
        // The URL is WEBVIEW_URL with userName, password and programCode as query parameters; the
        // password is URL-encoded, so its '@' becomes %40.
        assertEquals(BuildConfig.WEBVIEW_URL + "?userName=1002&password=ravi%40123&programCode=LEV002",
                shadowOf((WebView) webview.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void moduleWithoutProgramsShowsNone() throws Exception {
        HomeActivity home = module(dashboard("1002", "ravi@123"), "Certificate");
        // A module with no programs leaves the container empty, with no placeholder row.
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.llPrograms)).getChildCount());
    }

    @Test
    public void attendanceWebViewFromTheDashboardAndTheSignInScreen() throws Exception {
        DashboardActivity dashboard = dashboard("1002", "ravi@123");
        dashboard.gotoMpunchWebview();
        ShadowActivity.IntentForResult fromDashboard = shadowOf(dashboard).getNextStartedActivityForResult();
        // The dashboard starts the attendance web view for a result with request code 3, while the
        // sign-in screen starts it plainly.
        assertEquals(3, fromDashboard.requestCode);

        LoginDialog login = Robolectric.buildActivity(LoginDialog.class).setup().get();
        // Signing in ticked remember me, so the sign-in screen starts an activity of its own on
        // setup; that intent is taken off the queue so the next read is the web view's.
        shadowOf(login).getNextStartedActivity();
        login.gotoMpunchWebview();
        Intent fromLogin = shadowOf(login).getNextStartedActivity();

        for (Intent intent : new Intent[]{fromDashboard.intent, fromLogin}) {
            assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("Attendance", intent.getStringExtra("title"));
            assertEquals(dashboard.getString(R.string.attendance_program_code), intent.getStringExtra("program_code"));
            // The sign-in screen, opened with no typing, still sends the stored employee code.
            assertEquals("1002", intent.getStringExtra("user_name"));
        }
    }

    @Test
    public void headerPictureIsTheServersAndOpensTheProfile() throws Exception {
        DashboardActivity dashboard = dashboard("1004", "omar@123");
        // After Screens.upload(dashboard, 504) the header is expected to show a decoded bitmap
        // instead of the icon.
        Screens.upload(dashboard, 504);
        HomeActivity home = module(dashboard, "Personal");
        ((LinearLayout) home.findViewById(R.id.llPrograms)).getChildAt(0).performClick();
        WebviewActivity webview = open(WebviewActivity.class, shadowOf(home).getNextStartedActivity());
        ImageView picture = webview.findViewById(R.id.ivProfilePic);
        // The picture loads asynchronously, so the check polls until the drawable is a
        // BitmapDrawable.
        assertTrue(waitFor(() -> picture.getDrawable() instanceof BitmapDrawable));

        picture.performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(webview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void headerPictureFallsBackToIcUserAndHomeGoesBack() throws Exception {
        HomeActivity home = module(dashboard("1002", "ravi@123"), "Personal");
        ((LinearLayout) home.findViewById(R.id.llPrograms)).getChildAt(0).performClick();
        WebviewActivity webview = open(WebviewActivity.class, shadowOf(home).getNextStartedActivity());
        ImageView picture = webview.findViewById(R.id.ivProfilePic);
        assertTrue(waitFor(() -> picture.getDrawable() != null));
        // With no picture for employee 1002, the drawable must come from the ic_user resource,
        // which getCreatedFromResId confirms.
        assertEquals(R.drawable.ic_user, shadowOf(picture.getDrawable()).getCreatedFromResId());

        // Pending main-thread work is run first, so the home press is handled on an idle screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        webview.findViewById(R.id.ivHome).performClick();
        // The home icon finishes the web view screen, returning to the one below it.
        assertTrue(webview.isFinishing());
    }
}
