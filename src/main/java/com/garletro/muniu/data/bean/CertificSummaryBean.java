/*
 * Holds one summary row keyed by subject and voucher period: sixteen text properties and three
 * boolean flags, nineteen fields in all. The fields include ids, the subject number and name, the
 * period debit and credit, and balances. Accessors are plain and toString prints all nineteen
 * fields. Nothing here derives balance from the other amounts; every value is exactly what its
 * setter received.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;

public class CertificSummaryBean implements Serializable {

    /**
     * id : 9527
     * remarks : null
     * createDate : null
     * bookId : 0
     * customerId : 0
     * catalogId : 25959
     * voucherPeriod : 2017-01
     * subjectNo : 10101
     * subjectName : 库存现金
     * direction : false
     * parent : null
     * assisting : true
     * subject : false
     * currentPeriodDebit : 23.01
     * currentPeriodCredit : 0.00
     * beginningBalances : 0.00
     * balance : 0.00
     * initBalance : null
     * cpaVoucherSummaryList : null
     */

    private String id;
    private String remarks;
    private String createDate;
    private String bookId;
    private String customerId;
    private String catalogId;
    /**
     * The period is text, so comparing periods textually works only when every value shares one
     * zero-padded layout.
     */
    private String voucherPeriod;
    /**
     * The subject number is kept as text, so sorting is by characters. For example, "10101" sorts
     * before "1100" because its second character '0' is less than '1', even though 10101 is
     * numerically larger.
     */
    private String subjectNo;
    private String subjectName;
    /**
     * This is a primitive that defaults to false, so an unset direction reads the same as an
     * explicit false.
     */
    private boolean direction;
    private String parent;
    private boolean assisting;
    private boolean subject;
    /**
     * Period amounts are strings and must be parsed before summing, because "23.01" + "0.00" gives
     * 23.010.00 as text.
     */
    private String currentPeriodDebit;
    private String currentPeriodCredit;
    private String beginningBalances;
    /**
     * balance and beginningBalances are stored independently, and no method here checks either
     * against the other or against the period amounts.
     */
    private String balance;
    /**
     * This may stay null, as in the sample, and toString then prints initBalance='null'.
     */
    private String initBalance;
    /**
     * The field is typed String, so it holds one text value rather than a collection.
     */
    private String cpaVoucherSummaryList;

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

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getVoucherPeriod() {
        return voucherPeriod;
    }

    public void setVoucherPeriod(String voucherPeriod) {
        this.voucherPeriod = voucherPeriod;
    }

    public String getSubjectNo() {
        return subjectNo;
    }

    public void setSubjectNo(String subjectNo) {
        this.subjectNo = subjectNo;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * The is-prefixed boolean getters make the bean property names direction, assisting and
     * subject.
     */
    public boolean isDirection() {
        return direction;
    }

    public void setDirection(boolean direction) {
        this.direction = direction;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public boolean isAssisting() {
        return assisting;
    }

    public void setAssisting(boolean assisting) {
        this.assisting = assisting;
    }

    public boolean isSubject() {
        return subject;
    }

    public void setSubject(boolean subject) {
        this.subject = subject;
    }

    public String getCurrentPeriodDebit() {
        return currentPeriodDebit;
    }

    public void setCurrentPeriodDebit(String currentPeriodDebit) {
        this.currentPeriodDebit = currentPeriodDebit;
    }

    public String getCurrentPeriodCredit() {
        return currentPeriodCredit;
    }

    public void setCurrentPeriodCredit(String currentPeriodCredit) {
        this.currentPeriodCredit = currentPeriodCredit;
    }

    public String getBeginningBalances() {
        return beginningBalances;
    }

    public void setBeginningBalances(String beginningBalances) {
        this.beginningBalances = beginningBalances;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getInitBalance() {
        return initBalance;
    }

    public void setInitBalance(String initBalance) {
        this.initBalance = initBalance;
    }

    public String getCpaVoucherSummaryList() {
        return cpaVoucherSummaryList;
    }

    public void setCpaVoucherSummaryList(String cpaVoucherSummaryList) {
        this.cpaVoucherSummaryList = cpaVoucherSummaryList;
    }

    /**
     * Booleans print unquoted and strings in single quotes. A fresh instance prints id='null'
     * along with direction=false, assisting=false and subject=false.
     */
    @Override
    public String toString() {
        return "CertificSummaryBean{" +
                "id='" + id + '\'' +
                ", remarks='" + remarks + '\'' +
                ", createDate='" + createDate + '\'' +
                ", bookId='" + bookId + '\'' +
                ", customerId='" + customerId + '\'' +
                ", catalogId='" + catalogId + '\'' +
                ", voucherPeriod='" + voucherPeriod + '\'' +
                ", subjectNo='" + subjectNo + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", direction=" + direction +
                ", parent='" + parent + '\'' +
                ", assisting=" + assisting +
                ", subject=" + subject +
                ", currentPeriodDebit='" + currentPeriodDebit + '\'' +
                ", currentPeriodCredit='" + currentPeriodCredit + '\'' +
                ", beginningBalances='" + beginningBalances + '\'' +
                ", balance='" + balance + '\'' +
                ", initBalance='" + initBalance + '\'' +
                ", cpaVoucherSummaryList='" + cpaVoucherSummaryList + '\'' +
                '}';
    }
}
