/*
 * Bridges QuestionListView and the repository: each request reads the view's current filters,
 * calls the repository and hands the outcome back to the view's success or failure method. Code -1
 * becomes NO_NET, and an empty page becomes DATA_EMPTY.
 */
package com.raltaro.question.ui.question_new;

import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.PaperMenuListModel;

/** Requests pages of papers for the view's filters, and the filter menus. */
public class QuestionListPresenter {
    private final QuestionListView mView;
    /**
     * Built on the single CommonRemoteDataSource from getInstance, so every presenter sends its
     * requests through the same client.
     */
    private final CommonRepository mRepository = CommonRepository.getInstance(CommonRemoteDataSource.getInstance());

    public QuestionListPresenter(QuestionListView view) {
        mView = view;
    }

    /**
     * page is passed through as the page number, and the five filters are read from the view at
     * call time, so a filter changed on the view applies from the next call.
     */
    public void getMenuList(int page) {
        mRepository.paperList(mView.paperTitle(), mView.paperType(), mView.yearStr(), mView.courseId(), mView.areaName(), page,
                new DataSourceCallbacks.Callback<BaseModel<BasePage<PaperListModel>>>() {
                    @Override
                    public void onOk(BaseModel<BasePage<PaperListModel>> data) {
                        // Null data, a null list and an empty list all count as no rows, so a page
                        // past the last one also reports DATA_EMPTY and not success.
                        if (data.getData() == null || data.getData().getList() == null || data.getData().getList().isEmpty()) {
                            mView.getMenuListFailure(QuestionListView.DATA_EMPTY);
                        } else {
                            mView.getMenuListSuccess(data);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        mView.getMenuListFailure(errorCode == -1 ? QuestionListView.NO_NET : errorMsg);
                    }
                });
    }

    /**
     * Unlike the paper list, the menu reply is passed to the view without any emptiness check.
     */
    public void getPaperMenuList() {
        mRepository.paperMenu(new DataSourceCallbacks.Callback<BaseModel<PaperMenuListModel>>() {
            @Override
            public void onOk(BaseModel<PaperMenuListModel> data) {
                mView.getPaperMenuListSuccess(data);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mView.getPaperMenuListFailure(errorCode == -1 ? QuestionListView.NO_NET : errorMsg);
            }
        });
    }
}
