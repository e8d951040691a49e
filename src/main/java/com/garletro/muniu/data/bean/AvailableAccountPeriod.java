/*
 * Serializable holder for three lists of period strings, one each for monthly, quarterly and
 * yearly choices. Each list is null until set, and the getters return the stored list itself, not
 * a copy.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可选的账期：月、季度、年
 */
public class AvailableAccountPeriod implements Serializable {

    private List<String> dateList;
    private List<String> seasonList;
    private List<String> yearList;

    public List<String> getDateList() {
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public List<String> getSeasonList() {
        return seasonList;
    }

    public void setSeasonList(List<String> seasonList) {
        this.seasonList = seasonList;
    }

    public List<String> getYearList() {
        return yearList;
    }

    public void setYearList(List<String> yearList) {
        this.yearList = yearList;
    }
}
