/*
 * A generic response envelope with a return code, a message and a typed payload T.
 */
package com.dorvetro.system.model.entity;

public class ResponseModel<T> {

    private int returncode;
    private String message;
    private T data;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
