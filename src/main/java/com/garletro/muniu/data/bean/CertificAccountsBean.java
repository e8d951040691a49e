/*
 * Represents one voucher as twenty text properties covering its number, period, dates, type, debit
 * and credit totals and attachments. It also holds a list of CertificSubjectBean lines and a list
 * of image strings. Accessors store and return references unchanged, so the list getters hand out
 * the bean's own lists and the setters keep the caller's list rather than a copy. toString prints
 * every field and uses each list's own toString.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the stream identifier follows the class shape. Changing any
 * field stops instances written earlier from being read back.
 */
public class CertificAccountsBean implements Serializable {
    /**
     * id : 802348
     * remarks :
     * createDate : 1529396591504
     * bookId : 4320
     * customerId :
     * voucherNo : 3
     * voucherPeriod : 2018-02
     * voucherDate : 1517410679377
     * voucherType : 付款凭证
     * amountDebit : 56.00
     * amountCredit : 56.00
     * accountCapital : 伍拾陆元万/仟佰拾零 元整
     * ticketCount : 2
     * subjectLists : []
     * ticketImage :
     * ticketImages : [""]
     * userName :
     * sort :
     * batchIds :
     * templeteId : 370
     * assetId :
     * assetType :
     */

    private String id;
    private String remarks;
    /**
     * createDate and voucherDate are text, so any date arithmetic needs the caller to parse them
     * first. An empty string, as several sample fields show, fails any numeric parse.
     */
    private String createDate;
    private String bookId;
    private String customerId;
    private String voucherNo;
    private String voucherPeriod;
    private String voucherDate;
    private String voucherType;
    /**
     * The debit and credit totals are separate strings, and String.equals treats "56.00" and
     * "56.0" as different. A comparison of the two sides must therefore use parsed values;
     * BigDecimal.compareTo returns 0 for that pair.
     */
    private String amountDebit;
    private String amountCredit;
    private String accountCapital;
    /**
     * ticketCount is text, and nothing keeps it in step with the size of ticketImages; the two are
     * set independently.
     */
    private String ticketCount;
    /**
     * A single image string sits beside the ticketImages list, and nothing here links the two.
     */
    private String ticketImage;
    private String userName;
    private String sort;
    private String batchIds;
    private String templeteId;
    private String assetId;
    private String assetType;

    /**
     * The voucher lines stay null until set, so callers iterating them must check for null first.
     */
    private List<CertificSubjectBean> subjectLists;
    /**
     * The list may hold empty entries, as the sample's [""] shows, so its size is not necessarily
     * the number of non-empty values.
     */
    private List<String> ticketImages;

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

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getVoucherPeriod() {
        return voucherPeriod;
    }

    public void setVoucherPeriod(String voucherPeriod) {
        this.voucherPeriod = voucherPeriod;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getAmountDebit() {
        return amountDebit;
    }

    public void setAmountDebit(String amountDebit) {
        this.amountDebit = amountDebit;
    }

    public String getAmountCredit() {
        return amountCredit;
    }

    public void setAmountCredit(String amountCredit) {
        this.amountCredit = amountCredit;
    }

    public String getAccountCapital() {
        return accountCapital;
    }

    public void setAccountCapital(String accountCapital) {
        this.accountCapital = accountCapital;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public List<CertificSubjectBean> getSubjectLists() {
        return subjectLists;
    }

    public void setSubjectLists(List<CertificSubjectBean> subjectLists) {
        this.subjectLists = subjectLists;
    }

    public String getTicketImage() {
        return ticketImage;
    }

    public void setTicketImage(String ticketImage) {
        this.ticketImage = ticketImage;
    }

    /**
     * Returns the stored list itself, so adding to the returned list changes this bean.
     */
    public List<String> getTicketImages() {
        return ticketImages;
    }

    public void setTicketImages(List<String> ticketImages) {
        this.ticketImages = ticketImages;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getBatchIds() {
        return batchIds;
    }

    public void setBatchIds(String batchIds) {
        this.batchIds = batchIds;
    }

    public String getTempleteId() {
        return templeteId;
    }

    public void setTempleteId(String templeteId) {
        this.templeteId = templeteId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    /**
     * The lists print through List.toString, while strings are single-quoted. An empty
     * subjectLists shows as subjectLists=[] and an unset one as subjectLists=null.
     */
    @Override
    public String toString() {
        return "CertificAccountsBean{" +
                "id='" + id + '\'' +
                ", remarks='" + remarks + '\'' +
                ", createDate='" + createDate + '\'' +
                ", bookId='" + bookId + '\'' +
                ", customerId='" + customerId + '\'' +
                ", voucherNo='" + voucherNo + '\'' +
                ", voucherPeriod='" + voucherPeriod + '\'' +
                ", voucherDate='" + voucherDate + '\'' +
                ", voucherType='" + voucherType + '\'' +
                ", amountDebit='" + amountDebit + '\'' +
                ", amountCredit='" + amountCredit + '\'' +
                ", accountCapital='" + accountCapital + '\'' +
                ", ticketCount='" + ticketCount + '\'' +
                ", subjectLists=" + subjectLists +
                ", ticketImage='" + ticketImage + '\'' +
                ", ticketImages=" + ticketImages +
                ", userName='" + userName + '\'' +
                ", sort='" + sort + '\'' +
                ", batchIds='" + batchIds + '\'' +
                ", templeteId='" + templeteId + '\'' +
                ", assetId='" + assetId + '\'' +
                ", assetType='" + assetType + '\'' +
                '}';
    }
}
