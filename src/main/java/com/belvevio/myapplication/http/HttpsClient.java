/*
 * Sends each request as a POST of form parameters to one fixed URL, after HttpSort.sort adds the
 * sign, and turns the JSON reply into at most one handler call.
 */
package com.belvevio.myapplication.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.oldUtils.HttpSort;
import com.belvevio.myapplication.oldUtils.Logout;
import com.belvevio.myapplication.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import org.json.JSONObject;

/**
 * Posts a service call to the app server and unwraps the envelope {"ret":200,"data":{...}}: data
 * goes to onSuccess, ret 401 (the user no longer exists) logs out, anything else is a failure.
 */
public class HttpsClient {

    private static final String URL = "https://api.sample-service.example/v1_1/";

    public void post(Map<String, String> params, final HttpResponseHandler handler) {
        // A new AsyncHttpClient is created for each call, so no client settings are shared between
        // requests.
        new AsyncHttpClient().post(URL, HttpSort.sort(params), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject result = new JSONObject(new String(responseBody, "UTF-8"));
                    int ret = result.getInt("ret");
                    if (ret == 200) {
                        handler.onSuccess(statusCode, result.getJSONObject("data"));
                    } else if (ret == 401) {
                        ToastUtils.showMessage(R.string.login_off_message);
                        Logout.logout();
                    } else {
                        // Here statusCode is the envelope's ret rather than the HTTP status, and
                        // the message is the reply's msg, or empty when it has none.
                        handler.onFailed(ret, new Exception(result.optString("msg")));
                    }
                } catch (Exception e) {
                    // This also catches whatever handler.onSuccess throws, so a callback that
                    // reads a missing key gets onFailed with the HTTP status, for example 200.
                    handler.onFailed(statusCode, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The Throwable is wrapped so that callers always receive an Exception.
                handler.onFailed(statusCode, new Exception(error));
            }
        });
    }
}
