/*
 * Serializable, read-only entry line with summary text, subject name, and debit and credit
 * amounts. All four are strings, so any numeric formatting is left to the caller.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;

/**
 * 凭证的一条分录：摘要、科目、借方、贷方
 */
public class CertificSubjectBean implements Serializable {

    private String abstracts;
    private String subjectName;
    private String amountDebit;
    private String amountCredit;

    public String getAbstracts() {
        return abstracts;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getAmountDebit() {
        return amountDebit;
    }

    public String getAmountCredit() {
        return amountCredit;
    }
}
