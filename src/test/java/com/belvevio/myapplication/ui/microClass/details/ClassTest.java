/*
 * Tests the class screens. Collected class rows open a screen chosen by the class's isMp3 type, or
 * a VIP dialog instead. Video and audio screens fill their players, resume from a saved break
 * point, report learning and award points, and the book and teacher screens show server data.
 * Playback runs on Robolectric's media player shadow: media() gives every source a fixed length,
 * and prepare drives a player through the media manager's steps and records it so stopPlayers can
 * cancel its timer. learnt asks the server's learning list whether a class has been recorded.
 */
package com.belvevio.myapplication.ui.microClass.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvevio.myapplication.AppTest;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.WebActivity;
import com.belvevio.myapplication.ui.baseAdapter.BaseRvAdapter;
import com.belvevio.myapplication.ui.collect.MineCollectionActivity;
import com.belvevio.myapplication.ui.comment.ui.AllCommentActivity;
import com.belvevio.myapplication.ui.microClass.breakPoint.BreakPoint;
import com.belvevio.myapplication.ui.microClass.breakPoint.BreakPointUtils;
import com.belvevio.myapplication.ui.microClass.breakPoint.VideoPlayerStandard;
import com.belvevio.myapplication.ui.microClass.model.ItemClass;
import com.belvevio.myapplication.ui.note.ui.NoteUpdateActivity;
import com.belvevio.myapplication.utils.SharedPref;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ClassTest extends AppTest {

    private final List<VideoPlayerStandard> players = new ArrayList<>();

    /** The media the players open: every address is a two hour file. */
    @Before
    public void media() {
        // 7200000 ms is two hours; the second argument is a zero preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(7200000, 0));
    }

    /** The player's progress timer posts to the main looper; it is stopped with the test. */
    @After
    public void stopPlayers() {
        for (VideoPlayerStandard player : players) {
            // Timers left running would keep posting to the looper during later tests.
            player.cancelProgressTimer();
        }
        // Removes the crash handler that the video test installs.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** What the media manager does before the player hears it is prepared: open the class's address. */
    private VideoPlayerStandard prepare(VideoPlayerStandard player) throws Exception {
        players.add(player);
        MediaPlayer media = JCMediaManager.instance().mediaPlayer;
        // reset returns the shared media player to its idle state, so it can take the next class's
        // address.
        media.reset();
        media.setDataSource(player.url);
        media.prepare();
        // onPrepared is handled as it would be for a player in the preparing state, so that state
        // is set first.
        player.currentState = JCVideoPlayer.CURRENT_STATE_PREPARING;
        player.onPrepared();
        return player;
    }

    private static boolean learnt(String id) {
        try {
            // Asks for up to 50 entries with status 0 and looks for the id as a JSON field; any
            // failure fails the test.
            JSONArray list = call("service", "Videos.myLearning", "userId", SharedPref.getString("USER_ID"),
                    "pageIndex", "1", "pageSize", "50", "status", "0").getJSONObject("info").getJSONArray("list");
            return list.toString().contains("\"id\":\"" + id + "\"");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String opened() {
        Intent next = nextStarted();
        // Returns null when nothing was launched, so callers can assert that a tap opened nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static <T extends Activity> T open(Class<T> screen, String id) {
        // Only create is run, so the screen exists but has not loaded its class yet.
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).create();
        // Tapped before the class has loaded, the author image opens nothing.
        controller.get().findViewById(R.id.ivAuthor).performClick();
        assertNull(nextStarted());
        // Completes the lifecycle and waits until the title field (tvBookName for books) shows
        // text, which means the class has loaded.
        T activity = controller.start().postCreate(null).resume().visible().get();
        waitFor(() -> !((TextView) activity.findViewById(screen == BookDetailsActivity.class ? R.id.tvBookName : R.id.tvTitle))
                .getText().toString().isEmpty());
        return activity;
    }

    @Test
    public void classRowsOpenTheirScreenByTypeAndAVipClassNeedsAnUpgrade() {
        registerAndSignIn();
        // Each id is collected through the server, so the collection screen must list all five.
        String[] ids = {"2001", "2002", "2003", "2007", "2006"};
        for (String id : ids) {
            call("service", "Videos.setCollection", "userId", SharedPref.getString("USER_ID"), "toId", id, "type", "1", "cancel", "0");
        }
        MineCollectionActivity collections = start(MineCollectionActivity.class);
        RecyclerView rows = collections.findViewById(R.id.rvClass);
        waitFor(() -> rows.getAdapter().getItemCount() == ids.length);
        for (int i = 0; i < ids.length; i++) {
            @SuppressWarnings("unchecked")
            ItemClass item = ((BaseRvAdapter<ItemClass>) rows.getAdapter()).getData().get(i);
            View row = row(rows, i);
            assertEquals(item.getVideoTitle(), ((TextView) row.findViewById(R.id.tvName)).getText().toString());
            // Rows of type "3" hide the llSee view.
            assertEquals(item.getIsMp3().equals("3") ? View.GONE : View.VISIBLE, row.findViewById(R.id.llSee).getVisibility());
            click(row.findViewById(R.id.llVideo));
            // Indexed by isMp3, so a row with isMp3 "2" must open BookDetailsActivity and one with
            // "3" must open WebActivity.
            String[] screens = {VideoClassActivity.class.getName(), VideoAudioClassActivity.class.getName(),
                    BookDetailsActivity.class.getName(), WebActivity.class.getName()};
            // A VIP class opens no screen and shows the upgrade dialog instead.
            if (item.getIsVip() == 1) {
                assertNull(opened());
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
            } else {
                assertEquals(item.getVideoId(), screens[Integer.parseInt(item.getIsMp3())], opened());
            }
        }
    }

    @Test
    public void videoClassFillsThePlayerResumesCountsLearningAndGivesPoints() throws Exception {
        registerAndSignIn();
        // Exceptions thrown on any thread are caught here and asserted null at the end, so an
        // unreadable thumbnail must not crash the screen.
        Throwable[] crash = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        // The thumbnail can't be read from the video's address (as when it is unreachable).
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("http://api.example/media/2001.mp4",
                new HashMap<>()), new IllegalArgumentException("unreachable"));
        // A break point at 65000 ms, labelled "01:05", is saved before the screen opens, so the
        // player offers to continue from it.
        BreakPoint point = new BreakPoint("2001");
        point.setMsec(65000);
        point.setName("01:05");
        BreakPointUtils.saveBreak(point);
        VideoClassActivity video = open(VideoClassActivity.class, "2001");
        assertEquals("http://api.example/media/2001.mp4", video.jcPlayer.url);
        assertEquals("带好团队的五个关键动作。", video.tvDescription.getText().toString());
        assertEquals(View.VISIBLE, video.llRecommend.getVisibility());
        assertEquals(2, video.rvComment.getAdapter().getItemCount());

        prepare(video.jcPlayer);
        View banner = video.jcPlayer.findViewById(R.id.llContinue);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("记忆您上次播放到 01:05", ((TextView) video.jcPlayer.findViewById(R.id.tvTime)).getText().toString());
        // Continue hides the banner and seeks to the saved 65000 ms.
        click(video.jcPlayer.findViewById(R.id.tvContinue));
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(65000, JCMediaManager.instance().mediaPlayer.getCurrentPosition());
        // The default time zone is fixed while the progress is saved and then restored; 3725000 ms
        // is 1 h 2 min 5 s, so it is saved as "01:02:05".
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            JCMediaManager.instance().mediaPlayer.seekTo(3725000);
            // Lets the seek settle on the looper before the position is saved.
            idleFor(1);
            video.jcPlayer.saveProgress();
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals("01:02:05", BreakPointUtils.getBreak("2001").getName());
        // Pausing reports learning time, after which the class appears in the learning list.
        video.jcPlayer.onStatePause();
        waitFor(() -> learnt("2001"));

        // A full progress bar counts as finished and earns points.
        video.jcPlayer.progressBar.setProgress(100);
        waitForToast("已看完视频，恭喜您获得积分");

        // The author view opens teacher 301 and tvMore the class's detail page; ivWrite and tvAll
        // open the note and comment screens.
        click(video.ivAuthor);
        assertEquals("301", nextStarted().getStringExtra("id"));
        click(video.tvMore);
        assertEquals("http://api.example/web/detail.html?id=2001", nextStarted().getStringExtra("linkUrl"));
        assertEquals(NoteUpdateActivity.class.getName(), opened(video.ivWrite));
        assertEquals(AllCommentActivity.class.getName(), opened(video.tvAll));
        assertNull(crash[0]);
    }

    private static String opened(View view) {
        click(view);
        return opened();
    }

    @Test
    public void audioClassesPlayTheirClassCountLearningAndSaveProgress() throws Exception {
        registerAndSignIn();
        // Each row holds the screen class, the class id, the player view's id and the points toast
        // that screen shows.
        Object[][] screens = {{VideoAudioClassActivity.class, "2003", R.id.jcPlayer, "已看完视频，恭喜您获得积分"},
                {Audio2ClassActivity.class, "2005", R.id.jcPlayer, "已看完视频，恭喜您获得积分"},
                {AudioClassActivity.class, "2010", R.id.apAudio, "已听完音频，恭喜您获得积分"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity audio = open((Class<Activity>) screen[0], (String) screen[1]);
            VideoPlayerStandard player = audio.findViewById((Integer) screen[2]);
            // Audio classes play the mp3 at the address built from their id.
            assertEquals("http://api.example/media/" + screen[1] + ".mp3", player.url);
            prepare(player).onStatePause();
            waitFor(() -> learnt((String) screen[1]));
            player.progressBar.setProgress(100);
            waitForToast((String) screen[3]);
            // Finishing leaves a break point saved for the class.
            assertNotNull(BreakPointUtils.getBreak((String) screen[1]));
            // Clears the toasts so the next screen's wait sees only its own.
            ShadowToast.reset();
        }
    }

    @Test
    public void bookShowsItsCatalogTogglesTheReadMarkAndCountsTimeOnScreen() {
        registerAndSignIn();
        // setup() runs the full lifecycle, and the controller is kept so the screen can be paused
        // later.
        ActivityController<BookDetailsActivity> controller =
                Robolectric.buildActivity(BookDetailsActivity.class, new Intent().putExtra("id", "2007")).setup();
        BookDetailsActivity book = controller.get();
        waitFor(() -> book.tvBookName.getText().toString().equals("高效能人士的七个习惯"));
        assertEquals("中国青年出版社", book.tvPress.getText().toString());
        // The catalog preview lists three chapters, each ending in a line break, while
        // CatalogActivity lists all five.
        assertEquals("第一章 积极主动\n第二章 以终为始\n第三章 要事第一\n", book.tvCatalog.getText().toString());

        click(book.tvCheck);
        CatalogActivity catalog = start(CatalogActivity.class, nextStarted());
        assertEquals(5, catalog.rvBase.getAdapter().getItemCount());
        // Row index 4 is the fifth chapter, whose page is 5.html.
        click(row(catalog.rvBase, 4).findViewById(R.id.flMenu));
        Intent page = nextStarted();
        assertEquals("http://api.example/web/book/2007/5.html", page.getStringExtra("linkUrl"));
        assertEquals("第五章 知彼解己", page.getStringExtra("title"));

        int unread = book.getResources().getColor(R.color.D);
        // The read mark starts in the unread colour, changes on the first tap and returns on the
        // second, each time after the server replies.
        assertEquals(unread, book.tvReading.getCurrentTextColor());
        click(book.findViewById(R.id.flRead));
        waitFor(() -> book.tvReading.getCurrentTextColor() == book.getResources().getColor(R.color.F));
        click(book.findViewById(R.id.flRead));
        waitFor(() -> book.tvReading.getCurrentTextColor() == unread);

        // Pausing reports the time spent on the book, which then shows in the learning list.
        controller.pause();
        waitFor(() -> learnt("2007"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void teacherAndAvatarComeFromTheServer() {
        PersonInfoActivity teacher = start(PersonInfoActivity.class, new Intent().putExtra("id", "301"));
        waitFor(() -> teacher.tvName.getText().toString().equals("王明"));
        assertEquals("管理学教授", teacher.tvUserTitle.getText().toString());
        assertEquals("从事企业管理教学二十年，著有《团队的力量》。", teacher.tvBrief.getText().toString());
        // The avatar is fetched from the server; the test waits until its drawn colour matches.
        waitFor(() -> shownColor(teacher.ivAvatar) == 0xFFE67E22);
    }
}
