/*
 * Display row for a report list, built in code through the constructor. It keeps the name and the
 * beginning and ending amounts as preformatted strings, plus a flag for bold rendering; every
 * field can be changed through its setter.
 */
package com.garletro.muniu.data.bean;

/**
 * 报表列表中的一行（名称、期初、期末、是否加粗），不来自接口
 */
public class BalanceItem {

    private String itemName;
    private String beginBalance;
    private String endBalance;
    private boolean bold;

    /**
     * Arguments are stored exactly as given, with no formatting or null checks.
     */
    public BalanceItem(String itemName, String beginBalance, String endBalance, boolean bold) {
        this.itemName = itemName;
        this.beginBalance = beginBalance;
        this.endBalance = endBalance;
        this.bold = bold;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getBeginBalance() {
        return beginBalance;
    }

    public void setBeginBalance(String beginBalance) {
        this.beginBalance = beginBalance;
    }

    public String getEndBalance() {
        return endBalance;
    }

    public void setEndBalance(String endBalance) {
        this.endBalance = endBalance;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }
}
