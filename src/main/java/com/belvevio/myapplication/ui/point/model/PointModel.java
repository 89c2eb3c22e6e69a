package com.belvevio.myapplication.ui.point.model;

import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.utils.SharedPref;

import java.util.HashMap;
import java.util.Map;

/**
 * Points for finishing a class.
 */
public class PointModel {

    /**
     * Asks for the points of class id. The reply's code is 0 the first time for that class and 1
     * (with a message) after.
     */
    public static void addPoint(String id, HttpResponseHandler handler) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Point.addPoint");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("videoId", id);
        new HttpsClient().post(params, handler);
    }
}
