/*
 * Holds one report line as String fields plus a list of SubProfitSheetItemBean children, each with
 * a get and set pair, and a toString. The money values lastMoney, currentMoney and yearMoney are
 * text, so no arithmetic or rounding happens here and a caller must parse them before adding. The
 * field notes show them empty, and Double.parseDouble("") throws NumberFormatException, so a
 * parser must handle the empty case.
 */
package com.garletro.muniu.data.bean;

import java.util.List;

/**
 * This class does not implement Serializable. Java serialization of it, or of any object holding
 * it, fails with NotSerializableException.
 */
public class ProfitSheetItemBean {

    /**
     * id : 1
     * remarks : 营业总收入
     * createDate :
     * name : 一、营业总收入
     * lineOrder : 1
     * level : 1
     * parentId :
     * isAggregation : 1
     * operation :
     * accountingRuleType :
     * showRule : 0
     * lastMoney :
     * currentMoney :
     * yearMoney :
     * subProfitItems : []
     * nameRetract : 一、营业总收入
     */

    private String id;
    private String remarks;
    private String createDate;
    private String name;
    /**
     * Ordering rows by this String directly gives text order, where "10" comes before "2". Numeric
     * order needs Integer.parseInt or similar on each value first.
     */
    private String lineOrder;
    private String level;
    /**
     * The field notes show a row at level "1" with an empty parentId. Nothing here checks that
     * parentId and level agree, or that the parent named here lists this row among its
     * subProfitItems.
     */
    private String parentId;
    private String isAggregation;
    private String operation;
    private String accountingRuleType;
    private String showRule;
    private String lastMoney;
    private String currentMoney;
    private String yearMoney;
    /**
     * This field is set apart from name. The field notes hold the same text in both, but no method
     * copies one into the other.
     */
    private String nameRetract;
    private List<SubProfitSheetItemBean> subProfitItems;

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

    public List<SubProfitSheetItemBean> getSubProfitItems() {
        return subProfitItems;
    }

    /**
     * The setter keeps the caller's List reference unchanged, so edits to that list after the call
     * appear through getSubProfitItems and in toString.
     */
    public void setSubProfitItems(List<SubProfitSheetItemBean> subProfitItems) {
        this.subProfitItems = subProfitItems;
    }

    public String getNameRetract() {
        return nameRetract;
    }

    public void setNameRetract(String nameRetract) {
        this.nameRetract = nameRetract;
    }

    @Override
    public String toString() {
        // subProfitItems prints through List.toString, which calls toString on each child, so the
        // text grows with the number of children. A null list prints as subProfitItems=null.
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
