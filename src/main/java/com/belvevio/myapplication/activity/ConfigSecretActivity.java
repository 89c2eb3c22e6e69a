/*
 * Resets a forgotten password in two server calls. The captcha button posts User.getToken for the
 * typed mobile and, on code 0, starts a one-second countdown that keeps the button unclickable.
 * The OK button checks mobile, captcha and new password, then posts User.resetPasswd. The
 * countdown state lives in the seconds field, the handler and the runnable; getCaptcha arms them
 * and onDestroy disarms them. On success the screen returns RESULT_OK with the mobile and the
 * plain new password as the account and password extras.
 */
package com.belvevio.myapplication.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.EncryptUtils;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.ui.base.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Resets a forgotten password with mobile, captcha and new password, then hands account and password
 * back to login.
 */
public class ConfigSecretActivity extends BaseActivity {

    private EditText etAccount;
    private EditText etCaptcha;
    private Button btnCaptcha;
    private EditText etPassword;
    private Button btnOk;

    /**
     * Seconds left before the captcha button works again; getCaptcha sets it back to 60 before
     * each countdown.
     */
    private int seconds = 60;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements first, so from 60 the first tick shows 59, and the 60th tick,
            // about a minute after the request, reaches 0 and restores the button.
            seconds--;
            if (seconds <= 0) {
                btnCaptcha.setText(R.string.get_captcha);
                btnCaptcha.setClickable(true);
            } else {
                btnCaptcha.setText(getString(R.string.get_again) + getString(R.string.bracket_just) + seconds + getString(R.string.bracket_lose));
                // The runnable re-posts itself only while seconds is above 0, so the chain stops
                // by itself at 0.
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_config_secret);
    }

    @Override
    public void initViews() {
        initTitle("找回密码");
        etAccount = findViewById(R.id.etAccount);
        etCaptcha = findViewById(R.id.etCaptcha);
        btnCaptcha = findViewById(R.id.btnCaptcha);
        etPassword = findViewById(R.id.etPassword);
        btnOk = findViewById(R.id.btnOk);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        btnCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the mobile is needed to ask for a captcha, and it is sent untrimmed.
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtils.showMessage(R.string.account_should_not_blank);
                } else {
                    getCaptcha(etAccount.getText().toString());
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = etAccount.getText().toString();
                String captcha = etCaptcha.getText().toString();
                String password = etPassword.getText().toString();
                // The checks run in field order, and only the first empty field is reported.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showMessage(R.string.account_register_hint);
                } else if (TextUtils.isEmpty(captcha)) {
                    ToastUtils.showMessage(R.string.captcha_hint);
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showMessage("请输入新密码");
                } else {
                    resetPassword(mobile, captcha, password);
                }
            }
        });
    }

    private void getCaptcha(String mobile) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "User.getToken");
        params.put("mobile", mobile);
        params.put("checkExists", "0");
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                if (data.getInt("code") == 0) {
                    // The button is locked only after the server accepts the request, so a failed
                    // call leaves it usable for another try.
                    btnCaptcha.setClickable(false);
                    seconds = 60;
                    handler.postDelayed(runnable, 1000);
                }
                ToastUtils.showMessage(data.getString("message"));
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                MyLog.e("getCaptcha error=" + e);
            }
        });
    }

    private void resetPassword(final String mobile, String captcha, final String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "User.resetPasswd");
        params.put("mobile", mobile);
        // The captcha is sent under the key token.
        params.put("token", captcha);
        params.put("passwd", EncryptUtils.md5(password));
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                if (data.getInt("code") == 0) {
                    // mobile and password are final so that this callback can read them. The
                    // password handed back is the plain text, while the server received only its
                    // MD5.
                    setResult(RESULT_OK, new Intent().putExtra("account", mobile).putExtra("password", password));
                    finish();
                }
                ToastUtils.showMessage(data.getString("message"));
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                MyLog.e("resetPasswd error=" + e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the pending ticks stops the runnable from touching the button after the screen
        // is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
