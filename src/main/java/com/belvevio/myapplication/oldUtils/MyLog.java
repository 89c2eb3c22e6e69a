/*
 * Thin wrappers over android.util.Log: d, e and the one-argument i all log under the fixed tag
 * "MyLog", while the two-argument i uses the caller's tag.
 */
package com.belvevio.myapplication.oldUtils;

import android.util.Log;

public class MyLog {

    private static final String TAG = "MyLog";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
