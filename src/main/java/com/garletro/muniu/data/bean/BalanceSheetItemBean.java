/*
 * Describes one balance sheet row as eleven text properties with plain getters and setters, plus a
 * toString listing them in declaration order. Amounts, the row number and accumulation are all
 * strings, so any arithmetic or sorting needs the caller to parse them first. No method here
 * validates, trims or converts anything.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;

public class BalanceSheetItemBean implements Serializable {
    /**
     * id : 6196
     * remarks : null
     * createDate : null
     * itemName : 其他应收款
     * endingBalanceOfFinance : 0.00
     * beginningBalance : 2800.00
     * formulaTemplats : -1202,1122
     * formulas : 0+0
     * accumulationType : AMOUNT
     * rowNum : 6
     * accumulation : 0
     */

    private String id;
    private String remarks;
    private String createDate;
    private String itemName;
    /**
     * Both balances are text, so joining them with + concatenates instead of adding: "2800.00" +
     * "0.00" gives 2800.000.00. Convert each with new BigDecimal before doing arithmetic.
     */
    private String endingBalanceOfFinance;
    private String beginningBalance;
    /**
     * Both formula fields are stored as raw text, and nothing here parses or evaluates them, so
     * their syntax is whatever the setter received.
     */
    private String formulaTemplats;
    private String formulas;
    private String accumulationType;
    /**
     * The row number is held as text, so String ordering puts "10" before "6". Sorting numerically
     * needs Integer.parseInt, which throws NumberFormatException on null or blank values.
     */
    private String rowNum;
    private String accumulation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getEndingBalanceOfFinance() {
        return endingBalanceOfFinance;
    }

    public void setEndingBalanceOfFinance(String endingBalanceOfFinance) {
        this.endingBalanceOfFinance = endingBalanceOfFinance;
    }

    public String getBeginningBalance() {
        return beginningBalance;
    }

    public void setBeginningBalance(String beginningBalance) {
        this.beginningBalance = beginningBalance;
    }

    public String getFormulaTemplats() {
        return formulaTemplats;
    }

    public void setFormulaTemplats(String formulaTemplats) {
        this.formulaTemplats = formulaTemplats;
    }

    public String getFormulas() {
        return formulas;
    }

    public void setFormulas(String formulas) {
        this.formulas = formulas;
    }

    public String getAccumulationType() {
        return accumulationType;
    }

    public void setAccumulationType(String accumulationType) {
        this.accumulationType = accumulationType;
    }

    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

    public String getAccumulation() {
        return accumulation;
    }

    public void setAccumulation(String accumulation) {
        this.accumulation = accumulation;
    }

    /**
     * Every field is single-quoted, so an unset value prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "BalanceSheetItemBean{" +
                "id='" + id + '\'' +
                ", remarks='" + remarks + '\'' +
                ", createDate='" + createDate + '\'' +
                ", itemName='" + itemName + '\'' +
                ", endingBalanceOfFinance='" + endingBalanceOfFinance + '\'' +
                ", beginningBalance='" + beginningBalance + '\'' +
                ", formulaTemplats='" + formulaTemplats + '\'' +
                ", formulas='" + formulas + '\'' +
                ", accumulationType='" + accumulationType + '\'' +
                ", rowNum='" + rowNum + '\'' +
                ", accumulation='" + accumulation + '\'' +
                '}';
    }
}
