/*
 * Read-only entry of a paper list: a string id, a title, an area name and the count held in
 * topicNum.
 */
package com.talrinex.data.model;

/**
 * 试卷列表的一项
 */
public class PaperListModel {
    private String id;
    private String paperTitle;
    private String areaName;
    private int topicNum;

    public String getId() {
        return id;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getTopicNum() {
        return topicNum;
    }
}
