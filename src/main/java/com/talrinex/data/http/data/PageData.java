/*
 * One page of a paged list, together with its position among all pages.
 */
package com.talrinex.data.http.data;

import java.util.List;

/**
 * 分页数据：pageNum 为本页页码（从 1 开始），pages 为总页数。
 */
public class PageData<T> {
    private List<T> dataList;
    private int pageNum;
    private int pages;

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * True on the last page or beyond. Page 3 of 3 gives true, page 2 of 3 gives false, and unset
     * fields (0 of 0) also give true.
     */
    public boolean noMore() {
        return pageNum >= pages;
    }

    @Override
    public String toString() {
        return "PageData{pageNum=" + pageNum + ", pages=" + pages + ", dataList=" + dataList + '}';
    }
}
