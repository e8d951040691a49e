/*
 * Holds one message record as String fields plus one raw List, each with a get and set pair, and a
 * toString that prints them. Each field carries one value of the keys noted above it, unchanged as
 * text. Flags such as mesIsRead and mesIsTop stay strings, so tests against them are text
 * comparisons like "0".equals(getMesIsRead()).
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared. Because the raw List accepts any object type, writing an
 * instance succeeds only while every element placed in lists is itself Serializable.
 */
public class MessageBean implements Serializable{

    /**
     * id :
     * userId :
     * mesTypeId : brdcp7vrr
     * mesSource : jea_system
     * callbackLink : http://www.baidu.com
     * mesIsRead : 0
     * companyId :
     * mesIsTop : 1
     * mesId :
     * remarks :
     * createDate :
     * lists : []
     * userLists : []
     * mesTitle : 测试消息标题
     * mesContent : 测试消息内容
     * mesTypeName : 系统消息
     */

    private String id;
    private String userId;
    private String mesTypeId;
    private String mesSource;
    private String callbackLink;
    private String mesIsRead;
    private String companyId;
    private String mesIsTop;
    private String mesId;
    private String remarks;
    private String createDate;
    /**
     * The raw type lets elements of any type in without a compile-time check. Code reading from
     * getLists must cast each element, and a wrong cast fails only at run time with
     * ClassCastException.
     */
    private List lists;
    private String userLists;
    private String mesTitle;
    private String mesContent;
    private String mesTypeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMesTypeId() {
        return mesTypeId;
    }

    public void setMesTypeId(String mesTypeId) {
        this.mesTypeId = mesTypeId;
    }

    public String getMesSource() {
        return mesSource;
    }

    public void setMesSource(String mesSource) {
        this.mesSource = mesSource;
    }

    public String getCallbackLink() {
        return callbackLink;
    }

    public void setCallbackLink(String callbackLink) {
        this.callbackLink = callbackLink;
    }

    public String getMesIsRead() {
        return mesIsRead;
    }

    public void setMesIsRead(String mesIsRead) {
        this.mesIsRead = mesIsRead;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getMesIsTop() {
        return mesIsTop;
    }

    public void setMesIsTop(String mesIsTop) {
        this.mesIsTop = mesIsTop;
    }

    public String getMesId() {
        return mesId;
    }

    public void setMesId(String mesId) {
        this.mesId = mesId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List getLists() {
        return lists;
    }

    /**
     * The setter keeps the caller's List reference, so later changes to that list show through
     * getLists and in toString.
     */
    public void setLists(List lists) {
        this.lists = lists;
    }

    public String getMesTitle() {
        return mesTitle;
    }

    public void setMesTitle(String mesTitle) {
        this.mesTitle = mesTitle;
    }

    public String getMesContent() {
        return mesContent;
    }

    public void setMesContent(String mesContent) {
        this.mesContent = mesContent;
    }

    public String getMesTypeName() {
        return mesTypeName;
    }

    public void setMesTypeName(String mesTypeName) {
        this.mesTypeName = mesTypeName;
    }

    public String getUserLists() {
        return userLists;
    }

    public void setUserLists(String userLists) {
        this.userLists = userLists;
    }

    @Override
    public String toString() {
        // lists prints without quotes through the list's own toString, giving [] when empty and
        // null when unset, while each String field is quoted. userLists comes last here even
        // though it is declared before mesTitle.
        return "MessageBean{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", mesTypeId='" + mesTypeId + '\'' +
                ", mesSource='" + mesSource + '\'' +
                ", callbackLink='" + callbackLink + '\'' +
                ", mesIsRead='" + mesIsRead + '\'' +
                ", companyId='" + companyId + '\'' +
                ", mesIsTop='" + mesIsTop + '\'' +
                ", mesId='" + mesId + '\'' +
                ", remarks='" + remarks + '\'' +
                ", createDate='" + createDate + '\'' +
                ", lists=" + lists +
                ", mesTitle='" + mesTitle + '\'' +
                ", mesContent='" + mesContent + '\'' +
                ", mesTypeName='" + mesTypeName + '\'' +
                ", userLists='" + userLists + '\'' +
                '}';
    }
}
