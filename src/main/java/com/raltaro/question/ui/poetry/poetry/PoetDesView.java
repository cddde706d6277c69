/*
 * Receives the outcome of PoetDesPresenter.getAuthorIntroList: the full reply or a failure
 * message.
 */
package com.raltaro.question.ui.poetry.poetry;

import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.PoetryAppreciateBean;

import java.util.List;

public interface PoetDesView {
    void getAuthorIntroListSuccess(BaseModel<List<PoetryAppreciateBean>> data);

    void getAuthorIntroListFailure(String msg);
}
