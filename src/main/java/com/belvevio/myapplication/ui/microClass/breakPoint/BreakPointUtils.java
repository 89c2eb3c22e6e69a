package com.belvevio.myapplication.ui.microClass.breakPoint;

import com.belvevio.myapplication.utils.GsonUtils;
import com.belvevio.myapplication.utils.SharedPref;
import com.google.gson.Gson;

/**
 * Keeps one BreakPoint per video in the user's store, as JSON under "breakPoint_" + videoId.
 */
public class BreakPointUtils {
    private static final String KEY = "breakPoint_";

    /**
     * Null when nothing was saved for the video.
     */
    public static BreakPoint getBreak(String videoId) {
        String json = SharedPref.getString(KEY + videoId);
        if (json.isEmpty()) {
            return null;
        }
        return GsonUtils.parseJson(json, BreakPoint.class);
    }

    public static void saveBreak(BreakPoint breakPoint) {
        SharedPref.putString(KEY + breakPoint.getVideoId(), new Gson().toJson(breakPoint));
    }
}
