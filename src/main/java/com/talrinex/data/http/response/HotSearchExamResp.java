/*
 * Response whose data is a list of exams; toString adds the list after the base code and message.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.ExambystageModel;

import java.util.List;

public class HotSearchExamResp extends BaseResp {
    private List<ExambystageModel> data;

    public List<ExambystageModel> getData() {
        return data;
    }

    @Override
    public String toString() {
        return super.toString() + "{data=" + data + '}';
    }
}
