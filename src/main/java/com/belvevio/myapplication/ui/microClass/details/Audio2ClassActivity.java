/*
 * Shows one audio lesson in VideoPlayerStandard, together with its description, author, related
 * lessons and comments. launch checks the stored grade before opening the screen. initData sets
 * player-wide flags, blocks seeking, routes progress into breakpoint saving and point awards, ties
 * play states to learn-time counting, and then calls getData, which fills the views and starts
 * extracting a thumbnail. onPause pauses a playing player and remembers that, onResume restarts
 * it, and onDestroy releases every player.
 */
package com.belvevio.myapplication.ui.microClass.details;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.oldUtils.GsonUtils;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.ui.base.WebActivity;
import com.belvevio.myapplication.ui.baseAdapter.BaseRvAdapter;
import com.belvevio.myapplication.ui.comment.CommentBar;
import com.belvevio.myapplication.ui.comment.CommentBarListener;
import com.belvevio.myapplication.ui.comment.model.CommentModel;
import com.belvevio.myapplication.ui.comment.ui.AllCommentActivity;
import com.belvevio.myapplication.ui.microClass.breakPoint.VideoPlayerStandard;
import com.belvevio.myapplication.ui.microClass.model.ClassInfo;
import com.belvevio.myapplication.ui.microClass.model.ClassModel;
import com.belvevio.myapplication.ui.note.ui.NoteUpdateActivity;
import com.belvevio.myapplication.ui.point.model.PointModel;
import com.belvevio.myapplication.utils.JumpDialog;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.glideTransform.GlideUtils;
import com.belvevio.myapplication.widget.ZoomImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 音频课程
 */
public class Audio2ClassActivity extends BaseActivity {

    /**
     * These views are bound by ButterKnife from activity_class_audio2.
     */
    @BindView(R.id.jcPlayer)
    VideoPlayerStandard jcPlayer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvLaud)
    TextView tvLaud;
    @BindView(R.id.tvKey)
    TextView tvKey;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.ivAuthor)
    ImageView ivAuthor;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvAuthorDesc)
    TextView tvAuthorDesc;
    @BindView(R.id.ivWrite)
    ZoomImageView ivWrite;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.llRecommend)
    LinearLayout llRecommend;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.flBar)
    FrameLayout flBar;
    @BindView(R.id.tvMore)
    TextView tvMore;

    /**
     * Stays null until getData succeeds, so anything that reads it before then must check for
     * null.
     */
    private ClassInfo info;
    private CommentBar commentBar;
    /**
     * hasPlayed becomes true at the first progress above zero. playing records whether onPause
     * paused a running player.
     */
    private boolean hasPlayed;
    private boolean playing;
    private static final String ID = "id";

    /**
     * The stored grade is parsed as an integer; grade 0 combined with needVip shows an upgrade
     * dialog instead of opening the activity.
     */
    public static void launch(Context context, String id, boolean needVip) {

        String grade = SharedPref.getString("grade");
        if (Integer.valueOf(grade) == 0 && needVip) {
            JumpDialog.getInstance().showJumpDialog("需要升级vip", context);
            return;
        }
        context.startActivity(new Intent(context, Audio2ClassActivity.class).putExtra(ID, id));
    }

    @Override
    public void onBackPressed() {
        // When the player takes the back press (for example, to leave fullscreen), the activity
        // stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pressing the start button toggles playback, so the player is restarted only if onPause
        // paused it.
        if (hasPlayed && playing) {
            jcPlayer.onClick(jcPlayer.startButton);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses only a player that is actually playing and remembers this for onResume; progress
        // is saved in every case.
        if (hasPlayed && jcPlayer.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING) {
            playing = true;
            jcPlayer.onClick(jcPlayer.startButton);
        } else {
            playing = false;
        }
        jcPlayer.saveProgress();
    }

    @Override
    protected void onDestroy() {
        // Releases all players before the activity is torn down.
        JCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_class_audio2);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The comment bar is tied to the lesson id, and its back action closes the activity.
        commentBar = new CommentBar(context, getIntent().getStringExtra(ID), new CommentBarListener() {
            @Override
            public void back() {
                finish();
            }
        });
        flBar.addView(commentBar.getRootView());

        rvRecommend.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        rvComment.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

    }

    @Override
    public void initData() {
        // These are static fields, so they apply to every JCVideoPlayer in the app.
        JCVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JCVideoPlayer.SAVE_PROGRESS = true;

        // Must come before setUp in getData so that onPrepared can look up the saved breakpoint.
        jcPlayer.setVideoId(getIntent().getStringExtra(ID));
        // Consumes every touch, so the user cannot drag the progress bar.
        jcPlayer.progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Replaces the player's own seek bar listener; the player's progress handling runs only
        // through the forwarding call below.
        jcPlayer.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of zero is skipped, so a reset bar neither marks the lesson as played
                // nor saves a zero position.
                if (progress > 0) {
                    hasPlayed = true;
                    JCVideoPlayer.SAVE_PROGRESS = true;
                    jcPlayer.onProgressChanged(seekBar, progress, fromUser);
                }
                // Reaching 100 on the bar requests the points awarded for finishing.
                if (progress == 100) {
                    addPoint();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Learn-time counting starts on playing and stops on pause, error or completion.
        jcPlayer.setOnStateChangeListener(new VideoPlayerStandard.OnStateChangeListener() {
            @Override
            public void onStateNormal() {
                Log.i(TAG, "onStateNormal: ");
            }

            @Override
            public void onStatePreparing() {
                Log.i(TAG, "onStatePreparing: ");
            }

            @Override
            public void onStatePlaying() {
                Log.i(TAG, "onStatePlaying: ");
                startCountLearnTime();
            }

            @Override
            public void onStatePause() {
                Log.i(TAG, "onStatePause: ");
                stopCountLearnTime();
            }

            @Override
            public void onStatePlaybackBufferingStart() {
                Log.i(TAG, "onStatePlaybackBufferingStart: ");
            }

            @Override
            public void onStateError() {
                Log.i(TAG, "onStateError: ");
                stopCountLearnTime();
            }

            @Override
            public void onStateAutoComplete() {
                Log.i(TAG, "onStateAutoComplete: ");
                stopCountLearnTime();
            }
        });

        getData();

    }

    /**
     * A toast appears only when the server code is 0; failures are ignored.
     */
    private void addPoint() {
        PointModel.addPoint(getIntent().getStringExtra(ID), new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject body) throws Exception {
                if (body.getInt("code") == 0) {
                    ToastUtils.showMessage("已看完视频，恭喜您获得积分");
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initListeners() {

    }

    /**
     * The author click checks info for null, but tvMore reads info directly.
     */
    @OnClick({
            R.id.ivWrite,
            R.id.ivAuthor,
            R.id.tvAll,
            R.id.tvMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAuthor:
                if (info != null) PersonInfoActivity.launch(context, info.getTeacherId());
                break;
            case R.id.ivWrite:
                NoteUpdateActivity.launchAdd(context, getIntent().getStringExtra(ID));
                break;
            case R.id.tvAll:
                AllCommentActivity.launch(context, getIntent().getStringExtra(ID));
                break;
            case R.id.tvMore:
                WebActivity.launch(context, info.getDetailUrl(), "显示全部");
                break;
        }
    }

    /**
     * On code 0 the lesson is parsed, the player is set up, and each view is filled; any other
     * code leaves the screen empty without a message.
     */
    private void getData() {
        ClassModel.getData(getIntent().getStringExtra(ID), new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject body) throws Exception {
                if (body.getInt("code") == 0) {
                    info = GsonUtils.parseJson(body.getString("info"), ClassInfo.class);
                    jcPlayer.setUp(info.getVideoUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, info.getVideoTitle());
                    // Clears progress left from a previous setup, and the player title is blanked
                    // because tvTitle shows it instead.
                    jcPlayer.resetProgressAndTime();
                    jcPlayer.titleTextView.setText("");

                    // The thumbnail frame is fetched off the main thread.
                    new bitmapAsyncTask().execute();

                    tvDescription.setText(info.getVideoDesc());
                    tvTime.setText("上传时间：" + info.getAddTime());
                    tvLaud.setText(info.getVideoLaud());
                    tvKey.setText(info.getVideoKeyword());
                    tvTitle.setText(info.getVideoTitle());
                    commentBar.setTitle(info.getVideoTitle());
                    tvAuthor.setText(info.getAuthor());
                    tvAuthorDesc.setText(info.getAuthorDes());

                    Glide.with(context).load(info.getAuthorLogo()).apply(GlideUtils.AvatarOptions).into(ivAuthor);

                    // The related and comment sections stay hidden unless their lists are
                    // non-empty.
                    if (info.getLinkVideos().size() > 0) {
                        llRecommend.setVisibility(View.VISIBLE);
                        BaseRvAdapter adapter = ClassModel.getAdapter();
                        adapter.setData(info.getLinkVideos());
                        rvRecommend.setAdapter(adapter);
                    }

                    if (info.getComments().size() > 0) {
                        BaseRvAdapter adapter = CommentModel.getAdapter(context, getIntent().getStringExtra(ID));
                        adapter.setData(info.getComments());
                        rvComment.setAdapter(adapter);
                        rvComment.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                        llComment.setVisibility(View.VISIBLE);
                    }

                    // The "show all" link appears only when showAll is exactly 1, and it opens
                    // detailUrl in a web page.
                    if (info.getShowAll() == 1) {
                        tvMore.setVisibility(View.VISIBLE);
                    }

                    commentBar.setCollection(info.getIsCollection() == 1);
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                ToastUtils.showMessage(R.string.request_failed);
            }
        });
    }

    /**
     * Decodes a frame from the remote video URL in the background and shows it as the player's
     * thumbnail.
     */
    class bitmapAsyncTask extends AsyncTask<String, String, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            /* 初始化MediaMetadata */
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Uses the network URL from info with no extra headers.
                retriever.setDataSource(info.getVideoUrl(), new HashMap<String, String>());
                return retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                // An unreachable or unreadable video leaves the thumbnail empty.
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (IOException e) {
                    // Nothing is left to free.
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The bitmap may be null if decoding failed, which leaves the thumbnail empty.
            jcPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            jcPlayer.thumbImageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Both counters are skipped until lesson data is loaded, because they need its video id.
     */
    private void startCountLearnTime() {
        if (info != null) ClassModel.startCountLearnTime(info.getVideoId());
    }

    private void stopCountLearnTime() {
        // Sends the video length along with the id when counting stops.
        if (info != null) ClassModel.stopCountLearnTime(info.getVideoId(), info.getVideoLength());
    }
}
