/*
 * Runs two separate requests through the injected use cases and routes their results to the
 * attached view. Each request first cancels any earlier subscription on the same use case and
 * shows a progress dialog. The dialog is hidden on completion or error. Errors are mapped to an
 * ErrorMessage, and its runnable is run when one is present. Only responses with status 20000
 * reach the view callbacks. Detaching the view cancels both use cases.
 */
package com.garletro.muniu.activity.reportform;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.activity.home.AvailablePeriodUseCase;
import com.garletro.muniu.activity.home.HomeRequestValue;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.ProfitSheetItemBean;

import java.util.List;

import rx.Subscriber;

public class ProfitSheetPresenter extends MvpNullObjectBasePresenter<ProfitSheetContract.View> implements ProfitSheetContract.Presenter {

    private ProfitSheetUseCase profitSheetUseCase;
    private AvailablePeriodUseCase availablePeriodUseCase;

    public ProfitSheetPresenter(ProfitSheetUseCase profitSheetUseCase, AvailablePeriodUseCase availablePeriodUseCase) {
        this.profitSheetUseCase = profitSheetUseCase;
        this.availablePeriodUseCase = availablePeriodUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancels any request still in flight on either use case when the view detaches.
        profitSheetUseCase.unSubscribe();
        availablePeriodUseCase.unSubscribe();
    }

    @Override
    public void getCurrAvailablePeriod(String customerId) {
        HomeRequestValue requestValue = new HomeRequestValue();
        requestValue.setUserId(customerId);

        // Dropping the earlier period subscription first means only the latest call's subscriber
        // can update the view.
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

                // The throwable is mapped using the activity context. The runnable is optional, so
                // a null one means nothing beyond hiding the dialog happens.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<AvailableAccountPeriod> httpResponse) {
                // Only status 20000 is forwarded. Any other status leaves the view unchanged and
                // shows the server's message.
                if (httpResponse.getStatus() == 20000) {
                    getView().onGetCurrAvailablePeriod(httpResponse);
                } else {
                    getView().showToast(httpResponse.getMessage());
                }
            }
        }, requestValue);
    }

    @Override
    public void getProfitSheetData(String customerId, String timePeroid, String reqType, String timeSeason) {
        HomeRequestValue requestValue = new HomeRequestValue();
        requestValue.setUserId(customerId);
        requestValue.setTimePeriod(timePeroid);
        requestValue.setTimeSeason(timeSeason);
        requestValue.setReqType(reqType);

        // As with the period request, an older sheet request is cancelled so that a stale result
        // cannot overwrite a newer one.
        profitSheetUseCase.unSubscribe();
        getView().showProgressDialog("加载中。。。");
        profitSheetUseCase.execute(new Subscriber<HttpResponse<List<ProfitSheetItemBean>>>() {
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
            public void onNext(HttpResponse<List<ProfitSheetItemBean>> httpResponse) {
                // The dialog is hidden on the first result rather than waiting for onCompleted.
                getView().hideProgressDialogIfShowing();
                // Unlike the period request, a non-20000 status here shows no toast and simply
                // leaves the view unchanged.
                if (httpResponse.getStatus() == 20000) {
                    getView().onGetProfitSheetData(httpResponse);
                }
            }
        }, requestValue);
    }
}
