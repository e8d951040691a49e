/*
 * Serializable, read-only summary of a period range: two period strings and an int count that
 * defaults to 0.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;

/**
 * 首页电子凭证：起止期间和凭证总数
 */
public class ElectCertific implements Serializable {

    private String startPeriod;
    private String endPeriod;
    private int count;

    public String getStartPeriod() {
        return startPeriod;
    }

    public String getEndPeriod() {
        return endPeriod;
    }

    public int getCount() {
        return count;
    }
}
