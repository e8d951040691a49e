/*
 * Holds one accounting book record as sixteen text properties, each with a plain getter and
 * setter, plus a toString that prints every field. The setters store the reference they receive
 * and the getters return it unchanged, with no checks or conversion. Nulls, empty strings, dates
 * and statuses therefore stay exactly as set, and any parsing of dates or statuses is left to the
 * caller. CompanyData carries an instance of this type in its accountingBook property.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives the stream identifier from the
 * class shape. Adding, removing or retyping any field makes instances written before the change
 * fail to read back with InvalidClassException.
 */
public class AccountingBook implements Serializable {

    /**
     * id : 3520
     * remarks : null
     * createDate : 修改时间
     * customerInfoId : 客户id
     * createAccountingBookUser : 建账人员id
     * accountingStartDate : 建账开始时间
     * accountingEndDate : 建账结束时间
     * taxpayerPropertyId : 纳税人性质id
     * accountingSystemId : 会计制度id
     * authoriseStatus : 授权凭证
     * assignedStatus : 分配状态
     * code : 账簿编码
     * currentPeriod : 当前期间
     * accountStatus : 账簿状态
     * accountingSystemName : 会计制度名称
     * accountsDate : 建账时间（时间格式）
     */

    private String id;
    /**
     * An absent value stays null, and toString then prints remarks='null', which cannot be told
     * apart from the four-letter text null.
     */
    private String remarks;
    private String createDate;
    private String customerInfoId;
    private String createAccountingBookUser;
    /**
     * The start and end dates are plain text and nothing compares them, so a book whose end
     * precedes its start is kept as given.
     */
    private String accountingStartDate;
    private String accountingEndDate;
    private String taxpayerPropertyId;
    private String accountingSystemId;
    private String authoriseStatus;
    private String assignedStatus;
    private String code;
    /**
     * This is text, not a date type, so String.compareTo orders periods by their characters. If
     * values look like 2018-02, ordering works only while months keep two digits: 2018-2 sorts
     * after 2018-10 because '2' is greater than '1'.
     */
    private String currentPeriod;
    private String accountStatus;
    private String accountingSystemName;
    private String accountsDate;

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

    public String getCustomerInfoId() {
        return customerInfoId;
    }

    public void setCustomerInfoId(String customerInfoId) {
        this.customerInfoId = customerInfoId;
    }

    public String getCreateAccountingBookUser() {
        return createAccountingBookUser;
    }

    public void setCreateAccountingBookUser(String createAccountingBookUser) {
        this.createAccountingBookUser = createAccountingBookUser;
    }

    public String getAccountingStartDate() {
        return accountingStartDate;
    }

    public void setAccountingStartDate(String accountingStartDate) {
        this.accountingStartDate = accountingStartDate;
    }

    public String getAccountingEndDate() {
        return accountingEndDate;
    }

    public void setAccountingEndDate(String accountingEndDate) {
        this.accountingEndDate = accountingEndDate;
    }

    public String getTaxpayerPropertyId() {
        return taxpayerPropertyId;
    }

    public void setTaxpayerPropertyId(String taxpayerPropertyId) {
        this.taxpayerPropertyId = taxpayerPropertyId;
    }

    public String getAccountingSystemId() {
        return accountingSystemId;
    }

    public void setAccountingSystemId(String accountingSystemId) {
        this.accountingSystemId = accountingSystemId;
    }

    public String getAuthoriseStatus() {
        return authoriseStatus;
    }

    public void setAuthoriseStatus(String authoriseStatus) {
        this.authoriseStatus = authoriseStatus;
    }

    public String getAssignedStatus() {
        return assignedStatus;
    }

    public void setAssignedStatus(String assignedStatus) {
        this.assignedStatus = assignedStatus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    public void setCurrentPeriod(String currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getAccountingSystemName() {
        return accountingSystemName;
    }

    public void setAccountingSystemName(String accountingSystemName) {
        this.accountingSystemName = accountingSystemName;
    }

    public String getAccountsDate() {
        return accountsDate;
    }

    public void setAccountsDate(String accountsDate) {
        this.accountsDate = accountsDate;
    }

    /**
     * Builds the text by concatenating every field in declaration order, each wrapped in single
     * quotes. With only id set to 3520, the result starts AccountingBook{id='3520',
     * remarks='null', createDate='null' and ends accountsDate='null'}.
     */
    @Override
    public String toString() {
        return "AccountingBook{" +
                "id='" + id + '\'' +
                ", remarks='" + remarks + '\'' +
                ", createDate='" + createDate + '\'' +
                ", customerInfoId='" + customerInfoId + '\'' +
                ", createAccountingBookUser='" + createAccountingBookUser + '\'' +
                ", accountingStartDate='" + accountingStartDate + '\'' +
                ", accountingEndDate='" + accountingEndDate + '\'' +
                ", taxpayerPropertyId='" + taxpayerPropertyId + '\'' +
                ", accountingSystemId='" + accountingSystemId + '\'' +
                ", authoriseStatus='" + authoriseStatus + '\'' +
                ", assignedStatus='" + assignedStatus + '\'' +
                ", code='" + code + '\'' +
                ", currentPeriod='" + currentPeriod + '\'' +
                ", accountStatus='" + accountStatus + '\'' +
                ", accountingSystemName='" + accountingSystemName + '\'' +
                ", accountsDate='" + accountsDate + '\'' +
                '}';
    }
}
