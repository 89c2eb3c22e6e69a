package com.belvevio.myapplication.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.belvevio.myapplication.R;

/**
 * Base of the app's screens: sets the content, then calls initViews, initData and initListeners in
 * that order. initTitle fills the shared title bar (layout_title), whose back control finishes the
 * screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView();
        initViews();
        initData();
        initListeners();
    }

    public abstract void setContentView();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    protected void initTitle(int titleId) {
        initTitle(getString(titleId));
    }

    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
