/*
 * Loads poetry types for TypePoetrysView: either the full type list, or the sub-types under one
 * type. Both report through the same success and failure pair.
 */
package com.raltaro.question.ui.poetry.type;

import com.raltaro.question.ui.poetry.base.ModelCallback;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.PoetryTypeBean;
import com.talrinex.data.common.CommonRemoteDataSource;

import java.util.List;

public class TypePoetrysPresenter {
    private final TypePoetrysView mView;

    public TypePoetrysPresenter(TypePoetrysView view) {
        mView = view;
    }

    /** The sub-types of a type, each with its poems. */
    public void getContentList(String typeId) {
        // Unlike getPoetryTypeList, an empty list here becomes DATA_EMPTY. This lets the view tell
        // an empty type from a failed request.
        CommonRemoteDataSource.getInstance().getApi().typeContentList(typeId).enqueue(new ModelCallback<List<PoetryTypeBean>>() {
            @Override
            protected void onOk(BaseModel<List<PoetryTypeBean>> model) {
                if (model.getData().isEmpty()) mView.getPoetryTypeListFailure(DATA_EMPTY);
                else mView.getPoetryTypeListSuccess(model);
            }

            @Override
            protected void onFail(String msg) {
                mView.getPoetryTypeListFailure(msg);
            }
        });
    }

    /** Every poetry type, with its sub-types (TypePoetryFragment). */
    public void getPoetryTypeList() {
        // An empty type list is passed on as success; only getContentList checks for emptiness.
        CommonRemoteDataSource.getInstance().getApi().poetryTypeList().enqueue(new ModelCallback<List<PoetryTypeBean>>() {
            @Override
            protected void onOk(BaseModel<List<PoetryTypeBean>> model) {
                mView.getPoetryTypeListSuccess(model);
            }

            @Override
            protected void onFail(String msg) {
                mView.getPoetryTypeListFailure(msg);
            }
        });
    }
}
