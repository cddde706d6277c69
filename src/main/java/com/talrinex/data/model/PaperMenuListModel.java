/*
 * Filter menu data for the paper list, read through four getters. Two are plain string lists, and
 * two are lists of small beans that pair the text shown with the value sent.
 */
package com.talrinex.data.model;

import java.util.List;

/**
 * 试卷筛选菜单：地区、年份（各为一个逗号分隔的字符串）、试卷类型、科目
 */
public class PaperMenuListModel {
    private List<String> areaList;
    private List<String> yearList;
    private List<PaperTypeListBean> paperTypeList;
    private List<CourseListBean> courseList;

    public List<String> getAreaList() {
        return areaList;
    }

    public List<String> getYearList() {
        return yearList;
    }

    public List<PaperTypeListBean> getPaperTypeList() {
        return paperTypeList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    /** label 显示在菜单上，value 作为筛选值发送（默认空：不筛选）。 */
    public static class PaperTypeListBean {
        private String label;
        private String value = "";

        public String getLabel() {
            return label;
        }

        /**
         * Only the label can be changed. value keeps what it was given, so a renamed entry still
         * sends the same filter value.
         */
        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }
    }

    /** name 显示在菜单上，id 作为筛选值发送（默认空：不筛选）。 */
    public static class CourseListBean {
        private String id = "";
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * As with the type bean, only the shown name can be replaced, and the id stays as
         * received.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
