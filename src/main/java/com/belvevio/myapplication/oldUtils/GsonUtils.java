package com.belvevio.myapplication.oldUtils;

/**
 * Older name of utils.GsonUtils, which does the work.
 */
public class GsonUtils {

    public static <T> T parseJson(String json, Class<T> type) {
        return com.belvevio.myapplication.utils.GsonUtils.parseJson(json, type);
    }
}
