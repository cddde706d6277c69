/*
 * Response whose data is the list of subjects, for example HomeSubjectsResp{code=200,
 * msg='...'}{data=[...]} from toString.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.SubjectsModel;

import java.util.List;

public class HomeSubjectsResp extends BaseResp {
    private List<SubjectsModel> data;

    public List<SubjectsModel> getData() {
        return data;
    }

    @Override
    public String toString() {
        return super.toString() + "{data=" + data + '}';
    }
}
