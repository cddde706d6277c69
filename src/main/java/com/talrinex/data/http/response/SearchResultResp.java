/*
 * Response whose data is a whole PageData of course search hits, so paging information comes
 * through with the list.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.SearchResultBean;

public class SearchResultResp extends BaseResp {
    private PageData<SearchResultBean> data;

    public PageData<SearchResultBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return super.toString() + "{data=" + data + '}';
    }
}
