/*
 * Read-only tree node with getters only, so its fields are filled from outside; child holds the
 * same type and can nest to any depth, and an unset field reads as null.
 */
package com.raltaro.question.ui.question_new;

import java.util.List;

/** A node below a PracticeTabModel: its id, its title and its own children. */
public class ChildBeanX {
    private String id;
    private String title;
    private List<ChildBeanX> child;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }
}
