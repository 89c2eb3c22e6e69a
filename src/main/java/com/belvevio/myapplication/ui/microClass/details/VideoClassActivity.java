/*
 * Shows one video class: it plays the video, fills in its details, recommended videos and
 * comments, and reports learning time and earned points. launch refuses VIP-only classes for grade
 * 0 users and passes the class id as an intent extra, which most methods read back. initViews adds
 * the comment bar, and initData configures the player, blocks seeking by consuming touches on its
 * progress bar and ties playback states to learning-time counting before calling getData. info
 * stays null until getData succeeds, so code that reads it either checks for null or runs only
 * from views shown after loading. onPause and onResume pause and resume playback through the
 * hasPlayed and playing flags.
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

public class VideoClassActivity extends BaseActivity {

    /**
     * Intent extra key under which the class id travels from launch to every request made here.
     */
    private static final String ID = "id";

    /**
     * The loaded class data. It is null until getData gets a response with code 0.
     */
    private ClassInfo info;
    /**
     * Set once the progress bar reports progress above zero. Until then onPause and onResume leave
     * the player alone.
     */
    private boolean hasPlayed;
    /**
     * Records in onPause whether the video was playing, so onResume knows whether to toggle it
     * back on.
     */
    private boolean playing;

    @BindView(R.id.jcPlayer)
    VideoPlayerStandard jcPlayer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvKey)
    TextView tvKey;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvLaud)
    TextView tvLaud;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivAuthor)
    ImageView ivAuthor;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvAuthorDesc)
    TextView tvAuthorDesc;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.llRecommend)
    LinearLayout llRecommend;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    @BindView(R.id.flBar)
    FrameLayout flBar;
    private CommentBar commentBar;
    @BindView(R.id.ivWrite)
    ZoomImageView ivWrite;

    /**
     * The grade stored in SharedPref must be an integer string, because Integer.valueOf parses it.
     * With grade "0" and needVip true, a dialog is shown and no activity starts. With grade "2",
     * or needVip false, the activity opens with the id.
     */
    public static void launch(Context context, String id, boolean needVip) {
        //非会员且为会员视频
        if (Integer.valueOf(SharedPref.getString("grade")) == 0 && needVip) {
            JumpDialog.getInstance().showJumpDialog("需要升級vip", context);
            return;
        }
        Intent intent = new Intent(context, VideoClassActivity.class)
                .putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When backPress returns true, the player has taken the press and the activity is not
        // finished.
        if (JCVideoPlayer.backPress())  //点击键盘里的返回键
            return;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only onPause sets playing, so this restarts playback only if the video was playing at the
        // last pause. Clicking startButton is the same toggle used there to pause.
        if (hasPlayed && playing)
            jcPlayer.onClick(jcPlayer.startButton); //重新开始播放
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only when playback has started and the player is currently playing. The start
        // button acts as a play/pause toggle here.
        if (hasPlayed && jcPlayer.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING) {
            playing = true;
            jcPlayer.onClick(jcPlayer.startButton); //暂停播放
        } else
            playing = false;

        // Progress is saved on every pause, whether or not playback was toggled.
        jcPlayer.saveProgress();
    }

    @Override
    protected void onDestroy() {
        // Player resources are released before the activity is torn down.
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
        setContentView(R.layout.activity_class_video);
    }

    @Override
    public void initViews() {
        // Binds the annotated fields before the comment bar and the lists below use them.
        ButterKnife.bind(this);
        // The comment bar works on the same class id, and its back callback closes this activity.
        commentBar = new CommentBar(context, getIntent().getStringExtra(ID), new CommentBarListener() {
            @Override
            public void back() {
                finish();
            }
        });
        flBar.addView(commentBar.getRootView());

        // Both lists get layout managers here so adapters can be attached later, once getData
        // returns.
        rvRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        JCVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;    //全屏的时候屏幕的方向是横屏
        JCVideoPlayer.SAVE_PROGRESS = true; //保存进度
        jcPlayer.setVideoId(getIntent().getStringExtra(ID));

        // Returning true consumes every touch, so the user cannot drag the bar to seek. Only the
        // player moves it.
        jcPlayer.progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // A SeekBar keeps a single change listener, so this one forwards progress to
        // jcPlayer.onProgressChanged itself.
        jcPlayer.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A zero value is neither forwarded nor counted as playback. The first event with
                // progress 1 sets hasPlayed and enables progress saving again.
                if (progress > 0) {
                    hasPlayed = true;
                    JCVideoPlayer.SAVE_PROGRESS = true; //保存进度
                    jcPlayer.onProgressChanged(seekBar, progress, fromUser);
                }

                // When the bar reports 100, the class counts as watched and points are requested
                // through addPoint.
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

        // Learning time is counted only while the player is in its playing state. Pause, error and
        // auto-complete stop the count, and the other states only log.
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
        // Called last, so the player is fully configured before getData calls setUp on it.
        getData();
    }

    /**
     * Loads a cover frame from the video URL off the UI thread. It reads info, so it must only
     * start after getData has set it.
     */
    class bitmapAsyncTask extends AsyncTask<String, String, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // An empty header map is passed because the source is a remote URL rather than a
                // local file.
                retriever.setDataSource(info.getVideoUrl(), new HashMap<String, String>());
                return retriever.getFrameAtTime(); // 获取视频的代表帧作为封面
            } catch (RuntimeException e) {
                // An unreachable or unreadable video leaves the thumbnail empty.
                return null;
            } finally {
                // Release runs on both the success and failure paths, so the retriever is freed
                // either way.
                try {
                    retriever.release();
                } catch (IOException e) {
                    // Nothing is left to free.
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread. A null bitmap from a failed frame grab leaves the cover image
            // empty.
            jcPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//按比例填充
            jcPlayer.thumbImageView.setImageBitmap(bitmap);
        }

    }

    /**
     * 学分操作
     */
    private void addPoint() {
        // Reports the finished class by id. A toast appears only when the response code is 0, and
        // failed requests are ignored silently.
        PointModel.addPoint(getIntent().getStringExtra(ID), new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject response) throws Exception {
                if (response.getInt("code") == 0) {
                    ToastUtils.showMessage("已看完视频，恭喜您获得积分");
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {

            }
        });
    }

    @OnClick({R.id.tvMore, R.id.ivAuthor, R.id.tvAll, R.id.ivWrite})
    public void onViewClicked(View view) {
        // tvMore and ivAuthor read info, so they depend on the class data having loaded. tvMore is
        // only made visible after that, and ivAuthor does nothing before it.
        switch (view.getId()) {
            case R.id.tvMore:
                WebActivity.launch(context, info.getDetailUrl(), "显示全部");
                break;
            case R.id.ivAuthor:
                if (info != null) PersonInfoActivity.launch(context, info.getTeacherId());
                break;
            // tvAll and ivWrite use the intent's id rather than info, so they work before the data
            // has loaded.
            case R.id.tvAll:
                AllCommentActivity.launch(context, getIntent().getStringExtra(ID));
                break;
            case R.id.ivWrite:
                NoteUpdateActivity.launchAdd(context, getIntent().getStringExtra(ID));
                break;
        }
    }

    private void getData() {
        // Any code other than 0, and any failed request, leave info null and the screen unchanged.
        ClassModel.getData(getIntent().getStringExtra(ID), new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject response) throws Exception {
                if (response.getInt("code") == 0) {
                    info = GsonUtils.parseJson(response.getString("info"),
                            ClassInfo.class);
                    // The player is set up with the URL and title and then has its progress and
                    // time reset.
                    jcPlayer.setUp(info.getVideoUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, info.getVideoTitle());
                    jcPlayer.resetProgressAndTime();
                    jcPlayer.titleTextView.setText("");    //全屏时title栏
                    // Started only here, after info is assigned, because the task reads the video
                    // URL from it.
                    new bitmapAsyncTask().execute();
                    tvDescription.setText(info.getVideoDesc());
                    tvTime.setText("上传时间：" + info.getAddTime());
                    tvLaud.setText(info.getVideoLaud());
                    tvKey.setText(info.getVideoKeyword());
                    tvTitle.setText(info.getVideoTitle());
                    commentBar.setTitle(info.getVideoTitle());

                    tvAuthor.setText(info.getAuthor());
                    tvAuthorDesc.setText(info.getAuthorDes());
                    Glide.with(context).load(info.getAuthorLogo())
                            .apply(GlideUtils.AvatarOptions)
                            .into(ivAuthor);

                    // The recommendation section is shown only when there is at least one linked
                    // video.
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
                        // Replaces the layout manager that initViews set, with the same vertical
                        // configuration.
                        rvComment.setLayoutManager(
                                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        llComment.setVisibility(View.VISIBLE);
                    }

                    // A showAll value of 1 reveals tvMore. This is what lets the tvMore click read
                    // info without a null check.
                    if (info.getShowAll() == 1)
                        tvMore.setVisibility(View.VISIBLE);

                    // An isCollection value of 1 marks the class as collected in the comment bar,
                    // and any other value marks it as not collected.
                    commentBar.setCollection(info.getIsCollection() == 1);
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {

            }
        });
    }

    private void startCountLearnTime() {
        // Playback can start before the data loads, and then no counting is requested.
        if (info != null)
            ClassModel.startCountLearnTime(info.getVideoId());
    }

    private void stopCountLearnTime() {
        // The stop call sends the video's length along with its id.
        if (info != null)
            ClassModel.stopCountLearnTime(info.getVideoId(), info.getVideoLength());
    }

}
