/*
 * Full-screen brand splash for logged-in users whose stored brandInfo is not empty. launch passes
 * the logo URL as an extra, initData loads it into ivBg with Glide, and five seconds later the
 * screen closes and opens MainActivity.
 */
package com.belvevio.myapplication.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.MainActivity;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.utils.glideTransform.GlideUtils;

public class BrandActivity extends BaseActivity {

    private static final String URL = "url";

    @BindView(R.id.ivBg)
    ImageView ivBg;
    /**
     * Holds the delayed switch to MainActivity so that onDestroy can cancel it.
     */
    private Handler handler = new Handler();

    public static void launch(Context context, String url) {
        context.startActivity(new Intent(context, BrandActivity.class).putExtra(URL, url));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_brand);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        Glide.with(context).load(getIntent().getStringExtra(URL)).apply(GlideUtils.Options).into(ivBg);
        // The runnable finishes this activity and then starts MainActivity, so pressing back in
        // MainActivity does not return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                startActivity(new Intent(context, MainActivity.class));
            }
        },5000);
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onDestroy() {
        // Removing all pending callbacks means that leaving early, for example with back, does not
        // open MainActivity after this screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
