package com.belvevio.myapplication.ui.team;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseActivity;

/**
 * 我的学团: opens with its title; nothing more of this screen is known.
 */
public class MineTeamActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_plain);
    }

    @Override
    public void initViews() {
        initTitle("我的学团");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }
}
