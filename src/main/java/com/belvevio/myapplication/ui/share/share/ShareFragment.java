package com.belvevio.myapplication.ui.share.share;

import android.widget.TextView;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseFragment;

/**
 * 共享 (a page of FindFragment): shows its title; nothing more of this page is known.
 */
public class ShareFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tvPlain)).setText("共享");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
