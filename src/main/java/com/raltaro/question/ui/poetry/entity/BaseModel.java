/*
 * Generic envelope of the poetry replies; ModelCallback counts a null data as a failure.
 */
package com.raltaro.question.ui.poetry.entity;

/** A poetry/paper API reply: its message and its data. */
public class BaseModel<T> {
    private String message;
    private T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
