/*
 * Sends one feedback text. launch opens the screen, and the submit button trims the text and
 * refuses it when empty. feedback then posts App.feedback with the stored user id through
 * HttpsClient. The screen closes only on code 0, and the server's message is toasted either way.
 */
package com.belvevio.myapplication.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.utils.SharedPref;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Feedback: one text sent to the server.
 */
public class FeedbackActivity extends BaseActivity {

    private EditText etFeedback;
    private Button btnSubmit;

    /**
     * Starts the screen with no extras, since it needs nothing passed in.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initViews() {
        initTitle("意见反馈");
        etFeedback = findViewById(R.id.etFeedback);
        btnSubmit = findViewById(R.id.btnSubmit);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so text of only spaces or newlines counts as empty,
                // and surrounding whitespace is never sent.
                String content = etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showMessage("请输入反馈内容");
                } else {
                    feedback(content);
                }
            }
        });
    }

    private void feedback(String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "App.feedback");
        // The user id is read from SharedPref under USER_ID at the moment of sending.
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("content", content);
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                // A reply without code or message throws here and ends in onFailed through
                // HttpsClient.
                if (data.getInt("code") == 0) {
                    finish();
                }
                ToastUtils.showMessage(data.getString("message"));
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                // Failures are only logged, so a network or server failure leaves the screen open
                // with no message.
                MyLog.e("feedback error=" + e);
            }
        });
    }
}
