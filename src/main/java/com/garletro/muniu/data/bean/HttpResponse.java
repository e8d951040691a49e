/*
 * Generic response envelope with an int status, a message and a typed result. Status and message
 * have setters but result does not.
 */
package com.garletro.muniu.data.bean;

/**
 * 接口统一返回格式：status 为 20000 表示成功
 */
public class HttpResponse<T> {

    private int status;
    private String message;
    private T result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }
}
