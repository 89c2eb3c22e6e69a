package com.belvevio.myapplication.ui.microClass;

import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.utils.SharedPref;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The class types ({typeId, typeName}) of the server.
 */
public class ClassTypeUtils {

    /**
     * Fetches the class types and keeps the JSON array text in SharedPref under "classTypes". It
     * returns at once; on any code but 0 the stored types stay as they were.
     */
    public static void getTypes() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Videos.getClassTypes");
        params.put("userId", SharedPref.getString("USER_ID"));
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                if (data.getInt("code") == 0) {
                    SharedPref.putString("classTypes", data.getJSONArray("info").toString());
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                MyLog.e("getClassTypes error=" + e);
            }
        });
    }
}
