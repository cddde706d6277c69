package com.raltaro.question.ui.poetry.hot;

import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.raltaro.question.ui.poetry.entity.PoetBean;
import com.raltaro.question.ui.poetry.entity.PoetryTypeBean;

import java.util.List;

/** What HotPoetryPresenter reports: the poetry types and the poets, or why each failed. */
public interface HotPoetryView {
    void getPoetryTypeListSuccess(BaseModel<List<PoetryTypeBean>> bean);

    void getPoetryTypeListFailure(String message);

    void getPoetListSuccess(BaseModel<BasePage<PoetBean>> bean);

    void getPoetListFailure(String message);
}
