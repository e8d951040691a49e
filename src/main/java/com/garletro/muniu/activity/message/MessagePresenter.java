/*
 * Loads one page of messages for the current user and company and pushes the result to the view.
 * Both ids are read from SpUtils and default to empty strings. Each new request first calls
 * unSubscribe on the use case, and detaching the view does the same. The null-object base
 * presenter lets getView() be called from the callbacks without null checks. A status of 20000
 * means success; any other status shows the server's message.
 */
package com.garletro.muniu.activity.message;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.MessageBean;
import com.garletro.muniu.data.bean.MsgWrapp;
import com.garletro.muniu.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MessagePresenter extends MvpNullObjectBasePresenter<MessageContract.View> implements MessageContract.Presenter {

    private MessageListUseCase messageListUseCase;

    public MessagePresenter(MessageListUseCase messageListUseCase) {
        this.messageListUseCase = messageListUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Runs after the base detach, so the pending request is unsubscribed together with the
        // view.
        messageListUseCase.unSubscribe();
    }

    @Override
    public void getMsgList(int pageNum) {
        MessageRequestValue requestValue = new MessageRequestValue();
        requestValue.setPageNum(pageNum);
        requestValue.setUserId(SpUtils.getInstance().getStringValue("USERID", ""));
        requestValue.setCompanyId(SpUtils.getInstance().getStringValue("CustomerId", ""));

        // The previous page request is unsubscribed before execute starts the next one, so two
        // loads are not subscribed side by side.
        messageListUseCase.unSubscribe();
        messageListUseCase.execute(new Subscriber<HttpResponse<MsgWrapp>>() {
            @Override
            public void onCompleted() {
                getView().endRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // The refresh indicator is ended here as well as in onCompleted, because Rx
                // delivers only one of the two terminal events.
                getView().endRefresh();

                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                // The Runnable is null when the view returned no context, and in that case no
                // Toast is shown.
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<MsgWrapp> response) {
                if (response.getStatus() == 20000) {
                    // 列表为空时也传空列表，界面据此显示无消息
                    List<MessageBean> list = null;
                    if (response.getResult() != null) {
                        list = response.getResult().getList();
                    }
                    // A null result or a null list both become an empty list, so setData never
                    // receives null and can show the empty state.
                    getView().setData(list != null ? list : new ArrayList<MessageBean>());
                } else {
                    getView().showToast(response.getMessage());
                }
            }
        }, requestValue);
    }
}
