/*
 * Read-only data for one intro entry, listed for a poet by PoetDesPresenter. Unlike PoetryBean and
 * FormBean, it is not Parcelable.
 */
package com.raltaro.question.ui.poetry.entity;

/**
 * An intro entry of a poem or poet: appreciation, or (introKey "yi", "zhu", "yizhu") the poem's
 * translation, notes, or both.
 */
public class PoetryAppreciateBean {

    private String title;
    private String intro;
    private String introSource;
    private String introKey;
    private String voice;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getIntroSource() {
        return introSource;
    }

    public String getIntroKey() {
        return introKey;
    }

    public String getVoice() {
        return voice;
    }
}
