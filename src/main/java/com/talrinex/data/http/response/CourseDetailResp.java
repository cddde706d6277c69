/*
 * Response whose data is one course's detail; toString appends that data after the base status
 * text.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.CourseDetailModel;

public class CourseDetailResp extends BaseResp {
    private CourseDetailModel data;

    public CourseDetailModel getData() {
        return data;
    }

    @Override
    public String toString() {
        return super.toString() + "{data=" + data + '}';
    }
}
