/*
 * Tab page that pairs a TabLayout with a ViewPager whose pages come from fragmentList. initData
 * always adds ShareFragment first and adds LianchengFragment as a second page only when the user
 * has no brand. FindAdapter reports the list size as the page count, so the tab strip shows one or
 * two tabs, with titles taken from titles by position.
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
import com.belvevio.myapplication.fragment.LianchengFragment;
import com.belvevio.myapplication.ui.base.BaseFragment;
import com.belvevio.myapplication.ui.mine.model.BrandInfo;
import com.belvevio.myapplication.ui.share.share.ShareFragment;
import com.belvevio.myapplication.utils.GsonUtils;
import com.belvevio.myapplication.utils.SharedPref;

import java.util.ArrayList;

public class FindFragment extends BaseFragment {

    @BindView(R.id.tlWePlus)
    TabLayout tlFind;
    @BindView(R.id.vpFind)
    ViewPager vpFind;

    private FragmentPagerAdapter adapter;
    /**
     * Indexed by page position; only as many entries are read as fragmentList holds.
     */
    private static final String[] titles = {"共享","链城小站"};
    private ArrayList<Fragment> fragmentList;
    private ShareFragment shareFragment;
    private LianchengFragment lianchengFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initData() {
        // getChildFragmentManager makes the page fragments belong to this fragment rather than to
        // the activity.
        adapter = new FindAdapter(getChildFragmentManager());
        fragmentList  = new ArrayList<>();
        lianchengFragment = new LianchengFragment();
        shareFragment = new ShareFragment();
        fragmentList.add(shareFragment);
        // A second tab appears when brandInfo, written by GetUserInfo, is empty or its brandId is
        // 0. For example, brandId 0 gives the tabs 共享 and 链城小站, while brandId 12 gives only 共享.
        // The isEmpty check runs first, so an empty string is never parsed.
        if (SharedPref.getString("brandInfo").isEmpty()||
                Integer.valueOf(GsonUtils.parseJson(SharedPref.getString("brandInfo"), BrandInfo.class).getBrandId()) == 0) {
            fragmentList.add(lianchengFragment);
        }
        // The list is filled before the adapter is attached, so getCount sees its final size.
        vpFind.setAdapter(adapter);
        tlFind.setTabTextColors(getResources().getColor(R.color.d),getResources().getColor(R.color.app_main_color));
        //让TableLayout同ViewPager建立关联
        tlFind.setupWithViewPager(vpFind);
    }

    @Override
    protected void initListeners() {

    }

    class FindAdapter extends FragmentPagerAdapter{

        public FindAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
