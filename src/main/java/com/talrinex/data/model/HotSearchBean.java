/*
 * Read-only course id and name, the same shape as SearchResultBean.
 */
package com.talrinex.data.model;

/**
 * 热门课程
 */
public class HotSearchBean {
    private int courseId;
    private String courseName;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }
}
