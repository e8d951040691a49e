/*
 * Fetches a customer's available accounting periods and cash-sheet data through two separate use
 * cases and passes successful responses to the attached view. Each request builds a
 * HomeRequestValue, unsubscribes its own use case, shows a progress dialog and executes with a
 * Subscriber. That Subscriber's callbacks hide the dialog and route the outcome. A status of 20000
 * goes to the view, and errors become an ErrorMessage whose runnable, if any, does the handling. A
 * cash-sheet request never unsubscribes a pending period request, since each method touches only
 * its own use case. detachView unsubscribes both.
 */
package com.garletro.muniu.activity.reportform;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.activity.home.AvailablePeriodUseCase;
import com.garletro.muniu.activity.home.HomeRequestValue;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.CashSheetData;
import com.garletro.muniu.data.bean.HttpResponse;

import rx.Subscriber;

public class CashSheetPresenter extends MvpNullObjectBasePresenter<CashSheetContract.View> implements CashSheetContract.Presenter {
    private CashSheetUseCase cashSheetUseCase;
    private AvailablePeriodUseCase availablePeriodUseCase;

    public CashSheetPresenter(CashSheetUseCase cashSheetUseCase, AvailablePeriodUseCase availablePeriodUseCase) {
        this.cashSheetUseCase = cashSheetUseCase;
        this.availablePeriodUseCase = availablePeriodUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        cashSheetUseCase.unSubscribe();
        availablePeriodUseCase.unSubscribe();
    }

    @Override
    public void getCurrAvailablePeriod(String customerId) {
        // Only the user id is set here; the period, type and season fields of the request value
        // are left unset for this call.
        HomeRequestValue homeRequestValue = new HomeRequestValue();
        homeRequestValue.setUserId(customerId);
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
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,
                        getView().getActivityContext());
                // If the mapped message carries no runnable, the error ends here and the user sees
                // only the dialog closing.
                if (errorMessage.getErrorProcessRunnable() != null) {
                    //处理错误信息
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<AvailableAccountPeriod> response) {
                // Only status 20000 reaches the view. Any other status shows the server's message,
                // and onCompleted still closes the dialog.
                if (response.getStatus() == 20000) {
                    getView().onGetCurrAvailablePeriod(response);
                } else {
                    getView().showToast(response.getMessage());
                }
            }
        }, homeRequestValue);
    }

    @Override
    public void getCashSheetData(String customerId, String timePeroid, String type, String seasonPeroid) {
        // The four arguments pass unchanged into the request value, and CashSheetUseCase sends
        // them as customerId, period, type and season.
        HomeRequestValue homeRequestValue = new HomeRequestValue();
        homeRequestValue.setUserId(customerId);
        homeRequestValue.setTimePeriod(timePeroid);
        homeRequestValue.setReqType(type);
        //type传2情况下的请求参数
        homeRequestValue.setTimeSeason(seasonPeroid);

        // Only the cash-sheet use case is unsubscribed before the new run, so an available-period
        // request that is still pending keeps going.
        cashSheetUseCase.unSubscribe();
        getView().showProgressDialog("加载中。。。");
        cashSheetUseCase.execute(new Subscriber<HttpResponse<CashSheetData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,
                        getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    //处理错误信息
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<CashSheetData> cashSheetDataHttpResponse) {
                // The dialog is already hidden on the first response, and onCompleted or onError
                // hides it again, so the hide call has to accept a dialog that is not showing.
                getView().hideProgressDialogIfShowing();
                // A status other than 20000 is dropped here with no toast, unlike
                // getCurrAvailablePeriod, which shows the server message.
                if (cashSheetDataHttpResponse.getStatus() == 20000) {
                    getView().onGetCashSheetData(cashSheetDataHttpResponse);
                }
            }
        }, homeRequestValue);
    }
}
