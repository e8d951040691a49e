/*
 * Declares the message list's MVP contract. The view asks for a page by number through getMsgList,
 * receives each page's items through setData and is told to stop its refresh and load-more
 * spinners through endRefresh.
 */
package com.garletro.muniu.activity.message;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.MessageBean;

import java.util.List;

public interface MessageContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void setData(List<MessageBean> data);

        void endRefresh();
    }

    interface Presenter extends MvpPresenter<View> {

        void getMsgList(int pageNum);
    }
}
