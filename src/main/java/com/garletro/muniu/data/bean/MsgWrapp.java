/*
 * One page of messages with total, page count and page number. MessagePresenter reads only the
 * list and treats a null list as empty.
 */
package com.garletro.muniu.data.bean;

import java.util.List;

/**
 * 消息列表的一页
 */
public class MsgWrapp {

    private int total;
    private int pages;
    private int pageNum;
    private List<MessageBean> list;

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<MessageBean> getList() {
        return list;
    }
}
