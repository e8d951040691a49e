/*
 * Describes one line of a cash sheet with nineteen text properties and two booleans. Its plain
 * accessors store and return references as given, and toString lists all twenty-one fields in
 * declaration order. Numeric-looking values such as balances, line number, order and indent are
 * strings that the caller must parse before using them as numbers.
 */
package com.garletro.muniu.data.bean;

public class CashSheetItemBean {
    /**
     * id : 69267
     * remarks : 83492
     * createDate : null
     * accountingId : 客户id
     * accountPeriod : 2018-01
     * itemId : 1173
     * currentBalance : 0
     * yearBalance : 0
     * adjust : 0
     * accountingSystem : 小企业会计准则
     * liabilityType : 负债类市场经济条件下
     * itemName : 实收资本
     * lineNo : 184
     * parent : 1172
     * material : true
     * orderBy : 0
     * summaryType : 实收资本（股本）
     * summaryTypeNeed : 实收资本（股本）
     * operation : 按请求的具体实现
     * indent : 1
     * bold : false
     */

    private String id;
    private String remarks;
    private String createDate;
    private String accountingId;
    private String accountPeriod;
    private String itemId;
    /**
     * currentBalance, yearBalance and adjust are text, so they can only be added after parsing,
     * for example with BigDecimal. Using string + would join "0" and "0" into "00".
     */
    private String currentBalance;
    private String yearBalance;
    private String adjust;
    private String accountingSystem;
    private String liabilityType;
    private String itemName;
    private String lineNo;
    /**
     * parent is a String, so any comparison with another id is textual: "1172" and "01172" are not
     * equal.
     */
    private String parent;
    /**
     * This is a primitive flag, so when never set it reads false and a missing value cannot be
     * told apart from an explicit false.
     */
    private boolean material;
    /**
     * The ordering value is kept as text, so String sorting puts "10" ahead of "2"; compare parsed
     * numbers to get numeric order.
     */
    private String orderBy;
    private String summaryType;
    private String summaryTypeNeed;
    private String operation;
    /**
     * indent is text, so a view that uses it as a count must parse it. Integer.parseInt throws
     * NumberFormatException for null or an empty string.
     */
    private String indent;
    /**
     * Also a primitive that defaults to false; toString prints it unquoted, unlike the string
     * fields.
     */
    private boolean bold;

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

    public String getAccountingId() {
        return accountingId;
    }

    public void setAccountingId(String accountingId) {
        this.accountingId = accountingId;
    }

    public String getAccountPeriod() {
        return accountPeriod;
    }

    /**
     * The period is stored as given. If it looks like 2018-01, textual ordering matches date order
     * only while months keep two digits.
     */
    public void setAccountPeriod(String accountPeriod) {
        this.accountPeriod = accountPeriod;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getYearBalance() {
        return yearBalance;
    }

    public void setYearBalance(String yearBalance) {
        this.yearBalance = yearBalance;
    }

    public String getAdjust() {
        return adjust;
    }

    public void setAdjust(String adjust) {
        this.adjust = adjust;
    }

    public String getAccountingSystem() {
        return accountingSystem;
    }

    public void setAccountingSystem(String accountingSystem) {
        this.accountingSystem = accountingSystem;
    }

    public String getLiabilityType() {
        return liabilityType;
    }

    public void setLiabilityType(String liabilityType) {
        this.liabilityType = liabilityType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    /**
     * The is prefix on this getter makes bean tools name the property material.
     */
    public boolean isMaterial() {
        return material;
    }

    public void setMaterial(boolean material) {
        this.material = material;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getSummaryType() {
        return summaryType;
    }

    public void setSummaryType(String summaryType) {
        this.summaryType = summaryType;
    }

    public String getSummaryTypeNeed() {
        return summaryTypeNeed;
    }

    public void setSummaryTypeNeed(String summaryTypeNeed) {
        this.summaryTypeNeed = summaryTypeNeed;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getIndent() {
        return indent;
    }

    public void setIndent(String indent) {
        this.indent = indent;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * Concatenates all twenty-one fields, with strings in single quotes and the two booleans
     * unquoted. A fresh instance therefore prints id='null' along with material=false and
     * bold=false.
     */
    @Override
    public String toString() {
        return "CashSheetItemBean{" +
                "id='" + id + '\'' +
                ", remarks='" + remarks + '\'' +
                ", createDate='" + createDate + '\'' +
                ", accountingId='" + accountingId + '\'' +
                ", accountPeriod='" + accountPeriod + '\'' +
                ", itemId='" + itemId + '\'' +
                ", currentBalance='" + currentBalance + '\'' +
                ", yearBalance='" + yearBalance + '\'' +
                ", adjust='" + adjust + '\'' +
                ", accountingSystem='" + accountingSystem + '\'' +
                ", liabilityType='" + liabilityType + '\'' +
                ", itemName='" + itemName + '\'' +
                ", lineNo='" + lineNo + '\'' +
                ", parent='" + parent + '\'' +
                ", material=" + material +
                ", orderBy='" + orderBy + '\'' +
                ", summaryType='" + summaryType + '\'' +
                ", summaryTypeNeed='" + summaryTypeNeed + '\'' +
                ", operation='" + operation + '\'' +
                ", indent='" + indent + '\'' +
                ", bold=" + bold +
                '}';
    }
}
