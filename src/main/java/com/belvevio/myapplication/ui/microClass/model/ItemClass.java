package com.belvevio.myapplication.ui.microClass.model;

/**
 * One class in a list (recommendations, collections). isMp3 picks the kind: "0" video, "1" audio,
 * "2" book, "3" web page. Only isVip 1 marks a VIP class.
 */
public class ItemClass {

    private String videoId;
    private String videoTitle;
    private String videoLogo;
    private String videoKeyword;
    private String videoLength;
    private String videoLaud;
    private String author;
    private String isMp3;
    private int isVip;
    private String webUrl;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoLogo() {
        return videoLogo;
    }

    public String getVideoKeyword() {
        return videoKeyword;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public String getVideoLaud() {
        return videoLaud;
    }

    public String getAuthor() {
        return author;
    }

    public String getIsMp3() {
        return isMp3;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
