package com.id.ess.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's stored settings; objects are kept as JSON. A null value removes its key.
 */
public class SharedPreference {

    /** The password of this run's sign-in, kept in memory only. */
    private static String sessionPassword;

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("ess_preferences", Context.MODE_PRIVATE);
    }

    public static void setToPref(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getFromPref(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setBooleanToPref(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanFromPref(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    /** The password is written to storage only when the user asks to be remembered. */
    public static void setPassword(Context context, String password, boolean remember) {
        sessionPassword = password;
        setToPref(context, "password", remember ? password : null);
    }

    public static String getPassword(Context context) {
        return getFromPref(context, "password", sessionPassword);
    }

    public static void setObjectToPref(Context context, String key, Object value) {
        setToPref(context, key, new Gson().toJson(value));
    }

    public static <T> T getObjectFromPref(Context context, String key, Class<T> type) {
        return new Gson().fromJson(getFromPref(context, key, null), type);
    }
}
