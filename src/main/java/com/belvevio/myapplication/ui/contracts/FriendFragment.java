package com.belvevio.myapplication.ui.contracts;

import android.widget.TextView;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseFragment;

/**
 * 同学 (a page of WePlusFragment): shows its title; nothing more of this page is known.
 */
public class FriendFragment extends BaseFragment {

    public static FriendFragment newInstance() {
        return new FriendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tvPlain)).setText("同学");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
