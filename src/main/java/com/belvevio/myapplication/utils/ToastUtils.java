/*
 * Shows short toasts with the application context, so callers need no Activity.
 */
package com.belvevio.myapplication.utils;

import android.widget.Toast;

import com.belvevio.myapplication.MyApplication;

public class ToastUtils {

    public static void showMessage(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves the string resource first, then shows it like a plain message.
     */
    public static void showMessage(int messageId) {
        showMessage(MyApplication.getContext().getString(messageId));
    }
}
