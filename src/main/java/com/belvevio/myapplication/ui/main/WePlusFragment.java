/*
 * Tab page that shows four fragments in a ViewPager linked to a TabLayout: two
 * CircleModuleFragment pages created with type "0" and "1", then FriendFragment and
 * ClassmateFragment. WeAdapter serves pages from fragmentList, uses its size as the page count and
 * takes titles from tabName by the same position. The list order and the title order must
 * therefore be changed together.
 */
package com.belvevio.myapplication.ui.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseFragment;
import com.belvevio.myapplication.ui.contracts.ClassmateFragment;
import com.belvevio.myapplication.ui.contracts.FriendFragment;
import com.belvevio.myapplication.ui.we.ui.circle.CircleModuleFragment;

import java.util.ArrayList;

public class WePlusFragment extends BaseFragment {

    @BindView(R.id.vpWePlus)
    ViewPager vpWePlus;
    @BindView(R.id.tlWePlus)
    TabLayout tlWePlus;

    private FragmentPagerAdapter adapter;
    /**
     * Titles match fragmentList by index; for example, position 0 holds the type "0"
     * CircleModuleFragment and is titled 课间.
     */
    private static final String[] tabName = {"课间", "班级", "同学", "发现"};
    private static final String[] brandTabName = {"课间", "班级", "发现"};
    private ArrayList<Fragment> fragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_we_plus;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData() {
        // getChildFragmentManager makes the page fragments belong to this fragment rather than to
        // the activity.
        adapter = new WeAdapter(getChildFragmentManager());
        fragmentList = new ArrayList<>();
        // Pages 0 and 1 differ only in the string passed to newInstance; both pass false as the
        // first argument.
        fragmentList.add(CircleModuleFragment.newInstance(false, "0"));
        fragmentList.add(CircleModuleFragment.newInstance(false, "1"));
        fragmentList.add(FriendFragment.newInstance());
        fragmentList.add(ClassmateFragment.newInstance());
        // The adapter is attached after all four pages are added, so getCount returns 4 from the
        // start.
        vpWePlus.setAdapter(adapter);
        tlWePlus.setTabTextColors(getResources().getColor(R.color.d), getResources().getColor(R.color.app_main_color));
        //让TableLayout同ViewPager建立关联
        tlWePlus.setupWithViewPager(vpWePlus);
        tlWePlus.setSmoothScrollingEnabled(false);
    }

    @Override
    protected void initListeners() {

    }

    class WeAdapter extends FragmentPagerAdapter {

        public WeAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabName[position];
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

}
