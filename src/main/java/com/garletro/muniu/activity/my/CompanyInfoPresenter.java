/*
 * Runs the company-info load and the logo upload through their use cases and reports the results
 * to the view. Each call cancels its own earlier subscription, shows a progress dialog and hides
 * it on error, on completion or when a response arrives. A status of 20000 counts as success. Any
 * other load status shows the server message as a toast, and every upload response shows its
 * message. An error becomes an ErrorMessage whose runnable is run when present, and detaching the
 * view cancels both use cases.
 */
package com.garletro.muniu.activity.my;

import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.activity.my.logo.UploadLogoUseCase;
import com.garletro.muniu.activity.my.logo.UploadRequestValue;
import com.garletro.muniu.data.bean.CompanyData;
import com.garletro.muniu.data.bean.HttpResponse;

import rx.Subscriber;

public class CompanyInfoPresenter
        extends MvpNullObjectBasePresenter<CompanyInfoContract.View>
        implements CompanyInfoContract.Presenter {

    private CompanyInfoUseCase companyInfoUseCase;
    private UploadLogoUseCase logoUseCase;

    public CompanyInfoPresenter(CompanyInfoUseCase companyInfoUseCase,
                                UploadLogoUseCase logoUseCase) {
        this.companyInfoUseCase = companyInfoUseCase;
        this.logoUseCase = logoUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancelling here stops results from arriving after the view has gone. Mosby's null-object
        // base presenter would hand such late results a view that does nothing.
        companyInfoUseCase.unSubscribe();
        logoUseCase.unSubscribe();
    }

    @Override
    public void getCompanyInfo(String companyId) {
        // The invoice request value type is used here only to carry the customer id.
        GetInvoiceAndEditRequestValue requestValue = new GetInvoiceAndEditRequestValue();
        requestValue.setCustomerId(companyId);
        getView().showProgressDialog("加载中");
        // Unsubscribing first means a repeated call replaces the earlier load, so two responses
        // never race to the view.
        companyInfoUseCase.unSubscribe();
        companyInfoUseCase.execute(
                new Subscriber<HttpResponse<CompanyData>>() {
                    @Override
                    public void onCompleted() {
                        getView().hideProgressDialogIfShowing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgressDialogIfShowing();
                        // The conversion needs a context, which is taken from the view. When the
                        // runnable is null, nothing more is done for this error.
                        ErrorMessage errorMessage = ThrowableToErrorMessage
                                .toErrorMessage(e, getView().getActivityContext());
                        if (errorMessage.getErrorProcessRunnable() != null) {
                            errorMessage.getErrorProcessRunnable().run();
                        }
                    }

                    @Override
                    public void onNext(HttpResponse<CompanyData> response) {
                        getView().hideProgressDialogIfShowing();
                        // Only status 20000 reaches onGetCompanyInfoSuccess. Any other status
                        // shows just the server message as a toast.
                        if (response.getStatus() == 20000) {
                            getView().onGetCompanyInfoSuccess(response);
                        } else {
                            getView().showToast(response.getMessage());
                        }

                    }
                }, requestValue);
    }

    @Override
    public void uploadLogo(Uri portraitUri, String companyId) {
        // Dropping a still-running upload means only the most recent image reports back to the
        // view.
        logoUseCase.unSubscribe();
        getView().showProgressDialog("加载中");
        UploadRequestValue requestValue = new UploadRequestValue();
        requestValue.setPortraitUri(portraitUri);
        requestValue.setCustomerId(companyId);
        logoUseCase.execute(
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
                        // Every response is toasted. Only a success (20000) whose result is a
                        // string is passed on as the new logo URL.
                        getView().showToast(response.getMessage());
                        if (response.getStatus() == 20000 && response.getResult() instanceof String) {
                            getView().uploadLogoSuccess((String) response.getResult());
                        }
                        // Here the dialog is hidden after the view callbacks have run, whereas the
                        // load hides it before them.
                        getView().hideProgressDialogIfShowing();
                    }
                }, requestValue);
    }
}
