/*
 * Tests of the sign-in screen LoginDialog. They cover empty-field errors, the no-network toast, a
 * wrong password, a good pair that stores the employee and opens the dashboard, and remember me
 * left off, where the password serves only the current run. They also cover remembered, verified
 * users skipping sign-in, and the close icon. Screens.signIn fills the fields and submits them,
 * and server answers are awaited with waitFor.
 */
package com.id.ess;

import static com.id.ess.Screens.signIn;
import static com.id.ess.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.id.ess.dto.CommonDataDto;
import com.id.ess.login.LoginDialog;
import com.id.ess.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Screens.beforeEachTest();
    }

    @Test
    public void emptyUserNameOrPasswordGivesThatFieldsError() throws Exception {
        LoginDialog login = signIn("", "");
        // With both fields empty only the username error is checked; the password error is checked
        // once the username has text.
        assertEquals("Please Enter Your Username", ((EditText) login.findViewById(R.id.etUsername)).getError().toString());

        ((EditText) login.findViewById(R.id.etUsername)).setText("1001");
        // Idling lets the text change be processed before the second press of Sign in.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btnSignin).performClick();
        assertEquals("Please Enter Your Password", ((EditText) login.findViewById(R.id.etPassword)).getError().toString());
    }

    @Test
    public void withoutNetworkSignInShowsNoInternet() throws Exception {
        // A null active network is what Utils.isInternetAvailable reports as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signIn("1001", "asha@123");
        // The no-internet toast is shown at the press, with no request made, so no wait is needed.
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginDialog login = signIn("1001", "wrong");
        assertTrue(waitFor(() -> "Invalid user code or password".equals(ShadowToast.getTextOfLatestToast())));
        // A refused pair starts no screen and leaves otp_verified unset.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!SharedPreference.getBooleanFromPref(app, "otp_verified"));
    }

    @Test
    public void goodPairStoresTheEmployeeAndOpensTheDashboard() throws Exception {
        LoginDialog login = signIn("1001", "asha@123");
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null));

        assertEquals(DashboardActivity.class.getName(), next[0].getComponent().getClassName());
        // The dashboard gets the employee as JSON text in the data extra, matched here as a
        // substring.
        assertTrue(next[0].getStringExtra("data").contains("\"empCode\":\"1001\""));
        assertTrue(SharedPreference.getBooleanFromPref(app, "remember_me"));
        assertTrue(SharedPreference.getBooleanFromPref(app, "otp_verified"));
        CommonDataDto userInfo = SharedPreference.getObjectFromPref(app, "user_info", CommonDataDto.class);
        assertEquals("Asha Menon", userInfo.getEmpName());
        // The employee key is stored as a Long, so it is compared with Long.valueOf.
        assertEquals(Long.valueOf(501), userInfo.getEmpKey());
    }

    @Test
    public void withoutRememberMeThePasswordIsNotStoredButServesThisRun() throws Exception {
        // Screens.launch opens the sign-in screen without ticking remember me, unlike
        // Screens.signIn.
        LoginDialog login = (LoginDialog) Screens.launch();
        ((TextView) login.findViewById(R.id.etUsername)).setText("1002");
        ((TextView) login.findViewById(R.id.etPassword)).setText("ravi@123");
        login.findViewById(R.id.btnSignin).performClick();
        assertTrue(waitFor(() -> shadowOf(login).getNextStartedActivity() != null));
        // With remember me off, nothing is stored under "password".
        assertNull(SharedPreference.getFromPref(app, "password", null));

        login.gotoMpunchWebview();
        // The web view intent still carries the password typed in this run, so it is held in
        // memory for the session.
        assertEquals("ravi@123", shadowOf(login).getNextStartedActivity().getStringExtra("password"));
    }

    @Test
    public void rememberedAndVerifiedUserGoesStraightToTheDashboard() throws Exception {
        // Both flags are set before the screen is created, so its setup starts the dashboard at
        // once and the intent can be read without waiting.
        SharedPreference.setBooleanToPref(app, "remember_me", true);
        SharedPreference.setBooleanToPref(app, "otp_verified", true);
        LoginDialog login = Robolectric.buildActivity(LoginDialog.class).setup().get();
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeIconClosesTheSignInScreen() throws Exception {
        LoginDialog login = Robolectric.buildActivity(LoginDialog.class).setup().get();
        login.findViewById(R.id.close).performClick();
        // The close icon finishes the sign-in screen.
        assertTrue(login.isFinishing());
    }
}
