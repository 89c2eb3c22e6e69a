/*
 * Posts the App.getConfig service request. When the reply's code is 0, it copies every key of the
 * info object into the system settings store through SharedPref.putSysString, replacing entries of
 * the same name. A non-zero code leaves the store as it was, and a failed request is only logged.
 */
package com.belvevio.myapplication.oldUtils;

import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.utils.SharedPref;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fetches the server's app config and keeps each entry (regUrl, aboutme, topup_url, topup_virtual,
 * ...) in the app settings.
 */
public class getConfigInfo {

    public static void getConfigInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "App.getConfig");
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                if (data.getInt("code") == 0) {
                    JSONObject info = data.getJSONObject("info");
                    Iterator<String> keys = info.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // info.getString gives the text of a number or boolean value too, so every
                        // config entry is stored as a string.
                        SharedPref.putSysString(key, info.getString(key));
                    }
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                MyLog.e("getConfigInfo error=" + e);
            }
        });
    }
}
