/*
 * Nested read-only holder of a course. The outer object wraps VdataBean, which holds the course
 * name and its list of entries.
 */
package com.talrinex.data.model;

import java.util.List;

/**
 * 课程详情：vdata 为课程名与各节视频
 */
public class CourseDetailModel {
    private VdataBean vdata;

    public VdataBean getVdata() {
        return vdata;
    }

    public static class VdataBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One entry of the course list, with the fields vname and address; nothing in this class
         * sets them.
         */
        public static class ListBean {
            private String vname;
            private String address;

            public String getVname() {
                return vname;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
