package com.belvevio.myapplication.widget.audio;

/**
 * What AudioPlayerSimple reports: state changes, progress in seconds and buffering, each after
 * the player itself has handled it.
 */
public interface OnAudioPlayListener {
    void onBufferProgress(int position);

    void onProgressAndText(int progress, int startSeconds, int stopSeconds);

    void onStatePreparing();

    void onStatePlaying();

    void onStatePause();

    void onStatePlaybackBufferingStart();

    void onStateError();

    void onStateAutoComplete();

    void showWifiDialog(int position);

    void resetProgressAndTime();

    void onAutoCompletion();

    void onCompletion();

    void onPrepared();
}
