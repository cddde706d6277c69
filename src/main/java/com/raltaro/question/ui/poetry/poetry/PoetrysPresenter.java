/*
 * Queries paged poem lists filtered by key, author, chaodai, type and form. An empty page becomes
 * a failure, so the view has a single no-results path.
 */
package com.raltaro.question.ui.poetry.poetry;

import com.raltaro.question.ui.poetry.base.ModelCallback;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.raltaro.question.ui.poetry.entity.PoetryBean;
import com.talrinex.data.common.CommonRemoteDataSource;

public class PoetrysPresenter {
    private final PoetrysView mView;

    public PoetrysPresenter(PoetrysView view) {
        mView = view;
    }

    /** A page of poems; each non-empty argument narrows the list (key: title, text or author). */
    public void getContentList(String key, String authorId, String chaodai, String typeId, String formId, int pageNo) {
        // All filters and pageNo go to the API unchanged; this class keeps no paging state.
        CommonRemoteDataSource.getInstance().getApi().poetryList(key, authorId, chaodai, typeId, formId, pageNo)
                .enqueue(new ModelCallback<BasePage<PoetryBean>>() {
                    @Override
                    protected void onOk(BaseModel<BasePage<PoetryBean>> model) {
                        // A null or empty list is reported as DATA_EMPTY, so getContentListSuccess
                        // only ever gets a page with at least one poem.
                        if (model.getData().getList() == null || model.getData().getList().isEmpty()) {
                            mView.getContentListFailure(DATA_EMPTY);
                        } else {
                            mView.getContentListSuccess(model);
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.getContentListFailure(msg);
                    }
                });
    }
}
