/*
 * Passes info logs to android.util.Log. The int overload turns its value into text first.
 */
package com.belvevio.myapplication.utils;

public class Log {

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void i(String tag, int value) {
        android.util.Log.i(tag, String.valueOf(value));
    }
}
