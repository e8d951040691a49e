/*
 * Parameter holder with four optional strings. Each of the requests that share it reads only the
 * fields it needs. checkInput always returns true and the error resource is 0, so nothing is
 * rejected before a request is built.
 */
package com.garletro.muniu.activity.my;

import com.roberyao.mvpbase.domain.UseCase;

/**
 * “我的”相关请求参数：反馈、扫码绑定、退出登录、电子凭证信息
 */
public class MyRequestValue implements UseCase.RequestValues {

    private String customerId;
    private String period;
    private String content;
    private String userId;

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

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
