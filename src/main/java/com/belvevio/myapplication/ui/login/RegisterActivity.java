/*
 * Collects a mobile number and an SMS captcha, then passes both to CompleteInformationActivity.
 * The captcha button posts "User.getToken" with AsyncHttpClient, using parameters passed through
 * HttpSort.sort. When the server confirms the captcha was sent, the button is disabled and
 * `runnable` counts `seconds` down once a second on `handler`. When the count reaches zero the
 * button is re-enabled. onDestroy cancels the countdown. Every click except back goes through
 * onClick, which switches on the view id.
 */
package com.belvevio.myapplication.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.activity.WebActivity;
import com.belvevio.myapplication.base.BaseActivity;
import com.belvevio.myapplication.oldUtils.HttpSort;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.utils.SharedPref;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.et_text_code)
    EditText et_text_code;
    @BindView(R.id.btn_obtion_secret)
    Button btn_obtion_secret;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.ivBox)
    ImageView ivBox;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;

    private boolean agree = false;
    /**
     * Assigned in onCreate and used as the origin for the intents this screen starts.
     */
    private Context context;
    /**
     * Seconds left in the resend countdown. It is reset to 60 on each confirmed captcha send.
     */
    private int seconds = 60;
    private Handler handler = new Handler();
    /**
     * Each run decrements, relabels and reposts itself one second later. Starting from 60, the
     * 60th run reaches 0, restores the "get captcha" label and re-enables the button.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            seconds--;
            btn_obtion_secret.setText(getString(R.string.get_again) + getString(R.string.bracket_just) + seconds + getString(R.string.bracket_lose));
            handler.postDelayed(this, 1000);

            if (seconds <= 0) {
                btn_obtion_secret.setText(getResources().getString(R.string.get_captcha));
                btn_obtion_secret.setClickable(true);
                // Cancels the repost made a few lines above. Without this, the label would keep
                // counting into negative numbers.
                handler.removeCallbacks(runnable);
            }
        }
    };


    @OnClick(R.id.ivBack)
    void backClick() {
        finish();
    }


    private void getCaptcha(String account) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "User.getToken");
        // The mobile number is read directly from etAccount, and checkExists is sent as "1".
        params.put("mobile", etAccount.getText().toString());
        params.put("checkExists", "1");
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post("https://api.sample-service.example/v1_1/", HttpSort.sort(getApplication(), params), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    String string = new String(bytes, "UTF-8");
                    JSONObject jsonObject = new JSONObject(string);
                    // The reply is checked at two levels. ret 200 means the request was handled,
                    // and data.code 0 means the captcha was sent. Only the second case starts the
                    // countdown, but data's message is shown either way.
                    if (jsonObject.getInt("ret") == 200) {

                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data.getInt("code") == 0) {
                            // Blocks repeat requests until the countdown re-enables the button.
                            btn_obtion_secret.setClickable(false);
                            seconds = 60;
                            handler.postDelayed(runnable, 1000);

                        }

                        ToastUtils.showMessage(data.getString("message"));
                    } else {
                        ToastUtils.showMessage((String) jsonObject.get("msg"));
                    }
                } catch (Exception e) {
                    // Non-UTF-8 bytes, bad JSON or missing keys all end up as the generic
                    // request-failed toast.
                    ToastUtils.showMessage(R.string.request_failed);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                MyLog.i("getCaptcha fail, statusCode=" + statusCode);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the runnable does not touch the button after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private void pressRegister() {

        // Checks run in order: account, then code, then agreement. The first check that fails
        // shows its toast, and nothing further happens.
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            ToastUtils.showMessage(getString(R.string.account_register_hint));
        } else if (TextUtils.isEmpty(et_text_code.getText().toString())) {
            ToastUtils.showMessage(getString(R.string.captcha_hint));
        } else if (!agree) {
            ToastUtils.showMessage(R.string.register_please_agree);
        } else {
            // The typed captcha is passed as the "token" extra without any check here. Its
            // correctness is left to the next screen.
            startActivity(new Intent(context, CompleteInformationActivity.class).putExtra("mobile", etAccount.getText().toString()).putExtra("token", et_text_code.getText().toString()));

        }
    }

    private void initView() {


    }


    @OnClick({R.id.ivBox, R.id.btn_obtion_secret, R.id.tvAgreement, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBox:
                if (agree) {
                    ivBox.setImageResource(R.drawable.login_unchosen);
                } else {
                    ivBox.setImageResource(R.drawable.login_chosen);
                }
                agree = !agree;
                break;
            case R.id.btn_obtion_secret:
                // An empty account shows a toast instead of sending a request with a blank mobile
                // number.
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtils.showMessage(R.string.account_should_not_blank);
                } else
                {
                    getCaptcha(etAccount.getText().toString());
                }
                break;
            case R.id.tvAgreement:
                startActivity(new Intent(context, WebActivity.class).putExtra("linkUrl", SharedPref.getSysString("regUrl")));
                break;
            case R.id.btn_next:
                pressRegister();
                break;
        }
    }
}
