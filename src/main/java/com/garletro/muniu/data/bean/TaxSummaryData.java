/*
 * Read-only tax summary with the total as a string and a list of per-tax lines.
 */
package com.garletro.muniu.data.bean;

import java.util.List;

/**
 * 纳税汇总：合计与各税种
 */
public class TaxSummaryData {

    private String total;
    private List<TaxSummaryBean> netfileSettingList;

    public String getTotal() {
        return total;
    }

    public List<TaxSummaryBean> getNetfileSettingList() {
        return netfileSettingList;
    }
}
