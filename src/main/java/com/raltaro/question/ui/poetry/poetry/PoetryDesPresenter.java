/*
 * Loads one poem's detail and toggles its favourite state. Both requests are keyed by the poem id
 * and the user id from MyApplication. Each reports to PoetryDesView through its own success and
 * failure pair.
 */
package com.raltaro.question.ui.poetry.poetry;

import com.raltaro.question.MyApplication;
import com.raltaro.question.ui.poetry.base.ModelCallback;
import com.raltaro.question.ui.poetry.entity.BaseModel;
import com.raltaro.question.ui.poetry.entity.PoetryDesBean;
import com.talrinex.data.common.CommonRemoteDataSource;

public class PoetryDesPresenter {
    private final PoetryDesView mView;

    public PoetryDesPresenter(PoetryDesView view) {
        mView = view;
    }

    /** One poem with its author and intro entries, its favourite state for the signed-in user. */
    public void getContentList(String id) {
        // The user id is read when the request starts, so the favourite state belongs to whoever
        // is signed in at that moment.
        CommonRemoteDataSource.getInstance().getApi().poetryDes(id, MyApplication.getInstance().getUserId_2())
                .enqueue(new ModelCallback<PoetryDesBean>() {
                    @Override
                    protected void onOk(BaseModel<PoetryDesBean> model) {
                        mView.getContentSuccess(model);
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.getContentFailure(msg);
                    }
                });
    }

    /** Adds the poem to the user's favourites or takes it off. */
    public void onCollect(String id) {
        // The data type is Object because only the outcome matters. A reply with null data still
        // goes to onCollectFailure, with the reply's message.
        CommonRemoteDataSource.getInstance().getApi().poetryCollect(id, MyApplication.getInstance().getUserId_2())
                .enqueue(new ModelCallback<Object>() {
                    @Override
                    protected void onOk(BaseModel<Object> model) {
                        mView.onCollectSuccess(model);
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.onCollectFailure(msg);
                    }
                });
    }
}
