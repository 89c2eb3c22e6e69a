package com.belvevio.myapplication.model.collection;

import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.utils.SharedPref;

import java.util.HashMap;
import java.util.Map;

/**
 * Collect marks on the server.
 */
public class CollectionResp {

    /**
     * Sets or undoes a mark on id. type "1" collects a class, "4" marks a book read. isCollection
     * is the current state: true undoes the mark, false sets it.
     */
    public static void collection(String id, boolean isCollection, String type, HttpResponseHandler handler) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Videos.setCollection");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("toId", id);
        params.put("type", type);
        params.put("cancel", isCollection ? "1" : "0");
        new HttpsClient().post(params, handler);
    }
}
