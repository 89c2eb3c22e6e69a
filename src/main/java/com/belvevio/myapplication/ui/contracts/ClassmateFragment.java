package com.belvevio.myapplication.ui.contracts;

import android.widget.TextView;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseFragment;

/**
 * 发现 (a page of WePlusFragment): shows its title; nothing more of this page is known.
 */
public class ClassmateFragment extends BaseFragment {

    public static ClassmateFragment newInstance() {
        return new ClassmateFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tvPlain)).setText("发现");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
