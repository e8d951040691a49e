/*
 * Holds one period range for a named customer as String fields with get and set pairs and a
 * toString. Nothing here computes or checks one field from another, so totalPeriod, startPeriod
 * and endPeriod can disagree unless the caller keeps them consistent.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;

public class ElectCertiInfo implements Serializable {

    private String startPeriod;
    private  String totalPeriod;
    private String endPeriod;
    private String firstDayOfMonth;
    private String sort;
    private String lastDayOfMonth;
    private String customerName;

    /**
     * The explicit no-argument constructor sets nothing and leaves every field null until a setter
     * runs, the same state the default constructor would give.
     */
    public ElectCertiInfo() {
    }

    public String getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(String startPeriod) {
        this.startPeriod = startPeriod;
    }

    public String getTotalPeriod() {
        return totalPeriod;
    }

    public void setTotalPeriod(String totalPeriod) {
        this.totalPeriod = totalPeriod;
    }

    public String getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(String endPeriod) {
        this.endPeriod = endPeriod;
    }

    public String getFirstDayOfMonth() {
        return firstDayOfMonth;
    }

    public void setFirstDayOfMonth(String firstDayOfMonth) {
        this.firstDayOfMonth = firstDayOfMonth;
    }

    public String getSort() {
        return sort;
    }

    /**
     * The value is stored as text, so sorting records by it directly puts "10" before "2". Numeric
     * order needs each value parsed first.
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getLastDayOfMonth() {
        return lastDayOfMonth;
    }

    public void setLastDayOfMonth(String lastDayOfMonth) {
        this.lastDayOfMonth = lastDayOfMonth;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @Override
    public String toString() {
        return "ElectCertiInfo{" +
                "startPeriod='" + startPeriod + '\'' +
                ", totalPeriod='" + totalPeriod + '\'' +
                ", endPeriod='" + endPeriod + '\'' +
                ", firstDayOfMonth='" + firstDayOfMonth + '\'' +
                ", sort='" + sort + '\'' +
                ", lastDayOfMonth='" + lastDayOfMonth + '\'' +
                ", customerName='" + customerName + '\'' +
                '}';
    }

}
