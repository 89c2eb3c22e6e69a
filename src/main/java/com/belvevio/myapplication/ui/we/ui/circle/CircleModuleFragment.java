package com.belvevio.myapplication.ui.we.ui.circle;

import android.os.Bundle;
import android.widget.TextView;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseFragment;

/**
 * 课间 or 班级 (pages of WePlusFragment), picked by the type argument: shows its title; nothing more of
 * this page is known.
 */
public class CircleModuleFragment extends BaseFragment {

    private static final String ARG_KEY_FLAG = "ARG_KEY_FLAG";
    private static final String ARG_KEY_TYPE = "ARG_KEY_TYPE";

    /**
     * @param flag kept in the arguments as the callers give it (WePlusFragment passes false)
     * @param type "0" for 课间, any other value for 班级
     */
    public static CircleModuleFragment newInstance(boolean flag, String type) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_KEY_FLAG, flag);
        args.putString(ARG_KEY_TYPE, type);
        CircleModuleFragment fragment = new CircleModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tvPlain)).setText("0".equals(getArguments().getString(ARG_KEY_TYPE)) ? "课间" : "班级");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
