/*
 * Launches the app's first screen under Robolectric and writes what it shows to standard output as
 * one line per visible widget. Without the ess.user property it only launches. With it,
 * Screens.signIn submits the pair and the run waits until an activity is started or a toast
 * appears. A started intent is opened as the dashboard, which is then printed once its list has
 * rows or a toast has appeared. print walks the window's view tree depth first, and a refused
 * sign-in leaves the sign-in screen as the one printed.
 */
package com.id.ess;

import static com.id.ess.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.id.ess.login.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: starts the app's launcher under Robolectric, against the HR server
 * replacement, and prints what its screen shows. Given -Dess.user and -Dess.password, it types
 * them, ticks remember me, presses Sign in and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Screens.beforeEachTest();
        String user = System.getProperty("ess.user");
        Activity screen;
        if (user == null) {
            screen = Screens.launch();
        } else {
            LoginDialog login = Screens.signIn(user, System.getProperty("ess.password", ""));
            // A one-element array lets the lambda, which may capture only effectively final
            // locals, hand back the intent it polled.
            Intent[] next = new Intent[1];
            // getNextStartedActivity takes the intent off Robolectric's queue, so it is kept the
            // moment it is seen rather than asked for again.
            waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null || ShadowToast.getTextOfLatestToast() != null);
            screen = login;
            // No intent means a toast ended the wait, or the wait ran out, so the sign-in screen
            // stays the one printed.
            if (next[0] != null) {
                // The started intent is opened as DashboardActivity whatever its target is.
                DashboardActivity dashboard = Screens.open(DashboardActivity.class, next[0]);
                waitFor(() -> dashboard.rvLandingList.getChildCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
                screen = dashboard;
            }
        }
        System.out.println("=== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View view) {
        // The return comes before the recursion, so a hidden view's whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        // The order of checks matters: EditText, CheckBox-like CompoundButton and Button all
        // extend TextView, and CompoundButton extends Button, so a plain TextView branch placed
        // earlier would swallow them.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println("[" + field.getHint() + ": " + field.getText() + "]" + (field.getError() != null ? " ! " + field.getError() : ""));
        } else if (view instanceof CompoundButton) {
            System.out.println("[" + (((CompoundButton) view).isChecked() ? "x" : " ") + "] " + ((CompoundButton) view).getText());
        } else if (view instanceof Button) {
            System.out.println("(" + ((Button) view).getText() + ")");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("<" + view.getContentDescription() + ">");
        }
        // Children are visited in their index order, so the output follows the layout's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
