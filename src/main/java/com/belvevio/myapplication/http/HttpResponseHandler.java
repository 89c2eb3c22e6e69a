package com.belvevio.myapplication.http;

import org.json.JSONObject;

/**
 * Result of one HttpsClient request, on the main thread: the envelope's "data" object, or the
 * failure.
 */
public abstract class HttpResponseHandler {

    protected abstract void onSuccess(int statusCode, JSONObject data) throws Exception;

    protected abstract void onFailed(int statusCode, Exception e);
}
