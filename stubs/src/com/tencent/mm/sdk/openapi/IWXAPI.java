/*
 * Stand-in for the WeChat pay SDK (old package com.tencent.mm.sdk, not served by any registry here):
 * a billing stand-in with only the members this app calls. The real sendReq takes any BaseReq.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean openWXApp();

    boolean sendReq(PayReq req);
}
