/*
 * Holds a single read-only int total, which defaults to 0.
 */
package com.garletro.muniu.data.bean;

/**
 * 期间内的凭证张数
 */
public class CertificCountBean {

    private int total;

    public int getTotal() {
        return total;
    }
}
