/*
 * Pairs a CustomerInfo with an AccountingBook under the JSON keys customerInfo and accountingBook.
 * It has plain accessors and a toString that uses both objects' own toString, printing null for an
 * unset one.
 */
package com.garletro.muniu.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyData implements Serializable {

    /**
     * customerInfo : {}
     * accountingBook : {}
     */

    @SerializedName("customerInfo")
    private CustomerInfo customerInfo;
    @SerializedName("accountingBook")
    private AccountingBook accountingBook;

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public AccountingBook getAccountingBook() {
        return accountingBook;
    }

    public void setAccountingBook(AccountingBook accountingBook) {
        this.accountingBook = accountingBook;
    }

    @Override
    public String toString() {
        return "CompanyData{" +
                "customerInfo=" + customerInfo +
                ", accountingBook=" + accountingBook +
                '}';
    }
}
