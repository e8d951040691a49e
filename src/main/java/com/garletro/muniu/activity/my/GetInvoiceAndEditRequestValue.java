/*
 * Mutable parameter holder for the company and invoice-info requests: identifiers plus the tax
 * registration number, address, bank and account fields. Validation always passes, so any field
 * may still be null when the request is built. In GetInvoiceAndEditUseCase, userId goes to the
 * repository call while id and the four invoice fields go into the JSON body; customerId is not
 * read there.
 */
package com.garletro.muniu.activity.my;

import com.roberyao.mvpbase.domain.UseCase;

/**
 * 公司信息与开票信息请求参数
 */
public class GetInvoiceAndEditRequestValue implements UseCase.RequestValues {

    private String customerId;
    private String userId;
    /* 公司ID（CustomerInfo.id） */
    private String id;
    private String taxRegistNum;
    private String addressBackup;
    private String depositBank;
    private String bankAccount;

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaxRegistNum() {
        return taxRegistNum;
    }

    public void setTaxRegistNum(String taxRegistNum) {
        this.taxRegistNum = taxRegistNum;
    }

    public String getAddressBackup() {
        return addressBackup;
    }

    public void setAddressBackup(String addressBackup) {
        this.addressBackup = addressBackup;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
