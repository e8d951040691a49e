/*
 * A separate reply envelope with a boolean success flag, a text message and an untyped data
 * payload.
 */
package com.garletro.muniu.data.bean;

/**
 * 上传发票的返回格式（success/msg/data）
 */
public class UploadInvoiceHttpResponse {

    private boolean success;
    private String msg;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
