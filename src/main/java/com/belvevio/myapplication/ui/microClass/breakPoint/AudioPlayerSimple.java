/*
 * Extends VideoPlayerStandard for audio and passes its player events on to an OnAudioPlayListener.
 * Each override first runs the parent's handling and only then, if a listener is set, forwards the
 * same event, so the listener sees what the parent has already done. setProgressAndText turns
 * position and duration into whole seconds before forwarding; setBufferProgress and every other
 * event are passed on with their values unchanged.
 */
package com.belvevio.myapplication.ui.microClass.breakPoint;

import android.content.Context;
import android.util.AttributeSet;

import com.belvevio.myapplication.widget.audio.OnAudioPlayListener;

/**
 * The audio player: VideoPlayerStandard (resume point, saved progress and its layout),
 * reporting each state change and the progress to an optional listener after handling it itself.
 */
public class AudioPlayerSimple extends VideoPlayerStandard {

    /**
     * Null until setOnAudioPlayListener is called; every override checks it before forwarding, so
     * the player works without one.
     */
    private OnAudioPlayListener onAudioPlayListener;

    public AudioPlayerSimple(Context context) {
        super(context);
    }

    public AudioPlayerSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * May be replaced, or cleared by passing null, at any time; the next event goes to whatever is
     * set then.
     */
    public void setOnAudioPlayListener(OnAudioPlayListener onAudioPlayListener) {
        this.onAudioPlayListener = onAudioPlayListener;
    }

    @Override
    public void onStatePreparing() {
        // super runs first so that the listener reacts to a player that has already entered the
        // preparing state.
        super.onStatePreparing();
        if (onAudioPlayListener != null) {
            onAudioPlayListener.onStatePreparing();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (onAudioPlayListener != null) {
            onAudioPlayListener.onStatePlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (onAudioPlayListener != null) {
            onAudioPlayListener.onStatePause();
        }
    }

    @Override
    public void onStatePlaybackBufferingStart() {
        super.onStatePlaybackBufferingStart();
        if (onAudioPlayListener != null) {
            onAudioPlayListener.onStatePlaybackBufferingStart();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (onAudioPlayListener != null) {
            onAudioPlayListener.onStateError();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onAudioPlayListener != null) {
            onAudioPlayListener.onStateAutoComplete();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (onAudioPlayListener != null) {
            onAudioPlayListener.onPrepared();
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (onAudioPlayListener != null) {
            onAudioPlayListener.onCompletion();
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (onAudioPlayListener != null) {
            onAudioPlayListener.onAutoCompletion();
        }
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        if (onAudioPlayListener != null) {
            onAudioPlayListener.resetProgressAndTime();
        }
    }

    /**
     * action is handed to the listener unchanged, after the parent's own handling of it.
     */
    @Override
    public void showWifiDialog(int action) {
        super.showWifiDialog(action);
        if (onAudioPlayListener != null) {
            onAudioPlayListener.showWifiDialog(action);
        }
    }

    /**
     * position and duration come in milliseconds and are reported in seconds.
     */
    @Override
    public void setProgressAndText(int progress, int position, int duration) {
        super.setProgressAndText(progress, position, duration);
        if (onAudioPlayListener != null) {
            // Integer division drops the remainder: 125999 ms gives 125 and 999 ms gives 0;
            // progress is passed as received.
            onAudioPlayListener.onProgressAndText(progress, position / 1000, duration / 1000);
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        // The buffer progress goes to the listener with the same value the parent received.
        super.setBufferProgress(bufferProgress);
        if (onAudioPlayListener != null) {
            onAudioPlayListener.onBufferProgress(bufferProgress);
        }
    }
}
