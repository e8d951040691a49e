/*
 * One page of history tickets: total count, page count, current page number and the list of
 * entries. All fields are read-only, and the int fields default to 0.
 */
package com.garletro.muniu.data.bean;

import java.util.List;

/**
 * 历史票据的一页
 */
public class HistoryInvoiceData {

    private int total;
    private int pages;
    private int pageNum;
    private List<HistoryInvoiceBean> list;

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<HistoryInvoiceBean> getList() {
        return list;
    }
}
