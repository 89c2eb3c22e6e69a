/*
 * Stand-in for the Hyphenate (Easemob) IM SDK, which no registry here serves: a plain replacement,
 * not a rebuilt IM service, with only the members this app calls. Told how a sign-in ended.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
