/*
 * Serializable balance-sheet response: a list of category groups plus one accumulation row with
 * its name and its beginning and ending balances. All amounts are strings and none of the fields
 * has a setter.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 资产负债表：各类别及合计
 */
public class BalanceSheetReportBean implements Serializable {

    private List<BalanceSheetTypeBean> typeList;
    private String accumulationName;
    private String beginningBalance;
    private String endingBalanceOfFinance;

    public List<BalanceSheetTypeBean> getTypeList() {
        return typeList;
    }

    public String getAccumulationName() {
        return accumulationName;
    }

    public String getBeginningBalance() {
        return beginningBalance;
    }

    public String getEndingBalanceOfFinance() {
        return endingBalanceOfFinance;
    }
}
