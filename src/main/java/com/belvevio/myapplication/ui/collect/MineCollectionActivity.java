/*
 * Shows the user's collected items as two swipeable tabs in the shared tab-and-pager layout.
 * launch starts the screen from any Context. The base activity's hooks set the layout, bind the
 * views, then attach a two-page adapter and link the tab strip to the pager. initData uses vpBase
 * and tlBase, so it needs initViews to have bound them first.
 */
package com.belvevio.myapplication.ui.collect;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.ui.microClass.MineClassFragment;
import com.belvevio.myapplication.ui.we.ui.circle.CircleCollectionFragment;

public class MineCollectionActivity extends BaseActivity {

    @BindView(R.id.tlBase)
    TabLayout tlBase;
    @BindView(R.id.vpBase)
    ViewPager vpBase;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MineCollectionActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_tab_viewpager);
    }
    @Override
    public void initViews() {
        initTitle("我的收藏");
        // Binding looks the views up in the inflated layout, so it must run after setContentView,
        // or the bound fields will be missing.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        vpBase.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        // The tab strip takes its labels from the adapter's getPageTitle, so tab order always
        // follows the page order.
        tlBase.setupWithViewPager(vpBase);
    }

    @Override
    public void initListeners() {

    }

    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the class list. Every other position gives the circle collection,
            // and getCount keeps positions to 0 and 1.
            return position == 0 ? MineClassFragment.newInstance() : CircleCollectionFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles use the same position test as getItem, so tab 0 labels the class page and tab
            // 1 the circle page.
            return position == 0 ? "微课" : "动态";
        }
    }
}
