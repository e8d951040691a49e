/*
 * Holds the inputs for every home use case as mutable fields set one by one after the empty
 * constructor; each use case reads only the fields it needs.
 */
package com.garletro.muniu.activity.home;

import com.roberyao.mvpbase.domain.UseCase;

public class HomeRequestValue implements UseCase.RequestValues {

    /* 资源ID */
    private int errorMessageRes;

    /* 用户ID */
    private String userId;

    /*月/季度/年*/
    private String reqType;

    /*当前期间*/
    private String timePeriod;

    private String timeSeason;

    public HomeRequestValue() {

    }

    /**
     * Returns 0 unless setErrorMessageRes was called, and HomePresenter never calls it.
     */
    @Override
    public int getErrorStringRes() {
        return errorMessageRes;
    }


    /**
     * Always accepts the input, so no field, not even a null user id, is rejected here.
     */
    @Override
    public boolean checkInput() {
        return true;
    }

    public void setErrorMessageRes(int errorMessageRes) {
        this.errorMessageRes = errorMessageRes;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public String getTimeSeason() {
        return timeSeason;
    }

    public void setTimeSeason(String timeSeason) {
        this.timeSeason = timeSeason;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }
}
