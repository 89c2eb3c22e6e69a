package com.belvevio.myapplication.ui.microClass.model;

/**
 * One entry of the study log (Videos.myLearning). isMp3 is the class kind as in ItemClass.
 */
public class StudyLogItem {

    private String id;
    private String courseTitle;
    private String courseLogo;
    private String updateTime;
    private String isMp3;
    private int isVip;
    private String webUrl;

    public String getId() {
        return id;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseLogo() {
        return courseLogo;
    }

    public String getUpdateTime() {
        return updateTime;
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
