/*
 * Lets the signed-in user change their password. initViews binds the two fields and the button,
 * and initListeners checks that both fields are filled in. changePassword then posts
 * User.changePasswd through HttpsClient with both values MD5-hashed. The screen closes only when
 * the server answers code 0, and the server's message is toasted whatever the code.
 */
package com.belvevio.myapplication.activity;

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
import com.belvevio.myapplication.utils.SharedPref;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Changes the password: the old one and the new one.
 */
public class ChangePasswordActivity extends BaseActivity {

    private EditText etOldPassword;
    private EditText etNewPassword;
    private Button btnOk;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_change_password);
    }

    @Override
    public void initViews() {
        initTitle("修改密码");
        etOldPassword = findViewById(R.id.etOldPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        btnOk = findViewById(R.id.btnOk);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPassword = etOldPassword.getText().toString();
                String newPassword = etNewPassword.getText().toString();
                // Only empty fields are refused; the text is not trimmed, so a password of spaces
                // is sent as typed.
                if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
                    ToastUtils.showMessage("密码不能为空");
                } else {
                    changePassword(oldPassword, newPassword);
                }
            }
        });
    }

    private void changePassword(String oldPassword, String newPassword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "User.changePasswd");
        // The user id is whatever SharedPref holds under USER_ID.
        params.put("userId", SharedPref.getString("USER_ID"));
        // Both passwords go out as 32-character lower-case hex MD5 from EncryptUtils, never as
        // typed.
        params.put("oldPasswd", EncryptUtils.md5(oldPassword));
        params.put("passwd", EncryptUtils.md5(newPassword));
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                // A reply without a code or message key throws here, and HttpsClient catches it
                // and calls onFailed instead.
                if (data.getInt("code") == 0) {
                    finish();
                }
                ToastUtils.showMessage(data.getString("message"));
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                // Failures are only logged, so the user sees no message; when the server's ret is
                // neither 200 nor 401, statusCode holds that ret.
                MyLog.e("changePasswd error=" + e);
            }
        });
    }
}
