/*
 * Launch screen that starts a config fetch, shows today's date and, after two seconds, routes the
 * user and closes itself. Without a stored USER_ID it opens the guide on first run or the login
 * screen afterwards. With one, it opens MainActivity, or BrandActivity when brand info is stored,
 * and then starts a profile refresh through GetUserInfo.
 */
package com.belvevio.myapplication.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.base.BaseActivity;
import com.belvevio.myapplication.oldUtils.getConfigInfo;
import com.belvevio.myapplication.ui.MainActivity;
import com.belvevio.myapplication.ui.login.LoginActivity;
import com.belvevio.myapplication.ui.login.model.GetUserInfo;
import com.belvevio.myapplication.ui.mine.model.BrandInfo;
import com.belvevio.myapplication.utils.DateConvertor;
import com.belvevio.myapplication.utils.GsonUtils;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.TimeUtils;

public class SplashActivity extends BaseActivity {

    private Context context;

    private TextView tvDate;
    /**
     * Posting through a handler kept in a field lets onDestroy cancel the pending route.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_splash);

        getConfigInfo.getConfigInfo();

        tvDate = findViewById(R.id.tvDate);
        // The date text is the fixed prefix 地球历 followed by today's date as DateConvertor formats
        // it.
        tvDate.setText("地球历"+ DateConvertor.formatStr(TimeUtils.getDate()));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(SharedPref.getString(context, "USER_ID"))) {
                    // first stays 0 until GuideActivity's last page sets it to 1.
                    if (SharedPref.getSysInt("first") == 0){
                        GuideActivity.launch(context);
                    }else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    }
                } else {
                    // The brandInfo read here is what an earlier GetUserInfo run stored; the
                    // refresh below starts only after the screen has been chosen.
                    if (SharedPref.getString("brandInfo").isEmpty()){
                        startActivity(new Intent(context, MainActivity.class));
                    }else {
                        BrandActivity.launch(context,GsonUtils.parseJson(SharedPref.getString("brandInfo"), BrandInfo.class).getLogo());
                    }
                    GetUserInfo.getUserInfo();
                }
                // Finishing in every branch keeps the splash out of the back stack.
                finish();
            }
        }, 2000);



    }

    @Override
    protected void onDestroy() {
        // Left before the delay (back): no screen opens after the splash is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
