package com.id.ess.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows the message for about the given number of seconds: a long toast from 3 seconds up.
     */
    public static void customToast(Context context, String message, int seconds) {
        Toast.makeText(context, message, seconds >= 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showProgressDialog(CustomProgressDialog customProgressDialog) {
        if (!customProgressDialog.isShowing())
            customProgressDialog.show();
    }

    public static void hideProgressDialog(CustomProgressDialog customProgressDialog) {
        if (customProgressDialog.isShowing())
            customProgressDialog.dismiss();
    }

    /**
     * Date and time such as "17 Dec 2026 04.19 PM"; no colon, so it also serves in file names.
     */
    public static String getDateTimeString(long time) {
        return new SimpleDateFormat("dd MMM yyyy hh.mm a", Locale.ENGLISH).format(new Date(time));
    }
}
