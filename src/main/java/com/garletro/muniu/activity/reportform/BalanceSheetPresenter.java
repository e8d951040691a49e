/*
 * Runs the two network requests for the balance sheet screen and passes their results back to the
 * view. Each request builds a HomeRequestValue and cancels the earlier subscription of the same
 * use case, so only the latest call can answer. It then shows a progress dialog and hides it on
 * completion or error. Responses with status 20000 go to the view callbacks, and detachView
 * cancels both use cases.
 */
package com.garletro.muniu.activity.reportform;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.activity.home.AvailablePeriodUseCase;
import com.garletro.muniu.activity.home.HomeRequestValue;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.BalanceSheetData;
import com.garletro.muniu.data.bean.HttpResponse;

import rx.Subscriber;

public class BalanceSheetPresenter extends MvpNullObjectBasePresenter<BalanceSheetContract.View> implements BalanceSheetContract.Presenter {
    private BalanceSheetUseCase balanceSheetUseCase;
    private AvailablePeriodUseCase availablePeriodUseCase;

    public BalanceSheetPresenter(BalanceSheetUseCase balanceSheetUseCase, AvailablePeriodUseCase availablePeriodUseCase) {
        this.balanceSheetUseCase = balanceSheetUseCase;
        this.availablePeriodUseCase = availablePeriodUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Both use cases are cancelled so that no callback reaches the screen after it is
        // detached.
        balanceSheetUseCase.unSubscribe();
        availablePeriodUseCase.unSubscribe();
    }

    @Override
    public void getCurrCompAvailablePeriod(String customerId) {
        HomeRequestValue requestValue = new HomeRequestValue();
        requestValue.setUserId(customerId);
        // Unsubscribing before execute drops any earlier period request still in flight, for
        // example after a quick company switch.
        availablePeriodUseCase.unSubscribe();

        getView().showProgressDialog("加载中。。。");
        availablePeriodUseCase.execute(new Subscriber<HttpResponse<AvailableAccountPeriod>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                // The error is turned into an ErrorMessage using the view's context, and its
                // handling runnable runs only when one is provided.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<AvailableAccountPeriod> availablePeriods) {
                // Only status 20000 reaches the view; other statuses show the server's message, with
                // the dialog hidden in onCompleted.
                if (availablePeriods.getStatus() == 20000) {
                    getView().onGetCurrCompAvailablePeriod(availablePeriods);
                } else {
                    getView().showToast(availablePeriods.getMessage());
                }
            }
        }, requestValue);
    }

    @Override
    public void getBalanceSheetData(String customerId, String accountPeroid, String type) {
        HomeRequestValue requestValue = new HomeRequestValue();
        requestValue.setUserId(customerId);
        // The period is the text shown on screen, and the type is the section code 0, 1 or 2 set
        // by the activity.
        requestValue.setTimePeriod(accountPeroid);
        requestValue.setReqType(type);

        balanceSheetUseCase.unSubscribe();
        getView().showProgressDialog("加载中。。。");
        balanceSheetUseCase.execute(new Subscriber<HttpResponse<BalanceSheetData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<BalanceSheetData> response) {
                // Unlike the period request, other statuses are dropped here with no message, and
                // the dialog is already hidden in onNext.
                getView().hideProgressDialogIfShowing();
                if (response.getStatus() == 20000) {
                    getView().onGetBalanceSheetData(response);
                }
            }
        }, requestValue);
    }
}
