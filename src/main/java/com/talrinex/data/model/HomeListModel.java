/*
 * Read-only list of items, each with a numeric id, a name and an img string. There are no setters,
 * so values reach it only through the fields.
 */
package com.talrinex.data.model;

import java.util.List;

/**
 * 一组课程
 */
public class HomeListModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
