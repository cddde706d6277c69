/*
 * Status part shared by every response type; subclasses add a data field of their own.
 */
package com.talrinex.data.http.response;

/**
 * 接口返回的公共部分：code 为 200 表示成功，msg 为提示信息。
 */
public class BaseResp {
    public static final int CODE_OK = 200;

    private int code;
    private String msg;

    /**
     * A code that was never set stays 0 and counts as failure.
     */
    public boolean isSuccess() {
        return code == CODE_OK;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", msg='" + msg + "'}";
    }
}
