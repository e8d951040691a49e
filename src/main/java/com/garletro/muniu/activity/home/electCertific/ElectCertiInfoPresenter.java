/*
 * Runs the two requests behind the certificate screen and routes their results to the view.
 * getAvailablePeriod passes a response on only when its status is 20000 and otherwise shows the
 * response message as a toast. getElecCertiInfo shows a progress dialog and hands every response
 * to the view. Each method cancels its use case's earlier subscription before starting, detachView
 * cancels both, and errors are converted to an ErrorMessage whose runnable runs if present.
 */
package com.garletro.muniu.activity.home.electCertific;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.activity.home.AvailablePeriodUseCase;
import com.garletro.muniu.activity.home.HomeRequestValue;
import com.garletro.muniu.activity.my.MyRequestValue;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.ElectCertiInfo;
import com.garletro.muniu.data.bean.HttpResponse;

import rx.Subscriber;

/**
 * The mosby null-object base returns a no-op view once detached, so late callbacks can call
 * getView() without null checks.
 */
public class ElectCertiInfoPresenter extends MvpNullObjectBasePresenter<ElecCertiInfoContract.View> implements ElecCertiInfoContract.Presenter {

    private AvailablePeriodUseCase availablePeriodUseCase;
    private ElectCertiInfoUseCase electInfoUseCase;

    public ElectCertiInfoPresenter(AvailablePeriodUseCase availablePeriodUseCase , ElectCertiInfoUseCase electInfoUseCase) {
        this.availablePeriodUseCase = availablePeriodUseCase;
        this.electInfoUseCase = electInfoUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        availablePeriodUseCase.unSubscribe();
        electInfoUseCase.unSubscribe();
    }

    @Override
    public void getAvailablePeriod(String userId) {
        HomeRequestValue requestValue = new HomeRequestValue();
        requestValue.setUserId(userId);
        // Cancelling first drops the callbacks of any earlier request, so only the latest response
        // reaches the view.
        availablePeriodUseCase.unSubscribe();
        availablePeriodUseCase.execute(new Subscriber<HttpResponse<AvailableAccountPeriod>>() {
            @Override
            public void onCompleted() {
                // No dialog is shown for this request; hiding it covers a dialog left from the
                // details request.
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if(errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }

            }

            @Override
            public void onNext(HttpResponse<AvailableAccountPeriod> availableAccountPeriodHttpResponse) {
                getView().hideProgressDialogIfShowing();
                // 20000 is the only status treated as success here.
                if(availableAccountPeriodHttpResponse.getStatus() == 20000) {
                    getView().onGetAvailablePeriodSuccess(availableAccountPeriodHttpResponse);
                } else {
                    getView().showToast(availableAccountPeriodHttpResponse.getMessage());
                }
            }
        }, requestValue);
    }

    @Override
    public void getElecCertiInfo(String customerId, String period) {
        MyRequestValue requestValue = new MyRequestValue();
        requestValue.setCustomerId(customerId);
        requestValue.setPeriod(period);
        electInfoUseCase.unSubscribe();
        // The dialog is shown before execute and hidden again in each callback.
        getView().showProgressDialog("加载中。。。");
        electInfoUseCase.execute(new Subscriber<HttpResponse<ElectCertiInfo>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if(errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }

            }

            @Override
            public void onNext(HttpResponse<ElectCertiInfo> electCertiInfoHttpResponse) {
                getView().hideProgressDialogIfShowing();
                // Unlike the period request, the status is not checked here; the view reads the
                // result directly.
                getView().onGetElecCertiInfo(electCertiInfoHttpResponse);
            }
        }, requestValue);
    }
}
