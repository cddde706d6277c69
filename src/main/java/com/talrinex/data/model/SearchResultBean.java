/*
 * Read-only course id and name for one search hit, delivered inside PageData.
 */
package com.talrinex.data.model;

/**
 * 课程搜索结果
 */
public class SearchResultBean {
    private int courseId;
    private String courseName;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }
}
