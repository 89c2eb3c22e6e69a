package com.belvevio.myapplication.ui.microClass.model;

import android.support.annotation.NonNull;

import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.ui.baseAdapter.AdapterItem;
import com.belvevio.myapplication.ui.baseAdapter.BaseRvAdapter;
import com.belvevio.myapplication.ui.microClass.adapterItem.MicroAdapterItem;
import com.belvevio.myapplication.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Server calls and helpers for one class: its data, the class list adapter and the learning time
 * report.
 */
public class ClassModel {

    /**
     * Start time in milliseconds of each class being learnt, by videoId.
     */
    private static final Map<String, Long> startTimes = new HashMap<>();

    /**
     * Fetches one class. On code 0 the reply's info is a ClassInfo.
     */
    public static void getData(String id, HttpResponseHandler handler) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Videos.getVideoInfo");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("videoId", id);
        new HttpsClient().post(params, handler);
    }

    /**
     * An empty class list; every row is a MicroAdapterItem. The caller fills it with setData.
     */
    public static BaseRvAdapter<ItemClass> getAdapter() {
        return new BaseRvAdapter<ItemClass>(new ArrayList<ItemClass>()) {
            @NonNull
            @Override
            public AdapterItem createItem(@NonNull Object type) {
                return new MicroAdapterItem();
            }
        };
    }

    /**
     * Notes that learning of this class starts now. A second start before a stop moves the start
     * time to now.
     */
    public static void startCountLearnTime(String videoId) {
        startTimes.put(videoId, System.currentTimeMillis());
    }

    /**
     * Sends the seconds learnt since the last start of this class (at least 1) with the class
     * length, so the server can keep the study log. Without a remembered start nothing is sent,
     * so repeated stops (pause, then error) report the time once.
     */
    public static void stopCountLearnTime(final String videoId, String videoLength) {
        Long start = startTimes.remove(videoId);
        if (start == null) {
            return;
        }
        long learnTime = Math.max(1, (System.currentTimeMillis() - start) / 1000);
        Map<String, String> params = new HashMap<>();
        params.put("service", "Videos.addLearnTime");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("videoId", videoId);
        params.put("learnTime", String.valueOf(learnTime));
        params.put("videoLength", videoLength);
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                MyLog.i("addLearnTime", videoId + " code=" + data.getInt("code"));
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                MyLog.e("addLearnTime error=" + e);
            }
        });
    }
}
