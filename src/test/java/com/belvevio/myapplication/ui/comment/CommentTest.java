/*
 * Tests a video class's comment bar, the comment list screen, note writing and three adapters. The
 * screen tests run against the server, while the adapter test uses lists built with Gson. Screen
 * tests mostly check signed-out behaviour first, then register a new account with
 * registerAndSignIn so its collections and comments start empty on the shared server. They wait
 * with waitFor for each server answer before checking rows or flags. Two helpers read the
 * collection state from the server and from the bar's private field, so a test can wait until both
 * agree.
 */
package com.belvevio.myapplication.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvevio.myapplication.AppTest;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.adapter.TagSelectAdapter;
import com.belvevio.myapplication.adapter.UserTagAdapter;
import com.belvevio.myapplication.adapter.VideoCommentAdapter;
import com.belvevio.myapplication.entity.ItemComment;
import com.belvevio.myapplication.entity.ItemUserTag;
import com.belvevio.myapplication.entity.RxItemReplay;
import com.belvevio.myapplication.ui.comment.ui.AllCommentActivity;
import com.belvevio.myapplication.ui.microClass.details.VideoClassActivity;
import com.belvevio.myapplication.ui.note.ui.NoteUpdateActivity;
import com.belvevio.myapplication.utils.RxBus;
import com.belvevio.myapplication.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentTest extends AppTest {

    /**
     * Asks the server for the video as the signed-in user (USER_ID from SharedPref) and reads
     * info.isCollection, where 1 means collected.
     */
    private static boolean collected(String id) {
        return call("service", "Videos.getVideoInfo", "userId", SharedPref.getString("USER_ID"), "videoId", id)
                .optJSONObject("info").optInt("isCollection") == 1;
    }

    /**
     * Reads the screen's private commentBar field and that bar's isCollection flag by reflection.
     * A missing or renamed field becomes an AssertionError rather than a false result.
     */
    private static boolean barShowsCollected(Activity screen) {
        try {
            Field bar = screen.getClass().getDeclaredField("commentBar");
            bar.setAccessible(true);
            Field flag = CommentBar.class.getDeclaredField("isCollection");
            flag.setAccessible(true);
            return flag.getBoolean(bar.get(screen));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds a vertical list for the adapter and makes it the host's content view, so row() can
     * lay it out. Each call replaces the previous list on the same host.
     */
    private static RecyclerView list(Activity host, RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        return list;
    }

    @Test
    public void commentBarGoesBackWritesSharesAndCollectsOnlyWhenSignedIn() {
        // No sign-in happens before this screen, so collecting is expected to be refused with a
        // toast.
        VideoClassActivity video = start(VideoClassActivity.class, new Intent().putExtra("id", "2004"));
        click(video.findViewById(R.id.flCollection));
        assertEquals("登陆后才能收藏", ShadowToast.getTextOfLatestToast());
        // Write opens the comment screen with write=true, the extra the comment screen test uses
        // to start with its editor open.
        click(video.findViewById(R.id.tvWrite));
        Intent write = nextStarted();
        assertEquals(AllCommentActivity.class.getName(), write.getComponent().getClassName());
        assertTrue(write.getBooleanExtra("write", false));
        click(video.findViewById(R.id.flShare));
        // Sharing starts a system chooser rather than a particular app.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        click(video.findViewById(R.id.flBack));
        assertTrue(video.isFinishing());

        // A fresh account has not collected the video, so the first collect tap turns the state
        // on.
        registerAndSignIn();
        VideoClassActivity signedIn = start(VideoClassActivity.class, new Intent().putExtra("id", "2004"));
        // Waits until the video info has loaded, because the shared text must equal the title
        // shown.
        waitFor(() -> !((TextView) signedIn.findViewById(R.id.tvTitle)).getText().toString().isEmpty());
        click(signedIn.findViewById(R.id.flShare));
        // The chooser intent carries the actual share intent in its EXTRA_INTENT extra.
        Intent shared = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(((TextView) signedIn.findViewById(R.id.tvTitle)).getText().toString(),
                shared.getStringExtra(Intent.EXTRA_TEXT));
        click(signedIn.findViewById(R.id.flCollection));
        // The bar must have taken the answer before the next tap, which sends its state.
        waitFor(() -> collected("2004") && barShowsCollected(signedIn));
        click(signedIn.findViewById(R.id.flCollection));
        // The second tap sends the bar's current state, so this time it uncollects.
        waitFor(() -> !collected("2004"));
    }

    @Test
    public void aCommentAndAReplyArePostedShownAndDeletedByTheirAuthor() {
        // Signed out, tapping the edit field only shows a toast and keeps the editor hidden.
        ReplyBar signedOut = start(AllCommentActivity.class, new Intent().putExtra("id", "2012")).findViewById(R.id.replyBar);
        click(signedOut.tvEdit);
        assertEquals("请登录后发表评论", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, signedOut.flEdit.getVisibility());

        registerAndSignIn();
        String nickname = SharedPref.getString("nickname");
        AllCommentActivity comments = start(AllCommentActivity.class, new Intent().putExtra("id", "2012").putExtra("write", true));
        ReplyBar bar = comments.findViewById(R.id.replyBar);
        RecyclerView rows = comments.findViewById(R.id.rvComment);
        assertEquals(View.VISIBLE, bar.flEdit.getVisibility());
        // Lets posted work run for 100 ms so the editor and list have their final layout before
        // positions are measured.
        idleFor(100);
        int[] editor = new int[2];
        bar.etSend.getLocationInWindow(editor);
        assertTrue(rows.getHeight() > 0);
        // The editor's bottom edge must lie inside the window while the list still has some
        // height.
        assertTrue(editor[1] + bar.etSend.getHeight() <= comments.getWindow().getDecorView().getHeight());
        bar.etSend.setText("讲得好");
        // The send label turns colour H when there is text and goes back to D once the field is
        // empty.
        assertEquals(comments.getResources().getColor(R.color.H), bar.tvSend.getCurrentTextColor());
        bar.etSend.setText("");
        assertEquals(comments.getResources().getColor(R.color.D), bar.tvSend.getCurrentTextColor());
        bar.etSend.setText("讲得好");
        click(bar.tvSend);
        // The field is cleared on send, without waiting for the server.
        assertEquals("", bar.etSend.getText().toString());
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View comment = row(rows, 0);
        assertEquals(nickname, ((TextView) comment.findViewById(R.id.tvName)).getText().toString());
        assertEquals("讲得好", ((TextView) comment.findViewById(R.id.etvContent)).getText().toString());

        // Tapping a comment switches the bar to reply mode, shown by a hint naming the comment's
        // author.
        click(comment.findViewById(R.id.flBase));
        assertEquals("回复" + nickname + "：", bar.etSend.getHint().toString());
        bar.etSend.setText("谢谢");
        click(bar.tvSend);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // After the reply, the comment is at position 0 and its reply at position 1, and the
        // comment row counts one reply.
        assertEquals("查看全部1条回复", ((TextView) row(rows, 0).findViewById(R.id.tvNum)).getText().toString());
        assertEquals("谢谢", ((TextView) row(rows, 1).findViewById(R.id.tvContent)).getText().toString());

        click(row(rows, 0).findViewById(R.id.ivAvatar));
        // The avatar tap must start a screen for the signed-in user, since this comment is theirs.
        assertEquals(SharedPref.getString("USER_ID"), nextStarted().getStringExtra("userId"));
        click(row(rows, 1).findViewById(R.id.ivDelete));
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Deleting the only reply leaves the reply-count text empty.
        assertEquals("", ((TextView) row(rows, 0).findViewById(R.id.tvNum)).getText().toString());

        // Tapping the edit field again leaves reply mode, so this posts a second comment rather
        // than a reply.
        click(bar.tvEdit);
        bar.etSend.setText("还想听");
        click(bar.tvSend);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The deleted row's view shows the other comment before the server answers.
        String deleted = ((TextView) row(rows, 0).findViewById(R.id.etvContent)).getText().toString();
        // performClick skips click's looper idle, so the delete is issued while the view still
        // shows the first comment.
        row(rows, 0).findViewById(R.id.ivDelete).performClick();
        // Rebinding the holder at 0 with the item at 1 makes the view show the other comment
        // before the answer arrives. The assertion below then checks that the comment removed is
        // the one shown at tap time.
        rows.getAdapter().bindViewHolder(rows.findViewHolderForAdapterPosition(0), 1);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertNotEquals(deleted, ((TextView) row(rows, 0).findViewById(R.id.etvContent)).getText().toString());
        click(row(rows, 0).findViewById(R.id.ivDelete));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void othersCommentsCannotBeDeleted() {
        registerAndSignIn();
        RecyclerView rows = start(AllCommentActivity.class, new Intent().putExtra("id", "2007")).findViewById(R.id.rvComment);
        // The adapter may be set only after the server answers, so both its presence and its
        // single row are waited for.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The delete icon must be hidden on a comment the signed-in user did not write.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.ivDelete).getVisibility());
    }

    @Test
    public void aNoteIsWrittenOnAClass() {
        registerAndSignIn();
        NoteUpdateActivity note = start(NoteUpdateActivity.class, new Intent().putExtra("classId", "2001"));
        // Saving an empty note is refused with a toast.
        click(note.findViewById(R.id.btnSave));
        assertEquals("笔记内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) note.findViewById(R.id.etNote)).setText("五个关键动作：定目标、分任务");
        click(note.findViewById(R.id.btnSave));
        // The screen finishing is the test's sign that the note was saved.
        waitFor(note::isFinishing);
    }

    @Test
    public void tagAndCommentAdaptersWorkAsTheirCallersUseThem() {
        // A bare Activity hosts the adapters, so no server call or sign-in is involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ItemComment> comments = new Gson().fromJson("[{\"comContentId\":\"7\",\"userId\":\"1002\",\"nickName\":\"李四\","
                + "\"comcontent\":\"好课\",\"replay_commnets\":[{\"pId\":\"7\",\"userId\":\"1001\",\"nickName\":\"张三\","
                + "\"toNickName\":\"李四\",\"comcontent\":\"同意\"}]}]", new TypeToken<List<ItemComment>>() {
        }.getType());
        List<RxItemReplay> targets = new ArrayList<>();
        // Collects every event posted under the "comment" tag; each is an RxItemReplay naming the
        // comment and the user to reply to.
        RxBus.Callback observer = event -> targets.add((RxItemReplay) event);
        RxBus.getDefault().register("comment", observer);
        RecyclerView list = list(host, new VideoCommentAdapter(host, comments));
        View row = row(list, 0);
        TextView reply = row.findViewById(R.id.tvReplay);
        assertEquals("张三 回复 李四:同意", reply.getText().toString());
        click(row.findViewById(R.id.rlComment));
        // The first child of llReplay is the reply's row. Tapping it must target the reply's
        // author while keeping the parent comment's id 7.
        click(((ViewGroup) row.findViewById(R.id.llReplay)).getChildAt(0));
        // Unregistered before the asserts, so the observer does not stay on the shared bus after
        // this test.
        RxBus.getDefault().unregister("comment", observer);
        assertEquals("7 1002 李四", targets.get(0).getComContentId() + " " + targets.get(0).getUserId() + " " + targets.get(0).getNickName());
        assertEquals("7 1001 张三", targets.get(1).getComContentId() + " " + targets.get(1).getUserId() + " " + targets.get(1).getNickName());

        List<ItemUserTag> tags = new Gson().fromJson("[{\"codeId\":\"1\",\"codeName\":\"互联网\"},{\"codeId\":\"2\",\"codeName\":\"教育\"},"
                + "{\"codeId\":\"3\",\"codeName\":\"金融\"}]", new TypeToken<List<ItemUserTag>>() {
        }.getType());
        // The single-choice adapter writes the selection into this object, which starts on code 1.
        ItemUserTag chosen = new ItemUserTag();
        chosen.setCodeId("1");
        RecyclerView single = list(host, new TagSelectAdapter(host, chosen, tags));
        // Tapping row 2 copies that tag's code and name into chosen.
        click(row(single, 2).findViewById(R.id.cbTag));
        assertEquals("3 金融", chosen.getCodeId() + " " + chosen.getCodeName());
        // Lays the list out again from the top so rows 0 and 1 are rebound; afterwards only row 2
        // must be checked.
        row(single, 0);
        assertEquals(Arrays.asList(false, false, true), Arrays.asList(checked(single, 0), checked(single, 1), checked(single, 2)));

        List<ItemUserTag> picked = new ArrayList<>();
        // The multi-choice adapter adds tags to picked in tap order and removes them when
        // unchecked.
        RecyclerView several = list(host, new UserTagAdapter(host, picked, tags));
        click(row(several, 0).findViewById(R.id.cbTag));
        click(row(several, 2).findViewById(R.id.cbTag));
        EditText remark = row(several, 2).findViewById(R.id.etRemark);
        assertEquals(View.VISIBLE, remark.getVisibility());
        remark.setText("十年经验");
        // The remark goes to the picked entry for row 2, the second tag added.
        assertEquals("十年经验", picked.get(1).getMeno());
        click(row(several, 0).findViewById(R.id.cbTag));
        // Unchecking row 0 removes its tag, leaving one, and hides its remark field.
        assertEquals(1, picked.size());
        assertEquals(View.GONE, row(several, 0).findViewById(R.id.etRemark).getVisibility());
    }

    /**
     * Lays the list out at that position and reads that row's tag checkbox.
     */
    private static boolean checked(RecyclerView list, int position) {
        return ((CheckBox) row(list, position).findViewById(R.id.cbTag)).isChecked();
    }
}
