/*
 * Adds resume-from-last-position to the standard JieCao player. When playback is prepared, it
 * loads the saved BreakPoint for the current videoId and shows a prompt that seeks back to it or
 * hides it. Every progress change records the current position and a formatted time label through
 * BreakPointUtils. Each playback state change calls the base class first, then an optional
 * listener. setVideoId must be called before the player is prepared; otherwise no prompt appears,
 * and no progress is saved because breakPoint stays null.
 */
package com.belvevio.myapplication.ui.microClass.breakPoint;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvevio.myapplication.R;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.Locale;

public class VideoPlayerStandard extends JCVideoPlayerStandard {
    /**
     * The resume prompt hides itself after 15000 ms (15 seconds).
     */
    private final int DISMISS_TIME = 15000;
    protected TextView tvTime;
    protected LinearLayout llContinue;
    protected TextView tvContinue;
    protected ImageView ivClose;

    private String videoId;
    private BreakPoint breakPoint;
    /**
     * lastPoint is the point read when playback was prepared and is used only for seeking;
     * breakPoint is the record that saveProgress keeps overwriting.
     */
    private BreakPoint lastPoint;

    private OnStateChangeListener onStateChangeListener;

    public VideoPlayerStandard(Context context) {
        super(context);
    }

    public VideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        tvTime = findViewById(R.id.tvTime);
        llContinue = findViewById(R.id.llContinue);
        tvContinue = findViewById(R.id.tvContinue);
        ivClose = findViewById(R.id.ivClose);

        tvContinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeks the shared media player to the saved millisecond; with no lastPoint the
                // click only hides the prompt.
                if (lastPoint != null) JCMediaManager.instance().mediaPlayer.seekTo(lastPoint.getMsec());
                llContinue.setVisibility(GONE);
            }
        });

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llContinue.setVisibility(GONE);
            }
        });
    }

    @Override
    public void onPrepared() {
        super.onPrepared();

        if (videoId != null) {
            // Both fields are read for the same videoId: one is kept as the seek target, and the
            // other is updated as playback continues.
            lastPoint = BreakPointUtils.getBreak(videoId);
            breakPoint = BreakPointUtils.getBreak(videoId);
            if (lastPoint != null) {
                tvTime.setText("记忆您上次播放到 " + lastPoint.getName());
                llContinue.setVisibility(VISIBLE);
                // The Handler posts to the thread that called onPrepared; it hides the prompt
                // after DISMISS_TIME even if a button already hid it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llContinue.setVisibility(GONE);
                    }
                }, DISMISS_TIME);
            }
        } else {
            Log.e("VideoPlayerStandard", "videoId has not been set");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_standard;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Creates a new record for a video with no saved point, so a first playback also starts
        // saving. super is not called, so a progress change here only saves the breakpoint.
        if (breakPoint == null && videoId != null)
            breakPoint = new BreakPoint(videoId);

        saveProgress();
    }

    /**
     * Public so the host activity can save on pause; does nothing while breakPoint is null.
     */
    public void saveProgress() {
        if (breakPoint != null) {
            int msec = JCMediaManager.instance().mediaPlayer.getCurrentPosition();
            breakPoint.setMsec(msec);
            breakPoint.setName(secondsFormat(msec));
            BreakPointUtils.saveBreak(breakPoint);
        }
    }

    /**
     * Uses minutes:seconds below one hour and adds hours at or above it: 125000 ms gives "02:05",
     * and 3725000 ms gives "01:02:05".
     */
    private String secondsFormat(int msec) {
        if (msec < 3600000)
            return String.format(Locale.CHINA, "%02d:%02d", msec / 60000, msec / 1000 % 60);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", msec / 3600000, msec / 60000 % 60, msec / 1000 % 60);
    }

    /**
     * Each state override runs the base handling first, then notifies the listener if one is set.
     */
    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateNormal();
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStatePreparing();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStatePlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStatePause();
        }
    }

    @Override
    public void onStatePlaybackBufferingStart() {
        super.onStatePlaybackBufferingStart();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStatePlaybackBufferingStart();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateError();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateAutoComplete();
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * Lets the host react to each player state without subclassing the player.
     */
    public interface OnStateChangeListener {
        void onStateNormal();

        void onStatePreparing();

        void onStatePlaying();

        void onStatePause();

        void onStatePlaybackBufferingStart();

        void onStateError();

        void onStateAutoComplete();

    }
}
