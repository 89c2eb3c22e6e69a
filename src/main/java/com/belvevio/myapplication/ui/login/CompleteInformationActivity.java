/*
 * Second step of sign-up: it checks that a nickname and a password were typed, then posts
 * User.register with the mobile and token carried in the Intent that started this screen. A reply
 * with code 0 opens LoginActivity and closes this screen. The server's message is toasted for
 * every reply, and a failed request is only logged.
 */
package com.belvevio.myapplication.ui.login;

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
 * The second step of registering: nickname and password are sent with the mobile and captcha, then
 * login opens.
 */
public class CompleteInformationActivity extends BaseActivity {

    private EditText etNickname;
    private EditText etPassword;
    private Button btnComplete;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_complete_information);
    }

    @Override
    public void initViews() {
        initTitle("完善信息");
        etNickname = findViewById(R.id.etNickname);
        etPassword = findViewById(R.id.etPassword);
        btnComplete = findViewById(R.id.btnComplete);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the nickname is trimmed; the password is used exactly as typed, so leading
                // or trailing spaces become part of it.
                String nickname = etNickname.getText().toString().trim();
                String password = etPassword.getText().toString();
                // The nickname is checked before the password, so when both are empty only the
                // nickname prompt shows; register runs only when both are non-empty.
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showMessage("请输入昵称");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showMessage("请输入密码");
                } else {
                    register(nickname, password);
                }
            }
        });
    }

    private void register(String nickname, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "User.register");
        // mobile and token are read from the starting Intent's extras; if an extra is absent the
        // map holds null for that key.
        params.put("mobile", getIntent().getStringExtra("mobile"));
        params.put("token", getIntent().getStringExtra("token"));
        params.put("nickname", nickname);
        // The password goes out as its MD5 hash, never as typed.
        params.put("passwd", EncryptUtils.md5(password));
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                // Any other code keeps this screen open with the fields as filled, so the user can
                // correct them and tap again.
                if (data.getInt("code") == 0) {
                    LoginActivity.launch(context);
                    finish();
                }
                // This runs for success and rejection alike, so on code 0 the message is toasted
                // after LoginActivity has been started.
                ToastUtils.showMessage(data.getString("message"));
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                // A network failure gives the user no toast; the screen stays as it was.
                MyLog.e("register error=" + e);
            }
        });
    }
}
