/*
 * Stand-in for the WeChat pay SDK (old package com.tencent.mm.sdk, not served by any registry here):
 * a billing stand-in with only the members this app calls. The fields of one pay request.
 */
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
