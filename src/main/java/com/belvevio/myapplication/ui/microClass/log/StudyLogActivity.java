/*
 * Shows the study log as two swipeable tabs, "in progress" and "completed". Each tab is a
 * StudyLogFragment created with a different status. initViews binds the views, links the TabLayout
 * to the ViewPager and installs a pager adapter that serves fragments and titles from two parallel
 * lists. launch starts the screen from any Context, and initData and initListeners do nothing.
 */
package com.belvevio.myapplication.ui.microClass.log;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习日志
 */
public class StudyLogActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * No extras are passed, because the tabs and their statuses are fixed in initViews.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, StudyLogActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_study_log);
    }

    @Override
    public void initViews() {
        initTitle(R.string.mine_study_log);
        // Must run before tabLayout and viewPager are used, since they stay null until bound.
        ButterKnife.bind(this);

        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // The lists are parallel: index 0 holds the in-progress tab and index 1 the completed tab,
        // so titles and fragments must be added in pairs.
        final List<String> titleList = new ArrayList<>();
        final List<Fragment> fragmentList = new ArrayList<>();

        titleList.add("学习中");
        fragmentList.add(StudyLogFragment.newInstance(StudyLogFragment.STATUS_ING));

        titleList.add("已完成");
        fragmentList.add(StudyLogFragment.newInstance(StudyLogFragment.STATUS_FINISH));

        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem
        // is consulted only when a page's fragment is not already there.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

}
