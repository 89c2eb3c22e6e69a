package com.belvevio.myapplication.oldUtils;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the request parameters: each one, plus "sign", the MD5 of the parameters sorted by key and
 * joined as k1=v1&k2=v2, which the server checks.
 */
public class HttpSort {

    public static RequestParams sort(Map<String, String> map) {
        StringBuilder joined = new StringBuilder();
        RequestParams params = new RequestParams();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(entry.getKey()).append('=').append(entry.getValue());
            params.put(entry.getKey(), entry.getValue());
        }
        params.put("sign", EncryptUtils.md5(joined.toString()));
        return params;
    }

    public static RequestParams sort(Context context, Map<String, String> map) {
        return sort(map);
    }
}
