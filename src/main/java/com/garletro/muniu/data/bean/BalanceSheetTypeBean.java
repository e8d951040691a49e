/*
 * One balance-sheet category: its name, its subtotal beginning and ending balances as strings, and
 * the item beans listed under it. All fields are read-only.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 资产负债表的一个类别（如流动资产）及其科目
 */
public class BalanceSheetTypeBean implements Serializable {

    private String name;
    private String beginningBalance;
    private String endingBalanceOfFinance;
    private List<BalanceSheetItemBean> items;

    public String getName() {
        return name;
    }

    public String getBeginningBalance() {
        return beginningBalance;
    }

    public String getEndingBalanceOfFinance() {
        return endingBalanceOfFinance;
    }

    public List<BalanceSheetItemBean> getItems() {
        return items;
    }
}
