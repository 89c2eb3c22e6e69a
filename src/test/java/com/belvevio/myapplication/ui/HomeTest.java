/*
 * Tests the main screen's pages and the mine page's menus under Robolectric against the server.
 * Each test signs in with a seed user before starting a screen. The helpers find a page fragment
 * by type and join a page's tab titles. The tests then compare what a started screen shows, or
 * which activity a tap started as reported by nextStarted.
 */
package com.belvevio.myapplication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvevio.myapplication.AppTest;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.activity.FeedbackActivity;
import com.belvevio.myapplication.activity.FriendActivity;
import com.belvevio.myapplication.ui.base.WebActivity;
import com.belvevio.myapplication.ui.collect.MineCollectionActivity;
import com.belvevio.myapplication.ui.live.ui.MineLiveActivity;
import com.belvevio.myapplication.ui.main.FindFragment;
import com.belvevio.myapplication.ui.main.WePlusFragment;
import com.belvevio.myapplication.ui.medal.MedalActivity;
import com.belvevio.myapplication.ui.message.MineMessageActivity;
import com.belvevio.myapplication.ui.microClass.MineBookActivity;
import com.belvevio.myapplication.ui.microClass.log.StudyLogActivity;
import com.belvevio.myapplication.ui.mine.MineFollowActivity;
import com.belvevio.myapplication.ui.mine.MineFragment;
import com.belvevio.myapplication.ui.mine.MineInfoActivity;
import com.belvevio.myapplication.ui.mine.MineMissionActivity;
import com.belvevio.myapplication.ui.mine.MineOrderActivity;
import com.belvevio.myapplication.ui.mine.ui.MoreActivity;
import com.belvevio.myapplication.ui.note.ui.MineNoteActivity;
import com.belvevio.myapplication.ui.point.PointActivity;
import com.belvevio.myapplication.ui.share.share.MyShareActivity;
import com.belvevio.myapplication.ui.team.MineTeamActivity;
import com.belvevio.myapplication.ui.wallet.MineWalletActivity;
import com.belvevio.myapplication.ui.we.ui.circle.MineCircleActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    /**
     * Returns the first fragment of the given type attached to the main activity's fragment
     * manager. A missing page fails the test instead of yielding null.
     */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Joins the titles of the fragment's tlWePlus tabs with single spaces and trims the trailing
     * one, so tabs A, B and C give "A B C".
     */
    private static String tabs(Fragment fragment) {
        TabLayout tabs = fragment.getView().findViewById(R.id.tlWePlus);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(' ');
        }
        return titles.toString().trim();
    }

    @Test
    public void homeHasThreePagesAndFindDropsTheStationForABrandedUser() {
        // With the other seed account, the find page is expected to show both of its tabs.
        signIn(OTHER_MOBILE, OTHER_PASSWORD);
        MainActivity main = start(MainActivity.class);
        assertEquals("课间 班级 同学 发现", tabs(page(main, WePlusFragment.class)));
        assertEquals("共享 链城小站", tabs(page(main, FindFragment.class)));
        // The mine page is looked up only so the test fails if it is not attached.
        page(main, MineFragment.class);

        // After signing in as the seed user, a freshly started MainActivity's find page is
        // expected to keep only its first tab.
        signIn(USER_MOBILE, USER_PASSWORD);
        assertEquals("共享", tabs(page(start(MainActivity.class), FindFragment.class)));
    }

    @Test
    public void minePageShowsTheCachedUserAndEachMenuOpensItsScreen() {
        signIn(USER_MOBILE, USER_PASSWORD);
        // The nickname is expected without any waitFor, so it must already be on screen once the
        // activity is set up after sign-in.
        MineFragment mine = page(start(MainActivity.class), MineFragment.class);
        assertEquals("张三", ((TextView) mine.getView().findViewById(R.id.tvNick)).getText().toString());
        click(mine.getView().findViewById(R.id.llHeader));
        // nextStarted removes the intent it returns, so each later check sees only what the
        // following tap started.
        assertEquals(MineInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        RecyclerView top = mine.getView().findViewById(R.id.rvTop);
        assertEquals(4, top.getAdapter().getItemCount());
        // row scrolls to the position and lays the list out first, because an unlaid row has no
        // view holder to tap.
        click(row(top, 0).findViewById(R.id.llMenu));
        assertEquals(MineWalletActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A LinkedHashMap keeps insertion order, and that order must match the adapter's item
        // order because position i is paired with the i-th entry. Keys are labels, so two menus
        // may open the same activity.
        Map<String, Class<?>> expected = new LinkedHashMap<>();
        expected.put("消息", MineMessageActivity.class);
        expected.put("分享", MyShareActivity.class);
        expected.put("同事", FriendActivity.class);
        expected.put("设置", MoreActivity.class);
        expected.put("动态", MineCircleActivity.class);
        expected.put("学币", MineWalletActivity.class);
        expected.put("积分", PointActivity.class);
        expected.put("订单", MineOrderActivity.class);
        expected.put("任务", MineMissionActivity.class);
        expected.put("学团", MineTeamActivity.class);
        expected.put("我的班级", MineTeamActivity.class);
        expected.put("收藏", MineCollectionActivity.class);
        expected.put("关注", MineFollowActivity.class);
        expected.put("直播", MineLiveActivity.class);
        expected.put("勋章", MedalActivity.class);
        // A null class means tapping this menu must start nothing.
        expected.put("我的课表", null);
        expected.put("图书", MineBookActivity.class);
        expected.put("笔记", MineNoteActivity.class);
        expected.put("学员须知", WebActivity.class);
        expected.put("意见反馈", FeedbackActivity.class);
        expected.put("学习记录", StudyLogActivity.class);
        expected.put("帮助中心", WebActivity.class);
        RecyclerView center = mine.getView().findViewById(R.id.rvCenter);
        assertEquals(expected.size(), center.getAdapter().getItemCount());
        int i = 0;
        Intent next = null;
        for (Map.Entry<String, Class<?>> menu : expected.entrySet()) {
            // The row is fetched once for its label and again for the tap; each call scrolls and
            // lays out the list again.
            assertEquals(menu.getKey(), ((TextView) row(center, i).findViewById(R.id.tvName)).getText().toString());
            click(row(center, i++).findViewById(R.id.flMenu));
            next = nextStarted();
            if (menu.getValue() == null) {
                assertNull(next);
            } else {
                // The menu label is the failure message, so a mismatch names the menu.
                assertEquals(menu.getKey(), menu.getValue().getName(), next.getComponent().getClassName());
            }
        }
        // After the loop, next holds the intent of the last menu, which must carry the help page
        // address in its linkUrl extra.
        assertEquals("http://api.example/web/help.html", next.getStringExtra("linkUrl"));
    }

    @Test
    public void collectionsShowTheCollectedClassesUnderTheFirstTab() {
        signIn(USER_MOBILE, USER_PASSWORD);
        MineCollectionActivity collections = start(MineCollectionActivity.class);
        TabLayout tabs = collections.findViewById(R.id.tlBase);
        assertEquals("微课", tabs.getTabAt(0).getText());
        assertEquals("动态", tabs.getTabAt(1).getText());
        RecyclerView classes = collections.findViewById(R.id.rvClass);
        // The list fills only after the server answers, so the test waits for two collected
        // classes before checking that the blank notice is hidden.
        waitFor(() -> classes.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, collections.findViewById(R.id.tvBlank).getVisibility());
    }

    @Test
    public void theOtherMenuScreensOpenWithTheirTitles() {
        // Each of these screens must put a non-empty title into tvTitle when started with a plain
        // intent.
        Class<?>[] screens = {MineMessageActivity.class, MyShareActivity.class, PointActivity.class,
                MineMissionActivity.class, MineTeamActivity.class, MineFollowActivity.class, FriendActivity.class,
                MineLiveActivity.class, MineCircleActivity.class, MedalActivity.class, MineBookActivity.class,
                MineNoteActivity.class, FeedbackActivity.class};
        for (Class<?> screen : screens) {
            // The cast is unchecked because the array holds Class<?> while start needs the class
            // of an Activity subtype.
            @SuppressWarnings("unchecked")
            Activity activity = start((Class<Activity>) screen);
            // The simple class name is the failure message, so the failing screen is named.
            assertFalse(screen.getSimpleName(), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString().isEmpty());
        }
    }
}
