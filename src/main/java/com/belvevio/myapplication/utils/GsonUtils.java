package com.belvevio.myapplication.utils;

import com.google.gson.Gson;

/**
 * Parses JSON text into the given class with one shared Gson instance. Gson can be used from
 * several threads.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
