/*
 * Two success/failure pairs: one for the poem detail and one for the favourite toggle of
 * PoetryDesPresenter.
 */
package com.raltaro.question.ui.poetry.poetry;

import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.PoetryDesBean;

public interface PoetryDesView {
    void getContentSuccess(BaseModel<PoetryDesBean> data);

    void getContentFailure(String msg);

    void onCollectSuccess(BaseModel<Object> data);

    void onCollectFailure(String msg);
}
