/*
 * One read-only tax line: a name and its amount, kept as a string.
 */
package com.garletro.muniu.data.bean;

/**
 * 纳税汇总的一项：税种与金额
 */
public class TaxSummaryBean {

    private String name;
    private String settingAmount;

    public String getName() {
        return name;
    }

    public String getSettingAmount() {
        return settingAmount;
    }
}
