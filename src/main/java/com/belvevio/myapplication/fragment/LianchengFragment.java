package com.belvevio.myapplication.fragment;

import android.widget.TextView;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseFragment;

/**
 * 链城小站 (a page of FindFragment): shows its title; nothing more of this page is known.
 */
public class LianchengFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tvPlain)).setText("链城小站");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
