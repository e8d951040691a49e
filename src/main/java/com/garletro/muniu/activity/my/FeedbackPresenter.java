/*
 * Submits user feedback and fetches manpower service info through two use cases, passing successes
 * to the view and showing any other status as a toast. Each call unsubscribes its own previous
 * request first, and detaching the view cancels both. The feedback request carries the customer
 * id, the typed content and a user id read from stored preferences, while the manpower request is
 * executed with no request value. Errors become an ErrorMessage whose runnable is run when
 * present.
 */
package com.garletro.muniu.activity.my;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.util.SpUtils;

import rx.Subscriber;

public class FeedbackPresenter
        extends MvpNullObjectBasePresenter<FeedbackContract.View>
        implements FeedbackContract.Presenter {

    FeedbackUseCase feedbackUseCase;
    ManPowerServiceUseCase manPowerServiceUseCase;

    public FeedbackPresenter(FeedbackUseCase feedbackUseCase,
                             ManPowerServiceUseCase manPowerServiceUseCase) {
        this.feedbackUseCase = feedbackUseCase;
        this.manPowerServiceUseCase = manPowerServiceUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancelling both stops responses from reaching a view that has been detached.
        feedbackUseCase.unSubscribe();
        manPowerServiceUseCase.unSubscribe();
    }

    @Override
    public void submmitFeedback(String customerID, String inputContent) {
        // Unsubscribing first means only the latest submission reports back to the view.
        feedbackUseCase.unSubscribe();
        MyRequestValue rv = new MyRequestValue();
        rv.setCustomerId(customerID);
        rv.setContent(inputContent);
        //获取用户Id
        rv.setUserId(SpUtils.getInstance().getStringValue("USERID", ""));
        // Unlike getManpowerService, this call opens no progress dialog before executing.
        feedbackUseCase.execute(
                new Subscriber<HttpResponse>() {
                    @Override
                    public void onCompleted() {
                        getView().hideProgressDialogIfShowing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgressDialogIfShowing();
                        ErrorMessage errorMessage = ThrowableToErrorMessage
                                .toErrorMessage(e, getView().getActivityContext());
                        if (errorMessage.getErrorProcessRunnable() != null) {
                            errorMessage.getErrorProcessRunnable().run();
                        }
                    }

                    @Override
                    public void onNext(HttpResponse response) {
                        // Only status 20000 reaches onFeedbackSuccess. This onNext does not hide
                        // the dialog itself and leaves that to onCompleted.
                        if (response.getStatus() == 20000) {
                            getView().onFeedbackSuccess(response);
                        } else {
                            getView().showToast(response.getMessage());
                        }

                    }
                }, rv);
    }

    @Override
    public void getManpowerService() {
        manPowerServiceUseCase.unSubscribe();
        // An empty message shows the progress dialog without a label.
        getView().showProgressDialog("");
        // The request value passed in is null, so this use case's observable cannot depend on any
        // request field.
        manPowerServiceUseCase.execute(
                new Subscriber<HttpResponse>() {
                    @Override
                    public void onCompleted() {
                        getView().hideProgressDialogIfShowing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgressDialogIfShowing();
                        ErrorMessage errorMessage = ThrowableToErrorMessage
                                .toErrorMessage(e, getView().getActivityContext());
                        if (errorMessage.getErrorProcessRunnable() != null) {
                            errorMessage.getErrorProcessRunnable().run();
                        }
                    }

                    @Override
                    public void onNext(HttpResponse response) {
                        getView().hideProgressDialogIfShowing();
                        if (response.getStatus() == 20000) {
                            getView().onManpowerServiceSucdcess(response);
                        } else {
                            getView().showToast(response.getMessage());
                        }

                    }
                }, null);
    }
}
