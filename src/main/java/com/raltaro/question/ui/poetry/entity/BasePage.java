/*
 * Page body held in BaseModel.data; PoetrysPresenter treats a null or empty list as no results.
 */
package com.raltaro.question.ui.poetry.entity;

import java.util.List;

/** One page of a paged reply: its number, the total count of rows and the rows. */
public class BasePage<T> {
    private int pageNo;
    private int count;
    private List<T> list;

    public int getPageNo() {
        return pageNo;
    }

    public int getCount() {
        return count;
    }

    public List<T> getList() {
        return list;
    }
}
