package com.belvevio.myapplication.utils;

/**
 * Writes debug messages under the fixed tag "TLog".
 */
public class TLog {

    public static void d(String message) {
        android.util.Log.d("TLog", message);
    }
}
