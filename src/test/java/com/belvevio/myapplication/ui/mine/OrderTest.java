/*
 * Checks paging in MineOrderActivity's order list through the helpers of AppTest: ten rows first,
 * one more page on each scroll to the end until the total from Pinnc.getOrderList, and ten rows
 * again after a refresh. Further tests check that scrolling during a page load does not load that
 * page twice, and that a user without orders sees the blank notice instead of the list.
 */
package com.belvevio.myapplication.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvevio.myapplication.AppTest;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.utils.SharedPref;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {

    @Test
    public void ordersLoadByPageOnScrollAndRefresh() throws Exception {
        signIn(USER_MOBILE, USER_PASSWORD);
        // The seed's 12 orders, and the unpaid top-ups that another test may have added.
        int total = call("service", "Pinnc.getOrderList", "userId", SharedPref.getString("USER_ID"))
                .getJSONObject("list").getInt("total");
        // Between 11 and 20 orders makes exactly two pages; with 12, for example, ten rows come
        // first and the scroll adds two.
        assertTrue(total > 10 && total <= 20);
        MineOrderActivity orders = start(MineOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rvOrder);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, orders.findViewById(R.id.tvBlank).getVisibility());

        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == total);
        // A second scroll past the last page must add nothing, and the 500 ms idle gives a stray
        // request time to land before the count is checked.
        scrollToEnd(list);
        idleFor(500);
        assertEquals(total, list.getAdapter().getItemCount());

        SwipeRefreshLayout refresh = orders.findViewById(R.id.srlOrder);
        // SwipeRefreshLayout keeps its OnRefreshListener in the private field mListener, so
        // reading it by reflection fires a refresh without a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // A refresh starts over from the first page, so the count drops back to ten.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void scrollingOnWhileAPageLoadsAsksForItOnce() throws InterruptedException {
        registerAndSignIn();
        // 21 orders fill two pages of ten and leave one row for a third page.
        for (int i = 0; i < 21; i++) {
            call("service", "User.topupByThird", "userId", SharedPref.getString("USER_ID"), "otherType", "alipay",
                    "topupAmount", "1");
        }
        MineOrderActivity orders = start(MineOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.rvOrder);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        // The user drags on while page 2 is on its way: the last row is still the last one shown.
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        waitFor(() -> list.getAdapter().getItemCount() >= 20);
        // The sleep lets a second answer for page 2 come back and the idle runs it, so the exact
        // count of 20 catches a page loaded twice.
        Thread.sleep(500);
        idleFor(1);
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void noOrdersShowsTheBlankNotice() {
        signIn(OTHER_MOBILE, OTHER_PASSWORD);
        MineOrderActivity orders = start(MineOrderActivity.class);
        waitFor(() -> orders.findViewById(R.id.tvBlank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, orders.findViewById(R.id.rvOrder).getVisibility());
    }
}
