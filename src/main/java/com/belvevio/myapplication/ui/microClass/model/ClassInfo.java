package com.belvevio.myapplication.ui.microClass.model;

import com.belvevio.myapplication.ui.comment.model.ItemComment;

import java.util.List;

/**
 * One class as Videos.getVideoInfo returns it. Gson fills the fields by their JSON names. The
 * flags showAll, isCollection and isReed count as set only when they are 1.
 */
public class ClassInfo {

    private String videoId;
    private String videoTitle;
    private String videoUrl;
    private String videoLogo;
    private String videoDesc;
    private String videoKeyword;
    private String videoLaud;
    private String videoLength;
    private String addTime;
    private String author;
    private String authorDes;
    private String authorLogo;
    private String teacherId;
    private String detailUrl;
    private int showAll;
    private int isCollection;
    private int isReed;
    private String publishHouse;
    private String publishDate;
    private List<ItemClass> linkVideos;
    private List<ItemComment> comments;
    private List<BookMenu> videoMenus;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoLogo() {
        return videoLogo;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public String getVideoKeyword() {
        return videoKeyword;
    }

    public String getVideoLaud() {
        return videoLaud;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorDes() {
        return authorDes;
    }

    public String getAuthorLogo() {
        return authorLogo;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getShowAll() {
        return showAll;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public int getIsReed() {
        return isReed;
    }

    /**
     * BookDetailsActivity flips the read mark here once the server has accepted the change.
     */
    public void setIsReed(int isReed) {
        this.isReed = isReed;
    }

    public String getPublishHouse() {
        return publishHouse;
    }

    public String getPublishDate() {
        return publishDate;
    }

    /**
     * The list as parsed, so it is null when the JSON has no linkVideos.
     */
    public List<ItemClass> getLinkVideos() {
        return linkVideos;
    }

    public List<ItemComment> getComments() {
        return comments;
    }

    public List<BookMenu> getVideoMenus() {
        return videoMenus;
    }
}
