/*
 * Builds the signed-in home from a TabLayout and three fragments that share flMain. initData
 * creates each page, or finds it again by its tag, and records it in pages. It shows the first
 * page and hides the others in one transaction. After that, each tab selection runs showPage on
 * the same pages array, so a page keeps its state while it is hidden.
 */
package com.belvevio.myapplication.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.ui.main.FindFragment;
import com.belvevio.myapplication.ui.main.WePlusFragment;
import com.belvevio.myapplication.ui.mine.MineFragment;

/**
 * The signed-in home: three pages switched by the bottom tabs. The pages are added once to flMain
 * and shown or hidden (not paged); WePlusFragment and FindFragment hold pagers of their own.
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab titles, in the order of the pages made by createPage.
     */
    private static final String[] TAB_NAMES = {"We+", "发现", "我的"};
    /**
     * Prefix of each page's fragment tag; with the index added it names one page, e.g.
     * "main_page_1" for the second.
     */
    private static final String TAG_PAGE = "main_page_";

    private TabLayout tlMain;
    /**
     * Pages by tab position, filled in initData; showPage indexes it with the tab position, so
     * createPage's order must match TAB_NAMES.
     */
    private Fragment[] pages;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initViews() {
        tlMain = findViewById(R.id.tlMain);
    }

    @Override
    public void initData() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        pages = new Fragment[TAB_NAMES.length];
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // A page the system kept (the activity was recreated) is reused, not added twice.
            Fragment page = manager.findFragmentByTag(TAG_PAGE + i);
            if (page == null) {
                page = createPage(i);
                transaction.add(R.id.flMain, page, TAG_PAGE + i);
            }
            // Only page 0 starts visible, matching the first tab, which addTab selects by default;
            // the tab listener is not attached yet, so this show is what makes page 0 visible.
            if (i == 0) {
                transaction.show(page);
            } else {
                transaction.hide(page);
            }
            pages[i] = page;
            tlMain.addTab(tlMain.newTab().setText(TAB_NAMES[i]));
        }
        transaction.commit();
    }

    @Override
    public void initListeners() {
        tlMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Makes the page for a tab position; any position other than 0 or 1 gives MineFragment, which
     * serves the third tab.
     */
    private Fragment createPage(int position) {
        switch (position) {
            case 0:
                return new WePlusFragment();
            case 1:
                return new FindFragment();
            default:
                return new MineFragment();
        }
    }

    /**
     * Runs on every tab selection and shows pages[position] while hiding all the others, e.g.
     * position 2 shows MineFragment and hides the first two pages.
     */
    private void showPage(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == position) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commit();
    }
}
