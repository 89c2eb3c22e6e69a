/*
 * Plays one class video and shows its details, author, related classes and comments. launch checks
 * the user's grade before opening the page, and initViews adds the comment bar. initData
 * configures the player and its listeners, then getData fetches the class, stores it in info and
 * fills every view. Player state callbacks start and settle learning time through ClassModel, and
 * reaching progress 100 requests points. onPause and onResume pause and restart playback using the
 * hasPlayed and playing flags. Several handlers read info, which stays null until the class
 * request succeeds.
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

public class VideoAudioClassActivity extends BaseActivity {
    /**
     * Extra key holding the class id. launch writes it; initViews, initData, getData, addPoint and
     * the click handler all read it.
     */
    private static final String ID = "id";

    @BindView(R.id.jcPlayer)
    VideoPlayerStandard jcPlayer;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.ivAnim)
    ImageView ivAnim;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivWrite)
    ZoomImageView ivWrite;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvAuthorDesc)
    TextView tvAuthorDesc;
    @BindView(R.id.ivAuthor)
    ImageView ivAuthor;
    @BindView(R.id.llRecommend)
    LinearLayout llRecommend;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.flayout)
    FrameLayout flayout;
    @BindView(R.id.flBar)
    FrameLayout flBar;
    @BindView(R.id.tvMore)
    TextView tvMore;
    /**
     * Null until getData gets a reply with code 0. It is then read by the click handler, the
     * learning-time counters and the thumbnail task.
     */
    private ClassInfo info;
    private CommentBar commentBar;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    /**
     * hasPlayed turns true once the progress bar reports any progress above 0 and is never reset.
     * playing records, at each onPause, whether playback was running so onResume can restart it.
     */
    private boolean hasPlayed;
    private boolean playing;

    public static void launch(Context context, String id, boolean needAdvance) {

        // The stored grade string is parsed as an integer. Grade 0 with needAdvance true shows an
        // upgrade dialog instead of opening the page. Any other grade, or needAdvance false, opens
        // it; for example, grade "2" with needAdvance true still opens.
        if (Integer.valueOf(SharedPref.getString("grade")) == 0 && needAdvance) {
            JumpDialog.getInstance().showJumpDialog("需要升级vip",context);
        } else {

            context.startActivity(new Intent(context, VideoAudioClassActivity.class).putExtra(ID, id));
        }
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open; otherwise normal back
        // handling runs.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only what onPause paused: both flags must be true, and clicking the start button
        // toggles the paused player back to playing.
        if (hasPlayed && playing) {
            jcPlayer.onClick(jcPlayer.startButton);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clicking the start button while playing pauses the player, and playing remembers this
        // for onResume. Progress is saved on every pause, whether or not playback was running.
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
        // Releases the player before the activity's own teardown runs.
        JCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_class_video2);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The comment bar is created with the class id and finishes this activity when its back
        // action fires. Its root view is hosted inside flBar.
        commentBar = new CommentBar(context, getIntent().getStringExtra(ID), new CommentBarListener() {
            @Override
            public void back() {
                finish();
            }
        });
        flBar.addView(commentBar.getRootView());
        rvRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // These are static player settings, so they apply to every JCVideoPlayer in the process,
        // not only this one.
        JCVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//全屏状态是否横屏
        JCVideoPlayer.SAVE_PROGRESS = true;//保存进度
        jcPlayer.setVideoId(getIntent().getStringExtra(ID));
        //去除进度条拖动
        jcPlayer.progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the bar, so the SeekBar never receives a
                // drag.
                return true;
            }
        });

        jcPlayer.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is ignored. Any positive value marks the video as played, turns
                // progress saving on again and passes the change to the player's own handler.
                if (progress > 0) {
                    hasPlayed = true;
                    JCVideoPlayer.SAVE_PROGRESS = true;
                    jcPlayer.onProgressChanged(seekBar, progress, fromUser);
                }
                // Reaching progress 100 requests points for this class; each report of 100 sends
                // another request.
                if (progress == 100)
                    addPoint();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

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
                // Learning time starts when the state becomes playing and is settled on pause,
                // error and auto-complete. The normal, preparing and buffering states leave the
                // count unchanged.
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

    private void addPoint() {
        // Points are requested for the class id from the intent. A reply with code 0 shows a
        // congratulation toast, and failures are ignored.
        PointModel.addPoint(getIntent().getStringExtra(ID), new HttpResponseHandler() {
            @Override
            protected void onSuccess(int requestCode, JSONObject response) throws Exception {
                if (response.getInt("code") == 0) {
                    ToastUtils.showMessage("已看完视频，恭喜您获得积分");
                }
            }

            @Override
            protected void onFailed(int requestCode, Exception exception) {

            }
        });
    }

    @OnClick({R.id.ivAuthor, R.id.ivWrite, R.id.tvAll, R.id.tvMore})
    public void onViewClicked(View view) {
        // Opens the page for the tapped view: the full details in a web page, all comments, the
        // teacher's profile, or a new note for this class.
        switch (view.getId()) {
            case R.id.tvMore:
                WebActivity.launch(context, info.getDetailUrl(), "显示全部");
                break;
            case R.id.tvAll:
                AllCommentActivity.launch(context, getIntent().getStringExtra(ID));
                break;
            case R.id.ivAuthor:
                // The teacher id comes from info, so this tap does nothing before the class data
                // has loaded.
                if (info != null) PersonInfoActivity.launch(context, info.getTeacherId());
                break;
            case R.id.ivWrite:
                NoteUpdateActivity.launchAdd(context, getIntent().getStringExtra(ID));
                break;
        }
    }

    private void getData() {
        ClassModel.getData(getIntent().getStringExtra(ID), new HttpResponseHandler() {

            @Override
            protected void onSuccess(int requestCode, JSONObject response) throws Exception {
                // A reply whose code is not 0, or a failed request, leaves the page unfilled and
                // info null.
                if (response.getInt("code") == 0) {
                    info = GsonUtils.parseJson(response.getString("info"), ClassInfo.class);
                    // setUp gives the player the URL and title, then progress and time are reset.
                    // The player's own title text is then cleared, since tvTitle shows the title.
                    jcPlayer.setUp(info.getVideoUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL,
                            info.getVideoTitle());
                    jcPlayer.resetProgressAndTime();

                    jcPlayer.titleTextView.setText("");
                    // The same logo is loaded three times: round in ivAnim, blurred in ivPic, and
                    // blurred as the player thumbnail.
                    Glide.with(context).load(info.getVideoLogo()).apply(GlideUtils.GlideCircleOptions).into(ivAnim);
                    Glide.with(context).load(info.getVideoLogo()).apply(GlideUtils.GlideRSblurOptions).into(ivPic);
                    Glide.with(context).load(info.getVideoLogo()).apply(GlideUtils.GlideRSblurOptions).into(jcPlayer.thumbImageView);
                    flayout.setBackgroundResource(R.drawable.box_audio);

                    tvDescription.setText(info.getVideoDesc());
                    tvTitle.setText(info.getVideoTitle());
                    commentBar.setTitle(info.getVideoTitle());
                    tvAuthor.setText(info.getAuthor());
                    tvAuthorDesc.setText(info.getAuthorDes());
                    Glide.with(context).load(info.getAuthorLogo()).apply(GlideUtils.AvatarOptions).into(ivAuthor);
                    // The recommend and comment sections keep their layout visibility unless their
                    // lists are non-empty. Each section gets a fresh adapter from its model.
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
                        rvComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        llComment.setVisibility(View.VISIBLE);
                    }
                    // showAll 1 reveals the link to the full detail page. isCollection 1 marks the
                    // class as collected in the comment bar.
                    if (info.getShowAll() == 1)
                        tvMore.setVisibility(View.VISIBLE);
                    commentBar.setCollection(info.getIsCollection() == 1);
                }
            }

            @Override
            protected void onFailed(int requestCode, Exception exception) {

            }
        });
    }

    //开始计算学习时间
    private void startCountLearnTime() {
        // Without loaded info there is no video id, so nothing is counted.
        if (info != null) {
            ClassModel.startCountLearnTime(info.getVideoId());
        }
    }

    //结算学习时间
    private void stopCountLearnTime() {
        if (info != null) {
            // Settling sends the video length along with the video id.
            ClassModel.stopCountLearnTime(info.getVideoId(), info.getVideoLength());
        }
    }

    /**
     * Reads a frame from the video URL off the main thread. When the task finishes, onPostExecute
     * loads the blurred logo into the player thumbnail.
     */
    class bitmapAsyncTask extends AsyncTask<String, String, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The URL is opened with an empty header map. The finally block releases the
                // retriever whether or not a frame was read.
                retriever.setDataSource(info.getVideoUrl(), new HashMap());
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
        protected void onPostExecute(Bitmap result) {
            Glide.with(context).load(info.getVideoLogo()).apply(GlideUtils.GlideRSblurOptions).into(jcPlayer.thumbImageView);
        }
    }
}
