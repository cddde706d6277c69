package com.raltaro.question.ui.poetry.hot;

import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.raltaro.question.ui.poetry.entity.PoetBean;
import com.raltaro.question.ui.poetry.type.TypePoetrysView;

/** What HotPoetryPresenter reports: the poetry types (as to TypePoetrysView) and the poets, or why each failed. */
public interface HotPoetryView extends TypePoetrysView {
    void getPoetListSuccess(BaseModel<BasePage<PoetBean>> bean);

    void getPoetListFailure(String message);
}
