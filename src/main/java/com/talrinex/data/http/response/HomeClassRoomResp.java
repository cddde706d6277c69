/*
 * Response wrapper for paged classroom listings: the BaseResp fields plus a PageData of
 * HomeListModel under data. toString adds data to the parent's text for logging.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.HomeListModel;

import java.io.Serializable;

public class HomeClassRoomResp extends BaseResp implements Serializable {

    private PageData<HomeListModel> data;

    public PageData<HomeListModel> getData() {
        return data;
    }

    public void setData(PageData<HomeListModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString()+"{" +
                "data='" + data + '\'' +
                '}';
    }
}
