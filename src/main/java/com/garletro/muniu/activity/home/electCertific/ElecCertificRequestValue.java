/*
 * Mutable parameter holder shared by the electronic-voucher requests. A caller sets only the
 * fields its request needs and leaves the rest null. Validation is switched off: checkInput always
 * returns true and getErrorStringRes returns 0, so no input is rejected before the use case runs.
 */
package com.garletro.muniu.activity.home.electCertific;

import com.roberyao.mvpbase.domain.UseCase;

/**
 * 电子凭证相关请求参数：凭证张数、凭证账簿、凭证汇总
 */
public class ElecCertificRequestValue implements UseCase.RequestValues {

    /**
     * All seven fields start null and this class requires none of them; which ones are read
     * depends on the use case that receives the object.
     */
    private String customerId;
    private String type;
    private String voucherPeriod;
    private String startPeriod;
    private String currentPeriod;
    private String bookId;
    private String period;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVoucherPeriod() {
        return voucherPeriod;
    }

    public void setVoucherPeriod(String voucherPeriod) {
        this.voucherPeriod = voucherPeriod;
    }

    public String getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(String startPeriod) {
        this.startPeriod = startPeriod;
    }

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    public void setCurrentPeriod(String currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
