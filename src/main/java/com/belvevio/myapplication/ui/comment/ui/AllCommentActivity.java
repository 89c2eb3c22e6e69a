/*
 * Shows a class's comments as one flat list in which each ItemComment is followed by its ItemReply
 * objects; the adapter's default types therefore give two row kinds. getComments fills the list on
 * start and again after each successful post, through sendCallback. The two listeners handle row
 * taps and deletes by editing the list in place. ReplyBar starts aimed at the class itself and
 * switches to a comment when that comment is tapped.
 */
package com.belvevio.myapplication.ui.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.ui.baseAdapter.AdapterItem;
import com.belvevio.myapplication.ui.baseAdapter.BaseRvAdapter;
import com.belvevio.myapplication.ui.baseAdapter.OnItemDoubleClickListener;
import com.belvevio.myapplication.ui.baseAdapter.OnItemSimpleClickListener;
import com.belvevio.myapplication.ui.comment.ReplyBar;
import com.belvevio.myapplication.ui.comment.adapterItem.CommentAdapterItem;
import com.belvevio.myapplication.ui.comment.adapterItem.ReplyAdapterItem;
import com.belvevio.myapplication.ui.comment.callback.SendCallback;
import com.belvevio.myapplication.ui.comment.model.ItemComment;
import com.belvevio.myapplication.ui.comment.model.ItemReply;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * All comments of a class, each followed by its replies; the ReplyBar at the bottom posts a comment
 * or a reply to one.
 */
public class AllCommentActivity extends BaseActivity {
    /**
     * Intent extra keys: the class id, and whether the input is shown on opening.
     */
    private static final String ID = "id";
    private static final String WRITE = "write";

    private RecyclerView rvComment;
    private ReplyBar replyBar;

    private String id;
    /**
     * Rows of both kinds; the adapter keeps this same list object, so edits here appear after
     * notifyDataSetChanged.
     */
    private List<Object> list;
    private BaseRvAdapter<Object> adapter;

    /**
     * Reloads the whole list after a post, so a new comment or reply appears where the server
     * places it.
     */
    private SendCallback sendCallback = new SendCallback() {
        @Override
        public void onSuccess() {
            getComments();
        }
    };

    public static void launch(Context context, String id) {
        context.startActivity(new Intent(context, AllCommentActivity.class).putExtra(ID, id));
    }

    /**
     * Opens the screen with the input already shown.
     */
    public static void launchByWrite(Context context, String id) {
        context.startActivity(new Intent(context, AllCommentActivity.class).putExtra(ID, id).putExtra(WRITE, true));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_all_comment);
    }

    @Override
    public void initViews() {
        initTitle("全部评论");
        rvComment = findViewById(R.id.rvComment);
        replyBar = findViewById(R.id.replyBar);
        id = getIntent().getStringExtra(ID);
        // The three-argument init aims the bar at the class; a tapped comment later switches it
        // with the four-argument form.
        replyBar.init(id, false, sendCallback);

        rvComment.setLayoutManager(new LinearLayoutManager(context));
        list = new ArrayList<>();
        adapter = new BaseRvAdapter<Object>(list) {
            @NonNull
            @Override
            public AdapterItem createItem(@NonNull Object type) {
                // type is the row's class, from BaseRvAdapter's default getItemType: ItemComment
                // rows get comment items, and the other kind, ItemReply, gets reply items.
                if (type == ItemComment.class) {
                    return new CommentAdapterItem(commentListener);
                }
                return new ReplyAdapterItem(replyListener);
            }
        };
        rvComment.setAdapter(adapter);

        if (getIntent().getBooleanExtra(WRITE, false)) {
            replyBar.show();
        }
    }

    @Override
    public void initData() {
        getComments();
    }

    @Override
    public void initListeners() {

    }

    /**
     * Comment row actions: the first turns the bar into a reply to that comment, and the second
     * runs after the comment has been deleted.
     */
    private OnItemDoubleClickListener<ItemComment> commentListener = new OnItemDoubleClickListener<ItemComment>() {
        @Override
        public void onItemOneClick(ItemComment comment) {
            // Reply to this comment.
            replyBar.init(id, comment.getComContentId(), false, sendCallback);
            // Opens the input with the comment's author as the user being answered.
            replyBar.show(comment.getUserId(), comment.getNickName());
        }

        @Override
        public void onItemTwoClick(ItemComment comment) {
            // The comment was deleted: it leaves the list with its replies.
            list.remove(comment);
            // Drops the replies that getComments placed after the comment; they are the same
            // objects, so removeAll finds them.
            list.removeAll(comment.getReplay_commnets());
            adapter.notifyDataSetChanged();
        }
    };

    private OnItemSimpleClickListener<ItemReply> replyListener = new OnItemSimpleClickListener<ItemReply>() {
        @Override
        public void onItemClick(ItemReply reply) {
            // The reply was deleted: it also leaves its comment's replies, so the reply count follows.
            list.remove(reply);
            // Every comment's reply list is tried, but only the comment that holds this object
            // changes, because ItemReply has no equals of its own and matches by identity.
            for (Object item : list) {
                if (item instanceof ItemComment) {
                    ((ItemComment) item).getReplay_commnets().remove(reply);
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Asks Videos.getComments for the comments of class id, sending the signed-in user's id.
     */
    private void getComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "Videos.getComments");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("toId", id);
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                if (data.getInt("code") == 0) {
                    // Gson parses the info string into ItemComment objects, whose nested replies
                    // become ItemReply objects.
                    List<ItemComment> comments = new Gson().fromJson(data.getString("info"), new TypeToken<List<ItemComment>>() {
                    }.getType());
                    // Cleared only after parsing succeeds, so a rejected or unparsable reply
                    // leaves the old rows in place.
                    list.clear();
                    // Flattens the comments: each one is followed by its replies, e.g. C1 with
                    // replies R1 and R2, then C2 with an empty list, gives [C1, R1, R2, C2].
                    for (ItemComment comment : comments) {
                        list.add(comment);
                        list.addAll(comment.getReplay_commnets());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showMessage(data.getString("message"));
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                // A failed request is only logged, and the list keeps its current rows.
                MyLog.e("getComments error=" + e);
            }
        });
    }
}
