/*
 * Stand-in for the WeChat pay SDK (old package com.tencent.mm.sdk, not served by any registry here):
 * a billing stand-in with only the members this app calls. It answers as a device with no WeChat
 * installed: nothing registers, WeChat cannot be opened and no payment is ever made.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean openWXApp() {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
