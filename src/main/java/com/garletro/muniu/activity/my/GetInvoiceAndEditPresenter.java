/*
 * Runs the two invoice-screen requests and hands their results to the attached view. Each public
 * method builds a GetInvoiceAndEditRequestValue, shows a progress dialog, cancels any earlier run
 * of the same use case and executes it, and every Subscriber callback hides the dialog again.
 * Errors become an ErrorMessage whose optional runnable is run. detachView cancels both use cases.
 * Because the base class is Mosby's null-object presenter, getView() calls made while no view is
 * attached do nothing instead of failing.
 */
package com.garletro.muniu.activity.my;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.data.bean.CompanyData;
import com.garletro.muniu.data.bean.HttpResponse;

import rx.Subscriber;

/**
 * 开票申请
 */

public class GetInvoiceAndEditPresenter extends MvpNullObjectBasePresenter<GetInvoiceAndEditContract.View> implements GetInvoiceAndEditContract.Presenter{

    private CompanyInfoUseCase companyInfoUseCase;
    private GetInvoiceAndEditUseCase getInvoiceAndEditUseCase;

    public GetInvoiceAndEditPresenter(CompanyInfoUseCase companyInfoUseCase,GetInvoiceAndEditUseCase getInvoiceAndEditUseCase) {
        this.companyInfoUseCase = companyInfoUseCase;
        this.getInvoiceAndEditUseCase = getInvoiceAndEditUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        companyInfoUseCase.unSubscribe();
        getInvoiceAndEditUseCase.unSubscribe();
    }

    @Override
    public void getCompanyInfo(String customerId) {
        // The company-info use case is given this same request value type, with only customerId
        // filled in.
        GetInvoiceAndEditRequestValue rv = new GetInvoiceAndEditRequestValue();
        rv.setCustomerId(customerId);
        getView().showProgressDialog("");
        // Cancelling first means a repeated call replaces the pending request rather than running
        // beside it.
        companyInfoUseCase.unSubscribe();
        companyInfoUseCase.execute(new Subscriber<HttpResponse<CompanyData>>() {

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
            public void onNext(HttpResponse<CompanyData> httpResponse) {
                getView().hideProgressDialogIfShowing();
                // Only status 20000 reaches onGetCompanyInfoSuccess; any other status just shows
                // the server message, and the view keeps whatever it showed before.
                if (httpResponse.getStatus() == 20000){
                   getView().onGetCompanyInfoSuccess(httpResponse);
                }else {
                    getView().showToast(httpResponse.getMessage());
                }
            }
        },rv);
    }

    @Override
    public void getInvoiceAndEdit(String userId, String id, String taxRegistNum,
                         String addressBackup, String depositBank,
                         String bankAccount) {
        // Same cancel-before-execute rule as getCompanyInfo, done here before the dialog is shown
        // and the request value is built.
        getInvoiceAndEditUseCase.unSubscribe();
        getView().showProgressDialog("");
        GetInvoiceAndEditRequestValue rv = new GetInvoiceAndEditRequestValue();
        rv.setUserId(userId);
        rv.setId(id);
        rv.setTaxRegistNum(taxRegistNum);
        rv.setAddressBackup(addressBackup);
        rv.setDepositBank(depositBank);
        rv.setBankAccount(bankAccount);
        getInvoiceAndEditUseCase.execute(new Subscriber<HttpResponse>() {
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
            public void onNext(HttpResponse httpResponse) {
                getView().hideProgressDialogIfShowing();
                // There is no status check here. The message is toasted and onGetInvoiceAndEdit is
                // called for every response, whatever its status, so the invoice screen closes
                // after any reply.
                getView().showToast(httpResponse.getMessage());
                getView().onGetInvoiceAndEdit(httpResponse);
            }
        },rv);
    }
}
