/*
 * Holds one subject's name, read-only, for the home subject list.
 */
package com.talrinex.data.model;

/**
 * 某年级的一个科目
 */
public class SubjectsModel {
    private String subjectName;

    public String getSubjectName() {
        return subjectName;
    }
}
