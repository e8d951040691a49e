/*
 * Holds one line of a profit sheet parsed from JSON, with every scalar kept as text and child
 * lines nested in subProfitItems, so one instance can be the root of a tree of lines. parentId and
 * level describe the link upward while the nested list holds the link downward, and nothing here
 * keeps the two in step. The accessors only store and return values, and toString prints the whole
 * subtree.
 */
package com.garletro.muniu.data.bean;

import java.util.List;

public class SubProfitSheetItemBean {

    private String id;
    private String remarks;
    private String createDate;
    private String name;
    /**
     * Order and depth are strings, so they must be parsed before numeric sorting or comparison;
     * compared as text, "10" sorts before "9".
     */
    private String lineOrder;
    private String level;
    private String parentId;
    /**
     * Kept as text rather than boolean, so checks must compare against the exact string the server
     * sends.
     */
    private String isAggregation;
    private String operation;
    private String accountingRuleType;
    private String showRule;
    /**
     * The money amounts are decimal text; the response converter rewrites an empty value written
     * as "lastMoney":"" (and likewise for the other two) to "0.00" before parsing, but a missing
     * key still leaves null.
     */
    private String lastMoney;
    private String currentMoney;
    private String yearMoney;
    /**
     * Child lines of the same type; the converter turns "subProfitItems":"" into an empty array so
     * Gson can fill this as a list, yet it stays null when the key is absent.
     */
    private List<SubProfitSheetItemBean> subProfitItems;
    private String nameRetract;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLineOrder() {
        return lineOrder;
    }

    public void setLineOrder(String lineOrder) {
        this.lineOrder = lineOrder;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getIsAggregation() {
        return isAggregation;
    }

    public void setIsAggregation(String isAggregation) {
        this.isAggregation = isAggregation;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getAccountingRuleType() {
        return accountingRuleType;
    }

    public void setAccountingRuleType(String accountingRuleType) {
        this.accountingRuleType = accountingRuleType;
    }

    public String getShowRule() {
        return showRule;
    }

    public void setShowRule(String showRule) {
        this.showRule = showRule;
    }

    public String getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(String lastMoney) {
        this.lastMoney = lastMoney;
    }

    public String getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(String currentMoney) {
        this.currentMoney = currentMoney;
    }

    public String getYearMoney() {
        return yearMoney;
    }

    public void setYearMoney(String yearMoney) {
        this.yearMoney = yearMoney;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this item's subtree.
     */
    public List<SubProfitSheetItemBean> getSubProfitItems() {
        return subProfitItems;
    }

    public void setSubProfitItems(List<SubProfitSheetItemBean> subProfitItems) {
        this.subProfitItems = subProfitItems;
    }

    public String getNameRetract() {
        return nameRetract;
    }

    public void setNameRetract(String nameRetract) {
        this.nameRetract = nameRetract;
    }

    /**
     * Children are printed through List.toString, which calls this method on each child, so the
     * output covers every level below this item.
     */
    @Override
    public String toString() {
        return "ProfitSheetItemBean{" +
                "id='" + id + '\'' +
                ", remarks='" + remarks + '\'' +
                ", createDate='" + createDate + '\'' +
                ", name='" + name + '\'' +
                ", lineOrder='" + lineOrder + '\'' +
                ", level='" + level + '\'' +
                ", parentId='" + parentId + '\'' +
                ", isAggregation='" + isAggregation + '\'' +
                ", operation='" + operation + '\'' +
                ", accountingRuleType='" + accountingRuleType + '\'' +
                ", showRule='" + showRule + '\'' +
                ", lastMoney='" + lastMoney + '\'' +
                ", currentMoney='" + currentMoney + '\'' +
                ", yearMoney='" + yearMoney + '\'' +
                ", subProfitItems=" + subProfitItems +
                ", nameRetract='" + nameRetract + '\'' +
                '}';
    }
}
