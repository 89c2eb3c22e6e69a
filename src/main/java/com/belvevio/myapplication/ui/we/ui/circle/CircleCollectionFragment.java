package com.belvevio.myapplication.ui.we.ui.circle;

import android.widget.TextView;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseFragment;

/**
 * 动态收藏 (the second tab of MineCollectionActivity): shows its title; nothing more of this page is known.
 */
public class CircleCollectionFragment extends BaseFragment {

    public static CircleCollectionFragment newInstance() {
        return new CircleCollectionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tvPlain)).setText("动态收藏");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
