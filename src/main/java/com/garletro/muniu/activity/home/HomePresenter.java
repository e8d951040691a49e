/*
 * Runs the home screen's five data requests and routes each result to the attached view. Every
 * public method builds a HomeRequestValue, ends the use case's previous subscription, then
 * executes it with a subscriber that hides the progress dialog on any outcome. A response with
 * status 20000 goes to the matching view callback, any other status shows the response message,
 * and errors become an ErrorMessage whose runnable is run if present. detachView ends all five
 * subscriptions.
 */
package com.garletro.muniu.activity.home;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.ElectCertific;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.TaxRelatedPerson;
import com.garletro.muniu.data.bean.TaxSummaryData;

import java.util.List;

import rx.Subscriber;

/**
 * Extending Mosby's null-object presenter means getView() returns a no-op view object rather than
 * null when no view is attached, so callbacks arriving late do nothing instead of throwing.
 */
public class HomePresenter extends MvpNullObjectBasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private HomeUseCase homeUseCase;
    private TaxRelatedPersonsUseCase taxRelatedPersonsUseCase;
    private ElectCertificUseCase electCertificUseCase;
    private TaxSummaryUseCase taxSummaryUseCase;
    private AvailablePeriodUseCase availablePeriodUseCase;

    /**
     * Each use case is kept for the presenter's lifetime and reused by every call of its method,
     * which is why each call unsubscribes before executing.
     */
    public HomePresenter(HomeUseCase homeUseCase, TaxRelatedPersonsUseCase taxRelatedPersonsUseCase, ElectCertificUseCase electCertificUseCase, TaxSummaryUseCase taxSummaryUseCase, AvailablePeriodUseCase availablePeriodUseCase) {
        this.homeUseCase = homeUseCase;
        this.taxRelatedPersonsUseCase = taxRelatedPersonsUseCase;
        this.electCertificUseCase = electCertificUseCase;
        this.taxSummaryUseCase = taxSummaryUseCase;
        this.availablePeriodUseCase = availablePeriodUseCase;
    }

    /**
     * Calling super first detaches the view; the five unSubscribe calls then end each use case's
     * current subscription, whether or not the instance is retained.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        homeUseCase.unSubscribe();
        taxRelatedPersonsUseCase.unSubscribe();
        electCertificUseCase.unSubscribe();
        taxSummaryUseCase.unSubscribe();
        availablePeriodUseCase.unSubscribe();
    }

    @Override
    public void getCompanyList(String requestUserId) {
        // Only the user id is set; reqType and timePeriod stay null, and this use case reads only
        // the user id.
        HomeRequestValue requestValue = new HomeRequestValue();
        requestValue.setUserId(requestUserId);
        // Ends this use case's earlier subscription before starting a new one; the other four
        // methods keep the same order.
        homeUseCase.unSubscribe();
        homeUseCase.execute(new Subscriber<HttpResponse<List<CompanyInfo>>>() {
            // The dialog is hidden on completion, on error and on each item, so it goes away
            // whichever path the request ends by.
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                // ThrowableToErrorMessage maps the throwable using the activity context; its
                // optional runnable carries any follow-up action, and when it is null nothing
                // beyond hiding the dialog happens.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,
                        getView().getActivityContext());
                if(errorMessage.getErrorProcessRunnable() != null){
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<List<CompanyInfo>> compList) {
                getView().hideProgressDialogIfShowing();
                // Example: status 20000 calls onGetCompListSuccess with the whole response; status
                // 40000 instead shows getMessage() as a toast and no view callback fires.
                if(compList.getStatus() == 20000){
                    getView().onGetCompListSuccess(compList);
                } else {
                    getView().showToast(compList.getMessage());
                }
            }
        }, requestValue);
    }

    @Override
    public void getTaxRelatedPersons(String requestUserId) {
        // Same flow as getCompanyList, with the related persons list delivered to
        // onGetTaxRelatedPersSuccess.
        HomeRequestValue requestValue = new HomeRequestValue();
        requestValue.setUserId(requestUserId);
        taxRelatedPersonsUseCase.unSubscribe();
        taxRelatedPersonsUseCase.execute(new Subscriber<HttpResponse<List<TaxRelatedPerson>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,
                        getView().getActivityContext());
                if(errorMessage.getErrorProcessRunnable() != null){
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<List<TaxRelatedPerson>> relatedPersons) {
                getView().hideProgressDialogIfShowing();
                if(relatedPersons.getStatus() == 20000){
                    getView().onGetTaxRelatedPersSuccess(relatedPersons);
                } else {
                    getView().showToast(relatedPersons.getMessage());
                }
            }
        }, requestValue);
    }

    @Override
    public void getElecCertificData(String requestUserId) {
        // Same flow again; the user id is the only input and a response with the expected status
        // reaches onGetElecCertificData.
        HomeRequestValue requestValue = new HomeRequestValue();
        requestValue.setUserId(requestUserId);
        electCertificUseCase.unSubscribe();
        electCertificUseCase.execute(new Subscriber<HttpResponse<ElectCertific>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,
                        getView().getActivityContext());
                if(errorMessage.getErrorProcessRunnable() != null){
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<ElectCertific> certifics) {
                getView().hideProgressDialogIfShowing();
                if(certifics.getStatus() == 20000){
                    getView().onGetElecCertificData(certifics);
                } else {
                    getView().showToast(certifics.getMessage());
                }
            }
        }, requestValue);
    }

    @Override
    public void getAvailablePeriod(String requestUserId) {
        // Same flow for the available period, delivered to onGetAvailablePeriod.
        HomeRequestValue requestValue = new HomeRequestValue();
        requestValue.setUserId(requestUserId);
        availablePeriodUseCase.unSubscribe();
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
                if(errorMessage.getErrorProcessRunnable() != null){
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<AvailableAccountPeriod> availablePeriod) {
                getView().hideProgressDialogIfShowing();
                if(availablePeriod.getStatus() == 20000){
                    getView().onGetAvailablePeriod(availablePeriod);
                } else {
                    getView().showToast(availablePeriod.getMessage());
                }
            }
        }, requestValue);
    }

    @Override
    public void getTaxSummaryData(String requestUserId, String reqType, String time) {
        // Unlike the others this request also sets reqType and timePeriod, which TaxSummaryUseCase
        // needs: reqType must be non-null because it calls equals on it, and timePeriod is sent
        // under a key chosen by that type.
        HomeRequestValue requestValue = new HomeRequestValue();
        requestValue.setUserId(requestUserId);
        requestValue.setReqType(reqType);
        requestValue.setTimePeriod(time);
        taxSummaryUseCase.unSubscribe();
        taxSummaryUseCase.execute(new Subscriber<HttpResponse<TaxSummaryData>>() {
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
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<TaxSummaryData> data) {
                getView().hideProgressDialogIfShowing();
                // Any other status shows the response's message as a toast and the view's summary
                // callback is not called.
                if (data.getStatus() == 20000) {
                    getView().onGetTaxSummaryData(data);
                } else {
                    getView().showToast(data.getMessage());
                }
            }
        }, requestValue);
    }
}
