package com.id.ess.home.logoutDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.id.ess.login.LoginDialog;
import com.id.ess.utils.SharedPreference;

/**
 * Asks to confirm the logout. Yes forgets the signed-in employee and returns to the sign-in
 * screen with the screens behind it closed; no just closes the dialog.
 */
public class LogoutDialog extends AlertDialog {

    public LogoutDialog(final Activity activity) {
        super(activity);
        setMessage("Are you sure you want to logout?");
        setButton(BUTTON_POSITIVE, "Yes", (dialog, which) -> {
            SharedPreference.setBooleanToPref(activity, "remember_me", false);
            SharedPreference.setBooleanToPref(activity, "otp_verified", false);
            SharedPreference.setToPref(activity, "user_info", null);
            SharedPreference.setToPref(activity, "user_name", null);
            SharedPreference.setPassword(activity, null, false);
            activity.startActivity(new Intent(activity, LoginDialog.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });
        setButton(BUTTON_NEGATIVE, "No", (dialog, which) -> dismiss());
    }
}
