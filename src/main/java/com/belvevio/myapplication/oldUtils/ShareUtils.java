/*
 * Builds a plain-text ACTION_SEND intent with a subject and a body, and starts it through a
 * chooser so the user picks the receiving app each time.
 */
package com.belvevio.myapplication.oldUtils;

import android.content.Context;
import android.content.Intent;

/**
 * Shares through the system share sheet.
 */
public class ShareUtils {

    public static void showShare(Context context, String title, String text, String url) {
        // The body joins text and url with one space, e.g. "a" and "b" give "a b"; null text gives
        // url alone, and null url gives text alone.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text == null ? url : url == null ? text : text + " " + url);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
