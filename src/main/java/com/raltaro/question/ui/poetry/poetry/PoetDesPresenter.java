/*
 * Fetches a poet's intro entries and passes the outcome to PoetDesView: the whole reply on
 * success, or ModelCallback's message on failure.
 */
package com.raltaro.question.ui.poetry.poetry;

import com.raltaro.question.ui.poetry.base.ModelCallback;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.PoetryAppreciateBean;
import com.talrinex.data.common.CommonRemoteDataSource;

import java.util.List;

/**
 * Holds only the view; each call is a separate request with no caching.
 */
public class PoetDesPresenter {
    private final PoetDesView mView;

    public PoetDesPresenter(PoetDesView view) {
        mView = view;
    }

    /** The intro entries of a poet. */
    public void getAuthorIntroList(String authorId) {
        // An empty list still counts as success here, since ModelCallback fails only on a null
        // data.
        CommonRemoteDataSource.getInstance().getApi().authorIntroList(authorId)
                .enqueue(new ModelCallback<List<PoetryAppreciateBean>>() {
                    @Override
                    protected void onOk(BaseModel<List<PoetryAppreciateBean>> model) {
                        mView.getAuthorIntroListSuccess(model);
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.getAuthorIntroListFailure(msg);
                    }
                });
    }
}
