/*
 * Shows one audio class and plays it. launch checks the stored membership grade before it opens
 * the screen, passing the class id as the only extra. initViews sets up the comment bar, the list
 * layouts, the logo animation and the player's id. initData wires the player callbacks and the
 * progress bar, then getData fetches the class info and fills the page. Player state changes start
 * and stop the logo animation and the learning-time counter. onPause and onResume share the
 * playing and hasPlayed flags so playback that was running when the screen left is resumed when it
 * returns.
 */
package com.belvevio.myapplication.ui.microClass.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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
import com.belvevio.myapplication.ui.microClass.breakPoint.AudioPlayerSimple;
import com.belvevio.myapplication.ui.microClass.model.ClassInfo;
import com.belvevio.myapplication.ui.microClass.model.ClassModel;
import com.belvevio.myapplication.ui.note.ui.NoteUpdateActivity;
import com.belvevio.myapplication.ui.point.model.PointModel;
import com.belvevio.myapplication.utils.JumpDialog;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.glideTransform.GlideUtils;
import com.belvevio.myapplication.widget.ZoomImageView;
import com.belvevio.myapplication.widget.audio.OnAudioPlayListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import org.json.JSONObject;

public class AudioClassActivity extends BaseActivity {
    /**
     * Intent extra key for the class id. Every request and every child screen opened here reads
     * the id back through it.
     */
    private static final String ID = "id";

    public static void launch(Context context, String id, boolean needVip) {
        // The grade is parsed before needVip is checked. With a grade of "0" and needVip true,
        // only the upgrade dialog appears; a grade of "2", or needVip false, opens the screen.
        if (Integer.valueOf(SharedPref.getString("grade")) == 0 && needVip) {
            JumpDialog.getInstance().showJumpDialog("需要升级vip", context);
            return;
        }
        context.startActivity(new Intent(context, AudioClassActivity.class)
                .putExtra(ID, id));
    }

    @BindView(R.id.ctlBase)
    CollapsingToolbarLayout ctlBase;
    @BindView(R.id.ablBase)
    AppBarLayout ablBase;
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


    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.apAudio)
    AudioPlayerSimple apAudio;
    @BindView(R.id.ivAnim)
    ImageView ivAnim;
    /**
     * Loaded in initViews and applied to ivAnim while audio plays.
     */
    private Animation operatingAnim;

    private CommentBar commentBar;
    /**
     * Null until getData succeeds. Learning-time counting and the author click both depend on it.
     */
    private ClassInfo info;
    @BindView(R.id.flBar)
    FrameLayout flBar;
    @BindView(R.id.ivWrite)
    ZoomImageView ivWrite;
    /**
     * Records whether onPause found the player playing, so onResume knows to restart it.
     */
    private boolean playing;
    /**
     * Stays false until the first onResume, so the first resume never toggles the player.
     */
    private boolean hasPlayed;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_class_audio);

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The comment bar is keyed by the same class id, and its back action closes this screen.
        commentBar = new CommentBar(context, getIntent().getStringExtra(ID), new CommentBarListener() {
            @Override
            public void back() {
                finish();
            }
        });
        flBar.addView(commentBar.getRootView());
        findViewById(R.id.ll_layout).setVisibility(View.GONE);
        rvRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
        operatingAnim.setInterpolator(new LinearInterpolator());
        // The player receives the class id before any URL is set; getData supplies the URL later
        // through setUp.
        apAudio.setVideoId(getIntent().getStringExtra(ID));
    }

    @Override
    public void initListeners() {

    }


    @Override
    public void initData() {
        apAudio.setOnAudioPlayListener(onAudioPlayListener);
        // This is a static flag, so it affects every JCVideoPlayer in the process, not only
        // apAudio.
        JCVideoPlayer.SAVE_PROGRESS = false;
        // Returning true consumes every touch, so the user cannot drag the progress bar to seek.
        apAudio.progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        apAudio.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is not forwarded, so a reset bar does not reach the player.
                if (progress > 0) {
                    apAudio.onProgressChanged(seekBar, progress, fromUser);
                }
                // Reaching 100 is treated as hearing the whole audio and triggers the point
                // request.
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
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //返回视频播放
        if (hasPlayed&&playing) {
            apAudio.onClick(apAudio.startButton);
        }
        if (!hasPlayed) {
            hasPlayed = true;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player library handles the back press itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The start button toggles playback, so it is clicked only when the state is actually
        // playing; otherwise a paused player would start.
        if (hasPlayed && apAudio.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING) {
            playing=true;
            apAudio.onClick(apAudio.startButton);
        }else {
            playing=false;
        }
        // Saves the position on every pause, whether or not audio was playing.
        apAudio.saveProgress();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so no player keeps running after the screen is gone.
        JCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    OnAudioPlayListener onAudioPlayListener = new OnAudioPlayListener() {

        @Override
        public void onBufferProgress(int position) {

        }

        @Override
        public void onProgressAndText(int progress, int startSeconds, int stopSeconds) {

        }

        @Override
        public void onStatePreparing() {
            Log.i(TAG, "onStatePreparing: ");
        }

        @Override
        public void onStatePlaying() {
            Log.i(TAG, "onStatePlaying: ");
            startAnim(true);
            startCountLearnTime();
        }

        @Override
        public void onStatePause() {
            Log.i(TAG, "onStatePause: ");
            startAnim(false);
            stopCountLearnTime();
        }

        @Override
        public void onStatePlaybackBufferingStart() {
            Log.i(TAG, "onStatePlaybackBufferingStart: ");
        }

        @Override
        public void onStateError() {
            Log.i(TAG, "onStateError: ");
            startAnim(false);
            stopCountLearnTime();
        }

        @Override
        public void onStateAutoComplete() {
            Log.i(TAG, "onStateAutoComplete: ");
            stopCountLearnTime();

        }

        @Override
        public void showWifiDialog(int position) {
            Log.i(TAG, "showWifiDialog: ");
        }

        @Override
        public void resetProgressAndTime() {
            Log.i(TAG, "resetProgressAndTime: ");
        }

        @Override
        public void onAutoCompletion() {
            Log.i(TAG, "onAutoCompletion: ");
            startAnim(false);
        }

        @Override
        public void onCompletion() {
            Log.i(TAG, "onCompletion: ");
        }

        @Override
        public void onPrepared() {
            Log.i(TAG, "onPrepared: ");
        }
    };

    private void startCountLearnTime() {
        // Nothing is counted before the class info has loaded.
        if (info != null) {
            ClassModel.startCountLearnTime(info.getVideoId());
        }
    }

    private void stopCountLearnTime() {
        if (info != null) {
            // The stop call also passes the total length along with the id.
            ClassModel.stopCountLearnTime(info.getVideoId(), info.getVideoLength());
        }
    }

    private void addPoint() {
        // Uses the intent id rather than info, so it does not depend on getData. Failures are
        // ignored and a non-zero code shows nothing.
        PointModel.addPoint(getIntent().getStringExtra(ID), new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject response) throws Exception {
                if (response.getInt("code") == 0) {
                    ToastUtils.showMessage("已听完音频，恭喜您获得积分");
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception error) {

            }
        });
    }

    private void startAnim(boolean isStart) {
        // The guard keeps a player callback that arrives before initViews has loaded the animation
        // from failing.
        if (operatingAnim==null){
            return;
        }
        if (isStart)
            ivAnim.startAnimation(operatingAnim);
        else
            ivAnim.clearAnimation();
    }

    /**
     * One handler for the four views bound in the ViewBinding class. The ivAuthor and tvMore
     * branches read info; ivAuthor does nothing until it has loaded.
     */
    @OnClick({R.id.tvAll, R.id.ivWrite, R.id.tvMore, R.id.ivAuthor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAuthor:
                if (info != null) PersonInfoActivity.launch(context, info.getTeacherId());
                break;
            case R.id.tvMore:
                WebActivity.launch(context, info.getDetailUrl(), "显示全部");
                break;
            case R.id.ivWrite:
                // Uses the intent id, so writing a note works before the class info has loaded.
                NoteUpdateActivity.launchAdd(context, getIntent().getStringExtra(ID));
                break;
            case R.id.tvAll:
                // Opens the full comment list for the same class id the comment bar uses.
                AllCommentActivity.launch(context, getIntent().getStringExtra(ID));
                break;
        }
    }

    private void getData() {
        // On a failure or a non-zero code nothing is shown, and info stays null.
        ClassModel.getData(getIntent().getStringExtra(ID), new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject response) throws Exception {
                if (response.getInt("code") == 0) {
                    info = GsonUtils.parseJson(response.getString("info"), ClassInfo.class);
                    // The player gets its URL here, and resetProgressAndTime then clears any
                    // earlier progress display.
                    apAudio.setUp(info.getVideoUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, info.getVideoTitle());
                    apAudio.resetProgressAndTime();
                    // The same logo is loaded twice: cropped to a circle for the animated view and
                    // blurred for the background image.
                    Glide.with(context)
                            .load(info.getVideoLogo())
                            .apply(GlideUtils.GlideCircleOptions)
                            .into(ivAnim);
                    Glide.with(context)
                            .load(info.getVideoLogo())
                            .apply(GlideUtils.GlideRSblurOptions)
                            .into(ivPic);
                    tvDescription.setText(info.getVideoDesc());
                    tvLaud.setText(info.getVideoLaud());
                    tvKey.setText(info.getVideoKeyword());
                    tvTime.setText(info.getAddTime());
                    tvTitle.setText(info.getVideoTitle());
                    commentBar.setTitle(info.getVideoTitle());
                    tvAuthor.setText(info.getAuthor());
                    tvAuthorDesc.setText(info.getAuthorDes());
                    Glide.with(context)
                            .load(info.getAuthorLogo())
                            .apply(GlideUtils.AvatarOptions)
                            .into(ivAuthor);
                    // The recommend section is made visible only when there are linked videos;
                    // otherwise it keeps the visibility set in the layout.
                    if (info.getLinkVideos().size() > 0) {
                        llRecommend.setVisibility(View.VISIBLE);
                        BaseRvAdapter adapter = ClassModel.getAdapter();
                        adapter.setData(info.getLinkVideos());
                        rvRecommend.setAdapter(adapter);
                    }
                    // Comments are shown only when the list is non-empty; the adapter is built
                    // with the class id so it can act on that class.
                    if (info.getComments().size() > 0) {
                        BaseRvAdapter adapter = CommentModel.getAdapter(context, getIntent().getStringExtra(ID));
                        adapter.setData(info.getComments());
                        rvComment.setAdapter(adapter);
                        rvComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        llComment.setVisibility(View.VISIBLE);
                    }
                    // Only a showAll value of 1 reveals the link to the full detail page; other
                    // values leave it as the layout set it.
                    if (info.getShowAll() == 1)
                        tvMore.setVisibility(View.VISIBLE);
                    // An isCollection value of 1 marks the class as collected in the comment bar;
                    // any other value marks it as not collected.
                    commentBar.setCollection(info.getIsCollection() == 1);
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception error) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
