/*
 * Each request of CommonRemoteDataSource ends in one of these two calls, and there code -1 means
 * the request itself failed.
 */
package com.talrinex.data;

/**
 * 数据源回调：onOk 为接口成功时的数据，onError 为失败的错误码与提示。
 */
public interface DataSourceCallbacks {

    interface Callback<T> {
        void onOk(T data);

        void onError(int errorCode, String errorMsg);
    }
}
