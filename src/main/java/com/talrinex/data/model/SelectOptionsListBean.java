/*
 * Everything except the user's answer is read-only; myAnswer is the one field that callers can
 * write.
 */
package com.talrinex.data.model;

import java.util.List;

/**
 * One question of a paper: its text and image, its options (option i is answered as the letter
 * 'A' + i), the right answer, the user's answer and the analysis.
 */
public class SelectOptionsListBean {
    private String title;
    private String img;
    private List<String> options;
    private String answer;
    private String myAnswer;
    private String analysis;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    /**
     * Overwrites any earlier answer and stores null as is. The value is not checked against the
     * options list, and comparing it with answer is left to callers.
     */
    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }
}
