/*
 * Shows an alert with a single message and an OK button that only closes it. Callers reach it
 * through one shared instance, which holds no state.
 */
package com.belvevio.myapplication.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.belvevio.myapplication.R;

/**
 * A dialog with one message and an OK button.
 */
public class JumpDialog {

    private static final JumpDialog INSTANCE = new JumpDialog();

    public static JumpDialog getInstance() {
        return INSTANCE;
    }

    /**
     * The context must be able to host a dialog, such as an Activity. The OK button has no
     * listener, so pressing it just dismisses.
     */
    public void showJumpDialog(String message, Context context) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
