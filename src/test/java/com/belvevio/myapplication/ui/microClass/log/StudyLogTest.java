/*
 * Tests the study log. StudyLogActivity has two tabs, in progress and finished, each a
 * StudyLogFragment picked out by its status argument and loading its list in pages. The first test
 * scrolls the in-progress list until it matches the server's whole list, then taps one row of each
 * class type. The second test covers an empty log and a VIP class.
 */
package com.belvevio.myapplication.ui.microClass.log;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.belvevio.myapplication.AppTest;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.WebActivity;
import com.belvevio.myapplication.ui.microClass.details.BookDetailsActivity;
import com.belvevio.myapplication.ui.microClass.details.VideoClassActivity;
import com.belvevio.myapplication.utils.SharedPref;

import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudyLogTest extends AppTest {

    /**
     * Checks the title of tab 0 or 1 and returns the fragment whose ARG_KEY_STATUS matches that
     * tab's status; fails if none does.
     */
    private static StudyLogFragment tab(StudyLogActivity log, int index) {
        assertEquals(index == 0 ? "学习中" : "已完成", log.tabLayout.getTabAt(index).getText());
        for (Fragment fragment : log.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getString(StudyLogFragment.ARG_KEY_STATUS)
                    .equals(index == 0 ? StudyLogFragment.STATUS_ING : StudyLogFragment.STATUS_FINISH)) {
                return (StudyLogFragment) fragment;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void bothListsLoadPagedAndEachScrolledRowShowsAndOpensItsOwnClass() throws Exception {
        signIn(USER_MOBILE, USER_PASSWORD);
        // One request for up to 50 entries gives the whole list that the paged tab must end up
        // showing.
        JSONArray server = call("service", "Videos.myLearning", "userId", SharedPref.getString("USER_ID"),
                "pageIndex", "1", "pageSize", "50", "status", "1").getJSONObject("info").getJSONArray("list");
        StudyLogActivity log = start(StudyLogActivity.class);
        StudyLogFragment learning = tab(log, 0);
        StudyLogFragment finished = tab(log, 1);
        // The first page holds 10 rows; the finished tab holds 2.
        waitFor(() -> learning.rvStudyLog.getAdapter().getItemCount() == 10);
        waitFor(() -> finished.rvStudyLog.getAdapter().getItemCount() == 2);
        // Toasts are reset so that only those shown while paging are counted.
        ShadowToast.reset();
        scrollToEnd(learning.rvStudyLog);
        // Dragging on while page 2 is on its way asks for no further page.
        learning.rvStudyLog.scrollBy(0, -5);
        learning.rvStudyLog.scrollBy(0, 5);
        waitFor(() -> learning.rvStudyLog.getAdapter().getItemCount() == server.length());
        // The real-time sleep and the idle give any further request time to answer before toasts
        // are counted; exactly one must have been shown.
        Thread.sleep(500);
        idleFor(1);
        assertEquals(1, ShadowToast.shownToastCount());

        // Indexed by isMp3; types 0 and 1 both open VideoClassActivity.
        String[] screens = {VideoClassActivity.class.getName(), VideoClassActivity.class.getName(),
                BookDetailsActivity.class.getName(), WebActivity.class.getName()};
        Set<String> tapped = new TreeSet<>();
        for (int i = 0; i < server.length(); i++) {
            JSONObject item = server.getJSONObject(i);
            View row = row(learning.rvStudyLog, i);
            assertEquals(item.getString("courseTitle"), ((TextView) row.findViewById(R.id.tvCourseTitle)).getText().toString());
            // Only the first row of each isMp3 value is tapped, and it must open its own class id;
            // four distinct types must turn up.
            if (tapped.add(item.getString("isMp3"))) {
                click(row);
                Intent next = nextStarted();
                assertEquals(screens[item.getInt("isMp3")], next.getComponent().getClassName());
                assertEquals(item.getString("id"), next.getStringExtra("id"));
            }
        }
        assertEquals(4, tapped.size());
    }

    @Test
    public void anEmptyLogShowsTheNoticeAndAVipClassNeedsAnUpgrade() {
        registerAndSignIn();
        StudyLogActivity empty = start(StudyLogActivity.class);
        // A new account has no log, so the in-progress tab shows tvNoInfo.
        waitFor(() -> tab(empty, 0).tvNoInfo.getVisibility() == View.VISIBLE);

        // Sixty seconds of learning on class 2002 puts it in the in-progress list.
        call("service", "Videos.addLearnTime", "userId", SharedPref.getString("USER_ID"), "videoId", "2002",
                "learnTime", "60", "videoLength", "00:10:00");
        StudyLogActivity log = start(StudyLogActivity.class);
        StudyLogFragment learning = tab(log, 0);
        waitFor(() -> learning.rvStudyLog.getAdapter().getItemCount() == 1);
        // Class 2002 is VIP, so the tap opens nothing and shows the upgrade dialog.
        click(row(learning.rvStudyLog, 0));
        assertEquals(null, nextStarted());
        assertEquals("需要升級vip", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
