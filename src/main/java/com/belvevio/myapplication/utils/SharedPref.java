/*
 * Wraps two SharedPreferences files. Strings are stored in "user" and both strings and ints in
 * "system". Writes use apply, which changes the in-memory values at once and saves to disk in the
 * background. The overloads without a Context use the application context.
 */
package com.belvevio.myapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvevio.myapplication.MyApplication;

/**
 * Two stores: the user's (cleared at logout) and the app settings (the server's config and the
 * "first" flag, kept across logout). A missing string reads "".
 */
public class SharedPref {

    private static final String USER = "user";
    private static final String SYSTEM = "system";

    /**
     * This takes the caller's context, but getSharedPreferences gives the same file by name
     * whatever context asks.
     */
    private static SharedPreferences user(Context context) {
        return context.getSharedPreferences(USER, Context.MODE_PRIVATE);
    }

    /**
     * Always uses the application context, so the system methods need no context argument.
     */
    private static SharedPreferences system() {
        return MyApplication.getContext().getSharedPreferences(SYSTEM, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(MyApplication.getContext(), key);
    }

    public static String getString(Context context, String key) {
        return user(context).getString(key, "");
    }

    public static void putString(String key, String value) {
        putString(MyApplication.getContext(), key, value);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once, so a getString right after it sees the new value even
        // before the disk write ends.
        user(context).edit().putString(key, value).apply();
    }

    /**
     * Empties only the "user" file. Values saved with putSysString or putSysInt remain.
     */
    public static void clear() {
        user(MyApplication.getContext()).edit().clear().apply();
    }

    public static String getSysString(String key) {
        return system().getString(key, "");
    }

    public static void putSysString(String key, String value) {
        system().edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as 0.
     */
    public static int getSysInt(String key) {
        return system().getInt(key, 0);
    }

    public static void putSysInt(String key, int value) {
        system().edit().putInt(key, value).apply();
    }
}
