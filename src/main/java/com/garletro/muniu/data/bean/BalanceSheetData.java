/*
 * Wraps one balance sheet result: a balance flag kept as text, the report sections in a
 * BalanceSheetReportBean, and the accounting system id. Its toString prints report through the
 * report's own toString, or as report=null when unset.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;

public class BalanceSheetData implements Serializable {

    /**
     * balance : 左右是否平衡（true,false）
     * report : {"longLiabilities":[],"currentAssets":[],"currentLiabilities":[],"ownersInterests":[],"longAssets":[]}
     * accountingSystemId : 会计制度id
     */

    private String balance;
    private BalanceSheetReportBean report;
    private String accountingSystemId;

    /**
     * balance is a String here rather than a boolean, so a check must compare text such as "true"
     * with equals.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public BalanceSheetReportBean getReport() {
        return report;
    }

    public void setReport(BalanceSheetReportBean report) {
        this.report = report;
    }

    public String getAccountingSystemId() {
        return accountingSystemId;
    }

    public void setAccountingSystemId(String accountingSystemId) {
        this.accountingSystemId = accountingSystemId;
    }

    @Override
    public String toString() {
        return "BalanceSheetData{" +
                "balance='" + balance + '\'' +
                ", report=" + report +
                ", accountingSystemId='" + accountingSystemId + '\'' +
                '}';
    }
}
