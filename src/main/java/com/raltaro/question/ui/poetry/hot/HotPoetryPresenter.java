package com.raltaro.question.ui.poetry.hot;

import com.raltaro.question.ui.poetry.base.ModelCallback;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.raltaro.question.ui.poetry.entity.PoetBean;
import com.raltaro.question.ui.poetry.entity.PoetryTypeBean;
import com.talrinex.data.common.CommonRemoteDataSource;

import java.util.List;

/** Loads the hot tab's two sections: the poetry types and the first page of poets. */
public class HotPoetryPresenter {
    private final HotPoetryView mView;

    public HotPoetryPresenter(HotPoetryView view) {
        mView = view;
    }

    public void getPoetryTypeList() {
        CommonRemoteDataSource.getInstance().getApi().poetryTypeList().enqueue(new ModelCallback<List<PoetryTypeBean>>() {
            @Override
            protected void onOk(BaseModel<List<PoetryTypeBean>> model) {
                mView.getPoetryTypeListSuccess(model);
            }

            @Override
            protected void onFail(String msg) {
                mView.getPoetryTypeListFailure(msg);
            }
        });
    }

    public void getPoetsList() {
        CommonRemoteDataSource.getInstance().getApi().poetList(1).enqueue(new ModelCallback<BasePage<PoetBean>>() {
            @Override
            protected void onOk(BaseModel<BasePage<PoetBean>> model) {
                mView.getPoetListSuccess(model);
            }

            @Override
            protected void onFail(String msg) {
                mView.getPoetListFailure(msg);
            }
        });
    }
}
