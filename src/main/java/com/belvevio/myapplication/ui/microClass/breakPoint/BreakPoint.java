package com.belvevio.myapplication.ui.microClass.breakPoint;

/**
 * Where playback of one video stopped: the offset in milliseconds and the same offset as shown
 * to the user (for example "02:05").
 */
public class BreakPoint {
    private String videoId;
    private int msec;
    private String name;

    public BreakPoint(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getMsec() {
        return msec;
    }

    public void setMsec(int msec) {
        this.msec = msec;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
