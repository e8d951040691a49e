/*
 * Parameters for the message-list request. The caller sets the page number, company id and user
 * id; the type filter (none), paged mode and a page size of 10 are fixed. Validation always
 * passes.
 */
package com.garletro.muniu.activity.message;

import com.roberyao.mvpbase.domain.UseCase;

/**
 * 消息列表请求参数
 */
public class MessageRequestValue implements UseCase.RequestValues {

    private int pageNum;
    private String companyId;
    private String userId;

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    /* 消息类型ID，null 表示全部类型 */
    public String getMsgType() {
        return null;
    }

    /* 分页查询 */
    public boolean isAll() {
        return false;
    }

    /**
     * Fixed page size with no setter, so every request asks for 10 items per page.
     */
    public int getPageSize() {
        return 10;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
