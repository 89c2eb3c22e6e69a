/*
 * Opened with a user id, the screen posts User.getUserInfoById once, from initData. On code 0 it
 * loads the avatar through Glide and sets the name and sign from the info object. A non-zero code
 * shows the server's message as a toast, and a failed request is only logged.
 */
package com.belvevio.myapplication.ui.contracts;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.utils.ToastUtils;
import com.belvevio.myapplication.utils.glideTransform.GlideUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * A user's page: avatar, nickname and personal sign.
 */
public class PersonActivity extends BaseActivity {
    /**
     * Extra key for the user whose page is shown; launch puts it and getUserInfo reads it.
     */
    private static final String USER_ID = "userId";

    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvSign;

    public static void launch(Context context, String userId) {
        context.startActivity(new Intent(context, PersonActivity.class).putExtra(USER_ID, userId));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_person);
    }

    @Override
    public void initViews() {
        initTitle("个人主页");
        ivAvatar = findViewById(R.id.ivAvatar);
        tvName = findViewById(R.id.tvName);
        tvSign = findViewById(R.id.tvSign);
    }

    @Override
    public void initData() {
        // Runs after initViews, so the three views already exist when the reply arrives.
        getUserInfo();
    }

    @Override
    public void initListeners() {

    }

    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "User.getUserInfoById");
        params.put("userId", getIntent().getStringExtra(USER_ID));
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                if (data.getInt("code") == 0) {
                    JSONObject info = data.getJSONObject("info");
                    // context is this activity, so Glide ties the load to the screen's lifecycle;
                    // GlideUtils.AvatarOptions sets how the avatar is loaded and shown.
                    Glide.with(context).load(info.getString("photo")).apply(GlideUtils.AvatarOptions).into(ivAvatar);
                    // A missing key makes getString throw, which ends onSuccess before the later
                    // views are set.
                    tvName.setText(info.getString("nickname"));
                    tvSign.setText(info.getString("personalSign"));
                } else {
                    ToastUtils.showMessage(data.getString("message"));
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                MyLog.e("getUserInfoById error=" + e);
            }
        });
    }
}
