/*
 * Robolectric tests of the dashboard reached after sign-in. They check its title and module rows,
 * a refused module request, module taps that lead to HomeActivity or the attendance screen, the
 * outcome codes of ModulePresenter, logout with Yes and No, and leaving with two back presses.
 * Each test starts with Screens.beforeEachTest, and most sign in through Screens.dashboard with an
 * employee code and its password. Server answers arrive asynchronously, so checks on toasts, rows
 * and started intents poll with waitFor.
 */
package com.id.ess;

import static com.id.ess.Screens.dashboard;
import static com.id.ess.Screens.row;
import static com.id.ess.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.id.ess.dto.CommonDataDto;
import com.id.ess.home.HomeActivity;
import com.id.ess.home.moduleFragment.ModulePresenter;
import com.id.ess.login.LoginDialog;
import com.id.ess.pattern.StatusCode;
import com.id.ess.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * The application context is used to seed and read SharedPreference before and after the
     * screen acts.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.beforeEachTest();
    }

    @Test
    public void titleAndTheEmployeesModules() throws Exception {
        DashboardActivity dashboard = dashboard("1002", "ravi@123");
        assertEquals("Employee Self Service (v1.0.1)", dashboard.appNameTxt.getText().toString());
        List<String> names = new ArrayList<>();
        // Only rows the RecyclerView has laid out are children, so this reads the label of each
        // row on screen.
        for (int i = 0; i < dashboard.rvLandingList.getChildCount(); i++) {
            names.add(((TextView) dashboard.rvLandingList.getChildAt(i).findViewById(R.id.itemTxtView)).getText().toString());
        }
        // The expected modules for employee 1002, in the order the list shows them.
        assertEquals("[Personal, Leave, Request, Certificate]", names.toString());
    }

    @Test
    public void refusedModuleRequestShowsItsMessage() throws Exception {
        // Seeding user_info directly with code 9999 skips sign-in, and the dashboard's own request
        // on creation is then expected to be refused.
        CommonDataDto stranger = new CommonDataDto();
        stranger.setEmpCode("9999");
        SharedPreference.setObjectToPref(app, "user_info", stranger);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertTrue(waitFor(() -> "Employee not found".equals(ShadowToast.getTextOfLatestToast())));
        // A refused request leaves the list without any adapter.
        assertNull(dashboard.rvLandingList.getAdapter());
    }

    @Test
    public void tappedModuleIsStoredAndOpensItsScreen() throws Exception {
        DashboardActivity dashboard = dashboard("1002", "ravi@123");
        row(dashboard.rvLandingList, "Leave").performClick();
        // The tapped module's label is stored under "module" as the tap is handled, before the
        // next screen reads it.
        assertEquals("Leave", SharedPreference.getFromPref(app, "module", null));
        assertEquals(HomeActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void attendanceOpensThePunchScreenWithItsAuthorisation() throws Exception {
        DashboardActivity dashboard = dashboard("1004", "omar@123");
        row(dashboard.rvLandingList, "Attendance").performClick();
        // Attendance starts its screen only after a further asynchronous step, so the intent is
        // polled and kept in a one-element array for the lambda.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(dashboard).getNextStartedActivity()) != null));
        assertEquals(com.id.mpunch.activity.HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // The data extra is JSON text, so the employee is matched as a substring of it.
        assertTrue(next[0].getStringExtra("data").contains("\"empName\":\"Omar Haddad\""));
        assertEquals(BuildConfig.MPUNCH_URL, next[0].getStringExtra("MPUNCH_URL"));
    }

    @Test
    public void punchRefusalAndModuleRequestOutcomesMapToTheirCodes() throws Exception {
        DashboardActivity dashboard = dashboard("1004", "omar@123");
        // The dashboard serves as both context and view, so the refusal for code 9999 surfaces as
        // its toast.
        new ModulePresenter(dashboard, dashboard).getmPunchRes("9999");
        assertTrue(waitFor(() -> "Employee 9999 is not registered for attendance".equals(ShadowToast.getTextOfLatestToast())));

        List<StatusCode> codes = new ArrayList<>();
        // This presenter's view is a lambda that records each response code, so the three requests
        // can be checked in the order made.
        ModulePresenter presenter = new ModulePresenter(dashboard, response -> codes.add(response.getCode()));
        presenter.getProgramList("1004");
        // Each wait holds until the list grows by one, so a code can't arrive out of order with
        // the next request.
        assertTrue(waitFor(() -> codes.size() == 1));
        presenter.getProgramList("9999");
        assertTrue(waitFor(() -> codes.size() == 2));
        presenter.getProgramList(null);
        assertTrue(waitFor(() -> codes.size() == 3));
        // A known code gives SUCCESS, a refused code gives ERROR and a null code gives FAILURE.
        assertEquals("[PROGRAM_LIST_REQUEST_SUCCESS, PROGRAM_LIST_REQUEST_ERROR, PROGRAM_LIST_REQUEST_FAILURE]", codes.toString());
    }

    @Test
    public void logoutYesForgetsTheEmployeeAndReturnsToSignIn() throws Exception {
        DashboardActivity dashboard = dashboard("1002", "ravi@123");
        dashboard.btnLogout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button press before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginDialog.class.getName(), next.getComponent().getClassName());
        // Equality on the flags means no other flag may be set: the new task replaces the old one,
        // so Back can't return to the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Yes clears both flags, the stored employee and the stored password.
        assertFalse(SharedPreference.getBooleanFromPref(app, "remember_me"));
        assertFalse(SharedPreference.getBooleanFromPref(app, "otp_verified"));
        assertNull(SharedPreference.getFromPref(app, "user_info", null));
        assertNull(SharedPreference.getPassword(app));
    }

    @Test
    public void logoutNoJustClosesTheDialog() throws Exception {
        DashboardActivity dashboard = dashboard("1002", "ravi@123");
        dashboard.btnLogout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // otp_verified survives, so No leaves the signed-in state as it was.
        assertTrue(SharedPreference.getBooleanFromPref(app, "otp_verified"));
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        DashboardActivity dashboard = dashboard("1002", "ravi@123");
        dashboard.onBackPressed();
        // The first back press only warns with a toast and keeps the screen; the second one
        // finishes it.
        assertEquals(app.getString(R.string.click_back_button), ShadowToast.getTextOfLatestToast());
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
