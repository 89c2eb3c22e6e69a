package com.belvevio.myapplication.ui.mine;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseActivity;

/**
 * 学习任务: opens with its title; nothing more of this screen is known.
 */
public class MineMissionActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_plain);
    }

    @Override
    public void initViews() {
        initTitle("学习任务");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }
}
