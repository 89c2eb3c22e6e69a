/*
 * Wraps one Alipay payment. The constructor stores the order string, its signature, an Activity
 * context and three callbacks. submitSign appends the URL-encoded signature, runs PayTask.payV2 on
 * a new thread and posts the result status back to the main looper, where exactly one callback
 * runs.
 */
package com.belvevio.myapplication.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Hands a signed order to Alipay off the main thread and reports the outcome on the main thread:
 * "9000" paid, "8000" still being confirmed, anything else failed.
 */
public class ALiPayUtils {
    private final String orderParams;
    private final String sign;
    /**
     * Must be an Activity, because PayTask is built from it with a cast on the worker thread.
     */
    private final Context context;
    private final PaySucceed paySucceed;
    private final PayAffirm payAffirm;
    private final PayDefeated payDefeated;

    public ALiPayUtils(String orderParams, String sign, Context context, PaySucceed paySucceed,
                       PayAffirm payAffirm, PayDefeated payDefeated) {
        this.orderParams = orderParams;
        this.sign = sign;
        this.context = context;
        this.paySucceed = paySucceed;
        this.payAffirm = payAffirm;
        this.payDefeated = payDefeated;
    }

    public void submitSign() {
        final String orderInfo;
        try {
            // The signature is URL-encoded before it is appended; for example, a sign ending in
            // "+=" is sent as "%2B%3D".
            orderInfo = orderParams + "&sign=" + URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // This branch reports a failure through the defeated callback, without starting a
            // thread.
            payDefeated.onDefeated();
            return;
        }
        // Created here on the main looper so that the callbacks run on the UI thread, whatever
        // thread the payment ends on.
        final Handler handler = new Handler(Looper.getMainLooper());
        // payV2 blocks until Alipay answers, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                final String resultStatus = result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Comparing from the constant side means a missing resultStatus counts as
                        // a failure rather than throwing.
                        if ("9000".equals(resultStatus)) {
                            paySucceed.onSuccess();
                        } else if ("8000".equals(resultStatus)) {
                            payAffirm.onAffirm();
                        } else {
                            payDefeated.onDefeated();
                        }
                    }
                });
            }
        }).start();
    }

    public interface PaySucceed {
        void onSuccess();
    }

    public interface PayAffirm {
        void onAffirm();
    }

    public interface PayDefeated {
        void onDefeated();
    }
}
