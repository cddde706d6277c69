/*
 * Base Retrofit callback that logs every request outcome and keeps the parsed body for subclasses.
 * onResponse stores the body in a field and, when none was parsed, logs the raw error body
 * instead. If there is still no body it stops early. A failed body with code -10002 is only
 * logged. getBaseResp returns whatever the most recent onResponse stored.
 */
package com.talrinex.data.http;

import com.talrinex.common.util.LogUtils;
import com.talrinex.data.http.response.BaseResp;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通用的Retrofit回调
 */
public abstract class CommonCallback<T extends BaseResp> implements Callback<T> {

    public static final String TAG = "HttpCommonCallback";

    /**
     * Overwritten on every onResponse. It is null before the first response and after any response
     * whose body did not parse.
     */
    private BaseResp mBaseResp;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        LogUtils.i(TAG, "网络请求成功 " + call.request().toString());
        mBaseResp = response.body();
        if (mBaseResp == null) {
            LogUtils.w(TAG, "response.body() == null，尝试从response.errorBody()中获取");
            try {
                ResponseBody body = response.errorBody();
                // string() reads and closes the error body, so it can be read only once.
                LogUtils.w(TAG, "response.errorBody().string() == " + (body != null ? body.string() : ""));
            } catch (IOException e) {
                LogUtils.e(TAG, "response.errorBody().string() 转换成 BaseResp时出错: " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (mBaseResp == null) {
            LogUtils.e(TAG, "!!!!!!!!!!!!!!!!!!!!!!! Resp == null !!!!!!!!!!!!!!!!!!!!!!!");
            return;
        }
        LogUtils.i(TAG, mBaseResp.toString());
        if (!mBaseResp.isSuccess()) {
            if (mBaseResp.getCode() == -10002) {
                LogUtils.w(TAG, "登录过期");
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtils.w(TAG, "网络请求失败 " + call.request().toString() + " " + t);
    }

    protected BaseResp getBaseResp() {
        return mBaseResp;
    }
}
