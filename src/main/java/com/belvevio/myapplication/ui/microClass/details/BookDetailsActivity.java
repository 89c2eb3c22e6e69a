/*
 * Shows one book class: its cover, publisher, date, description, author, a short preview of the
 * catalog, recent comments and a read marker, with a comment bar placed on top. launch may show an
 * upgrade dialog instead of opening the screen. The class id travels in the intent extra and is
 * read again wherever it is needed. getData fills info and the views once the server answers with
 * code 0. Until then info stays null, so the click cases and the learning-time counters check it
 * before use. Learning time is counted between onResume and onPause once info exists.
 */
package com.belvevio.myapplication.ui.microClass.details;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.model.collection.CollectionResp;
import com.belvevio.myapplication.oldUtils.GsonUtils;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.ui.base.WebActivity;
import com.belvevio.myapplication.ui.baseAdapter.BaseRvAdapter;
import com.belvevio.myapplication.ui.comment.CommentBar;
import com.belvevio.myapplication.ui.comment.CommentBarListener;
import com.belvevio.myapplication.ui.comment.model.CommentModel;
import com.belvevio.myapplication.ui.comment.ui.AllCommentActivity;
import com.belvevio.myapplication.ui.microClass.model.ClassInfo;
import com.belvevio.myapplication.ui.microClass.model.ClassModel;
import com.belvevio.myapplication.ui.note.ui.NoteUpdateActivity;
import com.belvevio.myapplication.utils.JumpDialog;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.widget.ZoomImageView;

import org.json.JSONObject;

public class BookDetailsActivity extends BaseActivity {

    /**
     * Intent extra key for the class id; getData, initViews and several click cases all read it
     * back through getIntent.
     */
    private static final String ID = "id";

    @BindView(R.id.ivBook)
    ImageView ivBook;
    @BindView(R.id.tvBookName)
    TextView tvBookName;
    @BindView(R.id.tvPress)
    TextView tvPress;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvBookDesc)
    TextView tvBookDesc;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvAuthorDesc)
    TextView tvAuthorDesc;
    @BindView(R.id.tvCatalog)
    TextView tvCatalog;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.flBar)
    FrameLayout flBar;
    @BindView(R.id.zivNote)
    ZoomImageView zivNote;
    @BindView(R.id.ivReading)
    ImageView ivReading;
    @BindView(R.id.tvReading)
    TextView tvReading;


    private CommentBar commentBar;
    /**
     * Null until getData gets a code 0 response; then it also holds the read state that flRead
     * toggles.
     */
    private ClassInfo info;


    /**
     * Example: a stored grade of "0" with isFull true shows the upgrade dialog. A grade of "2", or
     * isFull false, opens the screen. A stored grade that is not a number makes Integer.valueOf
     * throw NumberFormatException.
     */
    public static void launch(Context context, String id, boolean isFull) {
        if (Integer.valueOf(SharedPref.getString("grade")) == 0&&isFull) {
            JumpDialog.getInstance().showJumpDialog("需要升級vip", context);
        } else {
            context.startActivity(new Intent(context, BookDetailsActivity.class)
                    .putExtra(ID, id));
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_class_book);
    }

    @Override
    public void initViews() {
        // Must come before flBar is used below, since the binding is what fills the annotated
        // fields.
        ButterKnife.bind(this);
        // The comment bar gets the class id, and its back callback simply closes this screen.
        commentBar = new CommentBar(context, getIntent().getStringExtra(ID), new CommentBarListener() {
            @Override
            public void back() {
                finish();
            }
        });
        flBar.addView(commentBar.getRootView());
    }

    @Override
    public void initData() {
        getData();

    }

    private void getData() {
        ClassModel.getData(getIntent().getStringExtra(ID), new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject jsonObject) throws Exception {
                // Only code 0 touches the views; any other code, and onFailed, leave the screen as
                // the layout drew it.
                if (jsonObject.getInt("code") == 0) {
                    info = GsonUtils.parseJson(jsonObject.getString("info"), ClassInfo.class);
                    tvBookName.setText(info.getVideoTitle());
                    commentBar.setTitle(info.getVideoTitle());
                    tvPress.setText(info.getPublishHouse());
                    tvTime.setText(info.getPublishDate());
                    Glide.with(context).load(info.getVideoLogo()).into(ivBook);
                    // An isReed of 1 shows the read style; any other value shows the unread style.
                    setRead(info.getIsReed() == 1);

                    tvBookDesc.setText(info.getVideoDesc());
                    tvAuthor.setText(info.getAuthor());
                    tvAuthorDesc.setText(info.getAuthorDes());

                    StringBuilder builder = new StringBuilder();
                    // Shows at most three catalog titles, each followed by a newline. Example: 5
                    // menus give 3 lines, 2 give 2, and 0 leave the text empty.
                    for (int j = 0; j < (info.getVideoMenus().size() > 2 ? 3 : info.getVideoMenus().size()); j++) {
                        builder.append(info.getVideoMenus().get(j).getTitel() + "\n");
                    }
                    tvCatalog.setText(builder);

                    // The comment list is built, and llComment shown, only when at least one
                    // comment came back.
                    if (info.getComments().size() > 0) {
                        BaseRvAdapter adapter = CommentModel.getAdapter(context, getIntent().getStringExtra(ID));
                        adapter.setData(info.getComments());
                        rvComment.setAdapter(adapter);
                        rvComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        llComment.setVisibility(View.VISIBLE);
                    }
                    if (info.getShowAll() == 1) {
                        tvMore.setVisibility(View.VISIBLE);
                    }
                    commentBar.setCollection(info.getIsCollection() == 1);

                    // Needed here because onResume ran before info existed, and its start call did
                    // nothing then.
                    startCountLearnTime();
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {

            }
        });
    }

    /**
     * 设置阅读状态
     */
    private void setRead(boolean read) {
        // The text colour and the icon together show whether the book is marked as read.
        if (read) {
            tvReading.setTextColor(getResources().getColor(R.color.F));
            ivReading.setImageResource(R.drawable.icon_reading);
        } else {
            tvReading.setTextColor(getResources().getColor(R.color.D));
            ivReading.setImageResource(R.drawable.icon_reading_dis);
        }
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.tvMore, R.id.tvCheck, R.id.tvAll, R.id.zivNote,R.id.flRead})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMore:
                WebActivity.launch(context, info.getDetailUrl(), "书籍导读");
                break;
            case R.id.tvCheck:
                if (info != null) {
                    // Passes the full menu list, whereas the screen itself previews only three
                    // titles.
                    CatalogActivity.launch(context, getIntent().getStringExtra(ID), info.getVideoMenus());
                }
                break;
            case R.id.tvAll:
                AllCommentActivity.launch(context, getIntent().getStringExtra(ID));
                break;
            case R.id.zivNote:
                NoteUpdateActivity.launchAdd(context, getIntent().getStringExtra(ID));
                break;
            case R.id.flRead:
                if (info != null) {
                    // Sends the current read flag with type "4"; on code 0 the local flag is
                    // flipped and redrawn. Example: isReed 1 sends true and becomes 0, giving the
                    // unread icon.
                    CollectionResp.collection(getIntent().getStringExtra(ID), info.getIsReed() == 1, "4", new HttpResponseHandler() {
                        @Override
                        protected void onSuccess(int statusCode, JSONObject jsonObject) throws Exception {
                            if (jsonObject.getInt("code") == 0) {
                                // Maps 0 to 1 and any other value to 0.
                                info.setIsReed(info.getIsReed() == 0 ? 1 : 0);
                                setRead(info.getIsReed() == 1);
                            }
                        }

                        @Override
                        protected void onFailed(int statusCode, Exception e) {

                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but does nothing until the first successful load has set info.
        startCountLearnTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the start in onResume, so time is counted only while the screen is in the
        // foreground.
        stopCountLearnTime();
    }

    private void startCountLearnTime() {
        if (info != null) {
            ClassModel.startCountLearnTime(info.getVideoId());
        }
    }

    /**
     * 结束计数
     */
    private void stopCountLearnTime() {
        if (info != null) {
            ClassModel.stopCountLearnTime(info.getVideoId(), "30");
        }
    }
}
