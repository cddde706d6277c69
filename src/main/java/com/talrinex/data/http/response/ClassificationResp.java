/*
 * Response wrapper for the classroom category tree: the BaseResp status fields plus a list of
 * ClassificationModel under data. toString appends the list to the parent's text for logging.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.ClassificationModel;

import java.io.Serializable;
import java.util.List;

public class ClassificationResp extends BaseResp implements Serializable {
    private List<ClassificationModel> data;

    public List<ClassificationModel> getData() {
        return data;
    }

    public void setData(List<ClassificationModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "{" +
                "data=" + data +
                '}';
    }
}
