/*
 * Groups the rows of a cash sheet into two lists of CashSheetItemBean, material and notMaterial,
 * alongside two boolean flags. The list getters return the stored lists themselves, so edits made
 * through them change this object. Both flags default to false until set.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;
import java.util.List;

public class CashSheetData implements Serializable {

    /**
     * isCurrentPeriod : false
     * material : []
     * balance : true
     * notMaterial : []
     */

    private boolean isCurrentPeriod;//是否为当前期间
    private boolean balance;
    private List<CashSheetItemBean> material;
    private List<CashSheetItemBean> notMaterial;

    /**
     * The accessors are named for a property called currentPeriod while the field is named
     * isCurrentPeriod. Field-based and accessor-based mappers therefore see different names for
     * the same value.
     */
    public boolean isCurrentPeriod() {
        return isCurrentPeriod;
    }

    public void setCurrentPeriod(boolean currentPeriod) {
        isCurrentPeriod = currentPeriod;
    }

    public List<CashSheetItemBean> getMaterial() {
        return material;
    }

    public void setMaterial(List<CashSheetItemBean> material) {
        this.material = material;
    }

    public boolean isBalance() {
        return balance;
    }

    public void setBalance(boolean balance) {
        this.balance = balance;
    }

    public List<CashSheetItemBean> getNotMaterial() {
        return notMaterial;
    }

    public void setNotMaterial(List<CashSheetItemBean> notMaterial) {
        this.notMaterial = notMaterial;
    }

    @Override
    public String toString() {
        return "CashSheetData{" +
                "isCurrentPeriod=" + isCurrentPeriod +
                ", material=" + material +
                ", balance=" + balance +
                ", notMaterial=" + notMaterial +
                '}';
    }
}
