/*
 * Groups the data for one poem's detail page: the poem itself, its author, and two lists of
 * appreciation entries. Unlike the other beans here it is not Parcelable, so it cannot be passed
 * in an Intent as it stands.
 */
package com.raltaro.question.ui.poetry.entity;

import java.util.ArrayList;
import java.util.List;

public class PoetryDesBean {

    private PoetryBean content;
    private PoetBean author;
    /**
     * Both lists start empty, so getters return a usable list unless a caller passes null to a
     * setter.
     */
    private List<PoetryAppreciateBean> introList = new ArrayList<>();
    private List<PoetryAppreciateBean> introKeyList = new ArrayList<>();

    public List<PoetryAppreciateBean> getIntroList() {
        return introList;
    }

    public void setIntroList(List<PoetryAppreciateBean> introList) {
        this.introList = introList;
    }

    public PoetryBean getContent() {
        return content;
    }

    public void setContent(PoetryBean content) {
        this.content = content;
    }

    public List<PoetryAppreciateBean> getIntroKeyList() {
        return introKeyList;
    }

    public void setIntroKeyList(List<PoetryAppreciateBean> introKeyList) {
        this.introKeyList = introKeyList;
    }

    public PoetBean getAuthor() {
        return author;
    }

    public void setAuthor(PoetBean author) {
        this.author = author;
    }
}
