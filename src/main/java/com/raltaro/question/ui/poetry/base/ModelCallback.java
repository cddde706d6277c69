/*
 * Turns Retrofit's two callbacks into a single onOk or onFail outcome. Presenters then handle only
 * a reply that carries data, or one message string.
 */
package com.raltaro.question.ui.poetry.base;

import com.raltaro.question.ui.poetry.entity.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the poetry calls: a reply with data goes to onOk; a reply without data
 * fails with its message; no reply fails with the network message.
 */
public abstract class ModelCallback<T> implements Callback<BaseModel<T>> {
    /** The failure text the screens take for "nothing found". */
    public static final String DATA_EMPTY = "com.zkhcsoft.spk.DATA_EMPTY";
    private static final String NET_ERROR = "网络请求失败";

    protected abstract void onOk(BaseModel<T> model);

    protected abstract void onFail(String msg);

    @Override
    public void onResponse(Call<BaseModel<T>> call, Response<BaseModel<T>> response) {
        // body() is null for a non-successful HTTP status or an empty body, so both cases fail
        // with the network message.
        BaseModel<T> model = response.body();
        if (model == null) onFail(NET_ERROR);
        else if (model.getData() == null) onFail(model.getMessage());
        else onOk(model);
    }

    @Override
    public void onFailure(Call<BaseModel<T>> call, Throwable t) {
        // Transport and conversion errors land here; the Throwable is dropped and only the fixed
        // message goes on.
        onFail(NET_ERROR);
    }
}
