/*
 * Callback pair for PoetrysPresenter.getContentList; the success path always carries a non-empty
 * page.
 */
package com.raltaro.question.ui.poetry.poetry;

import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.raltaro.question.ui.poetry.entity.PoetryBean;

public interface PoetrysView {
    void getContentListSuccess(BaseModel<BasePage<PoetryBean>> model);

    /** The message, or ModelCallback.DATA_EMPTY when the page holds no poem. */
    void getContentListFailure(String msg);
}
