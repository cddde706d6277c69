/*
 * Callback pair shared by both TypePoetrysPresenter requests and inherited by HotPoetryView, so
 * implementers cannot tell which request replied.
 */
package com.raltaro.question.ui.poetry.type;

import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.PoetryTypeBean;

import java.util.List;

public interface TypePoetrysView {
    void getPoetryTypeListSuccess(BaseModel<List<PoetryTypeBean>> data);

    /** The message, or ModelCallback.DATA_EMPTY when the type has nothing under it. */
    void getPoetryTypeListFailure(String msg);
}
