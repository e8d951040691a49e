/*
 * Holds one read-only book id string.
 */
package com.garletro.muniu.data.bean;

/**
 * 公司的账套ID
 */
public class InvoiceBean {

    private String bookId;

    public String getBookId() {
        return bookId;
    }
}
