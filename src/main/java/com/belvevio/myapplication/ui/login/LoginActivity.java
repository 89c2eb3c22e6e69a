/*
 * Signs a user in with a mobile number and password and, once the server accepts them, stores the
 * returned profile in SharedPref before switching to MainActivity. The login button reaches
 * loginClick through the view binding. loginClick proceeds only while the agreement toggle `agree`
 * is set, and then login posts a "User.login" request carrying an MD5 of the password. When the
 * reply has code 0, the fields under "info" are persisted, MainActivity is started in a fresh task
 * and this activity finishes. After that, login signs into the EMClient chat client using a double
 * MD5 of the password. The forgot-password screen is started for a result, and its returned
 * credentials are filled in and run back through loginClick.
 */
package com.belvevio.myapplication.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.activity.ConfigSecretActivity;
import com.belvevio.myapplication.activity.WebActivity;
import com.belvevio.myapplication.entity.ItemUserTag;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.EncryptUtils;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.ui.MainActivity;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.ui.microClass.ClassTypeUtils;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.TLog;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Agreement checkbox state: ivBox flips it and loginClick reads it. It starts false, so every
     * login attempt shows the "please agree" toast until the box has been ticked once.
     */
    private boolean agree = false;

    @BindView(R.id.tv_forget_assert)
    TextView tvForgetPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.ivBox)
    ImageView ivBox;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;

    /**
     * Request code that tags the forgot-password screen, so onActivityResult can recognise its
     * reply.
     */
    private static final int RESET_PSWD = 1;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPassword)
    EditText etPassword;

    /**
     * Starts this screen from the caller's context with a plain intent that carries no extras or
     * flags.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initViews() {
        // Fills the @BindView fields and wires btnLogin to loginClick. initListeners dereferences
        // those fields, so binding must happen before listeners are attached.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so that onActivityResult can receive the "account" and
                // "password" extras back.
                startActivityForResult(new Intent(LoginActivity.this, ConfigSecretActivity.class), RESET_PSWD);
            }
        });

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });

        ivBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The icon shows the state after the click: a true `agree` switches to the
                // unchosen image and then flips to false, and the reverse for false.
                if (agree) {
                    ivBox.setImageResource(R.drawable.login_unchosen);
                } else {
                    ivBox.setImageResource(R.drawable.login_chosen);
                }
                agree = !agree;
            }
        });

        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The agreement page is opened in WebActivity, using the URL stored under the
                // "regUrl" system preference.
                startActivity(new Intent(context, WebActivity.class).putExtra("linkUrl", SharedPref.getSysString("regUrl")));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both conditions must hold. A cancelled reset, or a result for another request code,
        // leaves the fields untouched. When they do hold, the fields are filled and loginClick
        // runs, which still refuses with a toast if the box is unticked.
        if (resultCode == RESULT_OK && requestCode == RESET_PSWD) {
            etAccount.setText(data.getStringExtra("account"));
            etPassword.setText(data.getStringExtra("password"));
            loginClick();
        }
    }

    @OnClick(R.id.btnLogin)
    void loginClick() {

        if (!agree) {
            ToastUtils.showMessage(R.string.register_please_agree);
        } else {
            // Both strings are sent exactly as typed, with no empty check here. Bad input is
            // reported only through the server's message.
            login(etAccount.getText().toString(), etPassword.getText().toString());
        }
    }


    /**
     * Builds the request parameters and posts them through HttpsClient. The handler below persists
     * the session and navigates only when the reply has code 0.
     */
    public void login(final String mobile, final String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "User.login");
        params.put("mobile", mobile);
        // The request carries md5(password). The chat login further down uses md5 of that hash
        // instead.
        params.put("passwd", EncryptUtils.md5(password));
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject responseBody) throws Exception {
                try {
                    // Code 0 is the only success path. Any other code skips storing and navigation
                    // and falls through to the toast of the server message.
                    int code = responseBody.getInt("code");
                    if (code == 0) {
                        // Each getString throws if its key is missing. That aborts the block at
                        // that point: keys written earlier stay stored, there is no navigation,
                        // and the catch below only prints the stack trace.
                        JSONObject info = responseBody.getJSONObject("info");
                        String userId = info.getString("userId");
                        String secret = info.getString("secret");
                        SharedPref.putString("USER_ID", userId);
                        SharedPref.putString("SECRET", secret);
                        SharedPref.putString("sex", info.getString("sex"));
                        SharedPref.putString("nickname", info.getString("nickname"));
                        SharedPref.putString("avatar", info.getString("photo"));
                        SharedPref.putString("isCertified", info.getString("isCertified"));
                        SharedPref.putString("userCode", info.getString("userCode"));
                        SharedPref.putString("sign", info.getString("personalSign"));
                        SharedPref.putString("area", info.getString("areaName"));
                        SharedPref.putString("title", info.getString("title"));
                        SharedPref.putString("brief", info.getString("brief"));
                        SharedPref.putString("grade", info.getString("grade"));
                        SharedPref.putString("email", info.getString("email"));
                        SharedPref.putString("level", info.getString("grade_name"));
                        SharedPref.putString("balance", info.getString("cashBalance"));
                        SharedPref.putString("teacherId", info.getString("teacherId"));
                        // Kept final so the chat callback can use it. The same value is also
                        // stored as "imId".
                        final String hxid = info.getJSONObject("hxAccount").getString("username");
                        SharedPref.putString("imId", hxid);
                        SharedPref.putString("vhId", info.getString("vhUserId"));
                        SharedPref.putString("request", info.getString("label_need"));
                        SharedPref.putString("resource", info.getString("label_have"));
                        SharedPref.putString("link_tel", info.getString("linkTel"));
                        SharedPref.putString("hobby", info.getString("hobby"));
                        SharedPref.putString("knowledge", info.getString("knowledge"));
                        SharedPref.putString("runing_city", info.getString("runingCity"));
                        SharedPref.putString("inviteCode", info.getString("myInviteCode"));
                        SharedPref.putString("menusCenterList", info.getString("menusCenterList"));
                        SharedPref.putString("menusTopList", info.getString("menusTopList"));
                        SharedPref.putString("brandInfo", info.getString("brandInfo"));
                        SharedPref.putString("isAppSign", info.getString("isSign"));

                        // Industry is stored as one Gson-serialised ItemUserTag that holds both
                        // the id and the name, not as two separate keys.
                        ItemUserTag industryBean = new ItemUserTag();
                        industryBean.setCodeId(info.getString("industryId"));
                        industryBean.setCodeName(info.getString("industryName"));
                        SharedPref.putString("industry", new Gson().toJson(industryBean, ItemUserTag.class));
                        ClassTypeUtils.getTypes();

                        // NEW_TASK together with CLEAR_TASK empties the back stack, and finish()
                        // closes this screen, so pressing back in MainActivity does not return to
                        // login.
                        startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();

                        // Runs after finish(). Its callbacks touch only the chat client and the
                        // logs, never this activity's views.
                        EMClient.getInstance().login(hxid, EncryptUtils.md5(EncryptUtils.md5(password)), new EMCallBack() {

                            public void onSuccess() {
                                try {
                                    // A failure to fetch groups is caught and logged, so local
                                    // groups and conversations still load afterwards.
                                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                                } catch (Exception e) {
                                    MyLog.e("get Groups error=" + e);
                                }
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                MyLog.d("login, Easemob login success!");
                            }

                            // Chat login failure is only logged. By this point the user is already
                            // on MainActivity.
                            public void onError(int code, String message) {
                                TLog.d("login, Easemob login failed! code=" + code + " String:" + message);
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }
                    // Runs for every code, so the server's "message" is shown on success as well
                    // as on rejection.
                    ToastUtils.showMessage(responseBody.getString("message"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures do nothing, so the screen stays as it was with no message shown.
            @Override
            protected void onFailed(int statusCode, Exception error) {

            }
        });
    }

}
