/*
 * Response whose data is the hot course list; toString adds it after the base status text.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.HotSearchBean;

import java.util.List;

public class HotSearchResp extends BaseResp {
    private List<HotSearchBean> data;

    public List<HotSearchBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return super.toString() + "{data=" + data + '}';
    }
}
