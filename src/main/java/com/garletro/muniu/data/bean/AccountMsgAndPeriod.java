/*
 * Serializable so it can travel in an Intent extra; it holds three read-only date strings and has
 * no setters.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;

/**
 * 建账时间与合同期限
 */
public class AccountMsgAndPeriod implements Serializable {

    private String createDate;
    private String startDate;
    private String endDate;

    public String getCreateDate() {
        return createDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
