/*
 * Contract between QuestionListPresenter and the paper list screen: the presenter pulls the five
 * filters through the getters on each request and pushes results back through the success and
 * failure methods.
 */
package com.raltaro.question.ui.question_new;

import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.PaperMenuListModel;

/**
 * The paper list as QuestionListPresenter sees it: the current filters, and the results. A failed
 * page reports DATA_EMPTY (no rows), NO_NET (no connection) or the server's message.
 */
public interface QuestionListView {
    String DATA_EMPTY = "com.zkhcsoft.spk.DATA_EMPTY";
    String NO_NET = "com.zkhcsoft.spk.NO_NET";

    void getMenuListSuccess(BaseModel<BasePage<PaperListModel>> baseModel);

    /**
     * code is DATA_EMPTY, NO_NET or a server message, so compare it with equals against the
     * constants.
     */
    void getMenuListFailure(String code);

    void getPaperMenuListSuccess(BaseModel<PaperMenuListModel> baseModel);

    void getPaperMenuListFailure(String code);

    String paperTitle();

    String paperType();

    String yearStr();

    String courseId();

    String areaName();
}
