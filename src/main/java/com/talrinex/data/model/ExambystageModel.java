/*
 * Read-only pair of id and name for one exam, filled only through its fields.
 */
package com.talrinex.data.model;

/**
 * 一场考试（试卷）
 */
public class ExambystageModel {
    private String examId;
    private String examName;

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }
}
