package com.belvevio.myapplication.entity;

/**
 * One user level of App.getUserLevelSet: the grade, its name and the points it needs.
 */
public class ItemLevel {

    private String grade;
    private String gradeName;
    private String needPoint;

    public String getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getNeedPoint() {
        return needPoint;
    }
}
