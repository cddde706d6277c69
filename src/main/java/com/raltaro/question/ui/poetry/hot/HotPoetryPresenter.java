/*
 * Drives the hot tab. Each method starts one asynchronous request and reports to HotPoetryView:
 * the types through TypePoetrysPresenter's request, the poets through a ModelCallback. The two
 * requests are independent, so their replies can arrive in either order.
 */
package com.raltaro.question.ui.poetry.hot;

import com.raltaro.question.ui.poetry.base.ModelCallback;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.BasePage;
import com.raltaro.question.ui.poetry.entity.PoetBean;
import com.raltaro.question.ui.poetry.type.TypePoetrysPresenter;
import com.talrinex.data.common.CommonRemoteDataSource;

/** Loads the hot tab's two sections: the poetry types and the first page of poets. */
public class HotPoetryPresenter {
    private final HotPoetryView mView;

    public HotPoetryPresenter(HotPoetryView view) {
        mView = view;
    }

    /** The same type list as the type tab's. */
    public void getPoetryTypeList() {
        // A fresh TypePoetrysPresenter is made on every call. Because HotPoetryView extends
        // TypePoetrysView, the type callbacks reach this tab's view directly.
        new TypePoetrysPresenter(mView).getPoetryTypeList();
    }

    public void getPoetsList() {
        // Always asks for page 1 of the poets.
        CommonRemoteDataSource.getInstance().getApi().poetList(1).enqueue(new ModelCallback<BasePage<PoetBean>>() {
            @Override
            protected void onOk(BaseModel<BasePage<PoetBean>> model) {
                mView.getPoetListSuccess(model);
            }

            @Override
            protected void onFail(String msg) {
                mView.getPoetListFailure(msg);
            }
        });
    }
}
