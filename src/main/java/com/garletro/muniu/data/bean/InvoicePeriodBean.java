/*
 * Read-only period data: the current period string and the list of selectable period strings.
 */
package com.garletro.muniu.data.bean;

import java.util.List;

/**
 * 票据账期：当前期间和可选期间
 */
public class InvoicePeriodBean {

    private String currentPeriod;
    private List<String> dateList;

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    public List<String> getDateList() {
        return dateList;
    }
}
