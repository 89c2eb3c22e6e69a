package com.belvevio.myapplication.oldUtils;

/**
 * Older name of utils.ToastUtils, which does the work.
 */
public class ToastUtils {

    public static void showMessage(String message) {
        com.belvevio.myapplication.utils.ToastUtils.showMessage(message);
    }

    public static void showMessage(int messageId) {
        com.belvevio.myapplication.utils.ToastUtils.showMessage(messageId);
    }
}
