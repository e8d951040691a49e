/*
 * Holds one read-only image URL string for a history ticket.
 */
package com.garletro.muniu.data.bean;

/**
 * 历史票据：图片地址
 */
public class HistoryInvoiceBean {

    private String ticketUrl;

    public String getTicketUrl() {
        return ticketUrl;
    }
}
