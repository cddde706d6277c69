/*
 * Read-only practice entry: a title, the isNnext flag for whether its children branch further, and
 * its ChildBeanX children; getters only, and unset fields read as null or 0.
 */
package com.raltaro.question.ui.question_new;

import java.util.List;

/** An entry of the practice trees: a tab of the tab tree, or a top row of a knowledge tree. */
public class PracticeTabModel {
    private String title;
    private int isNnext;
    private List<ChildBeanX> child;

    public String getTitle() {
        return title;
    }

    /** 0 when the children carry their own children (a second level to pick from). */
    public int getIsNnext() {
        return isNnext;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }
}
