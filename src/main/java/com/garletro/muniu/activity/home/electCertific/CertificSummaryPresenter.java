/*
 * Drives the four-step load behind the certific summary sheet. Each public method packs its
 * arguments into a request value, starts one use case and hands the HTTP response to a matching
 * view callback. The view chains the steps by calling the next method from each callback. The
 * progress dialog is shown only when the first step starts, and it stays up across the chain until
 * the summary step delivers or completes, or any step fails. Detaching the view unsubscribes all
 * four use cases.
 */
package com.garletro.muniu.activity.home.electCertific;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.activity.home.uploadInvoice.BookIdUseCase;
import com.garletro.muniu.activity.home.uploadInvoice.UploadInvoiceRequestValue;
import com.garletro.muniu.activity.my.MyRequestValue;
import com.garletro.muniu.data.bean.CertificCountBean;
import com.garletro.muniu.data.bean.CertificSummaryBean;
import com.garletro.muniu.data.bean.ElectCertiInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.InvoiceBean;

import java.util.List;

import rx.Subscriber;

/**
 * Extends Mosby's null-object presenter, so getView() returns a do-nothing view while detached,
 * and a callback that arrives after detachView does nothing instead of throwing.
 */
public class CertificSummaryPresenter extends MvpNullObjectBasePresenter<CertificSummaryContract.View>
        implements CertificSummaryContract.Presenter {

    private BookIdUseCase bookIdUseCase;
    private ElectCertiInfoUseCase electInfoUseCase;
    private CertificCountUseCase certificCountUseCase;
    private CertificSummaryUseCase certificSummaryUseCase;

    /**
     * The parameters come in a different order from the fields: the info use case is first here.
     */
    public CertificSummaryPresenter(ElectCertiInfoUseCase elecCertiInfoUsercase,
                                    BookIdUseCase bookIdUseCase,
                                    CertificCountUseCase certificCountUseCase,
                                    CertificSummaryUseCase certificSummaryUseCase) {
        this.bookIdUseCase = bookIdUseCase;
        this.electInfoUseCase = elecCertiInfoUsercase;
        this.certificCountUseCase = certificCountUseCase;
        this.certificSummaryUseCase = certificSummaryUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The view is detached first, then each use case's subscription is released through
        // unSubscribe.
        super.detachView(retainInstance);
        bookIdUseCase.unSubscribe();
        electInfoUseCase.unSubscribe();
        certificCountUseCase.unSubscribe();
        certificSummaryUseCase.unSubscribe();
    }

    @Override
    public void getElecCertiInfo(String customerId, String period) {
        MyRequestValue requestValue = new MyRequestValue();
        requestValue.setCustomerId(customerId);
        requestValue.setPeriod(period);
        // The previous subscription of this use case is dropped before a new one starts, since
        // every period switch comes back through here.
        electInfoUseCase.unSubscribe();
        // The dialog is shown only at this first step of the chain. The later steps reuse it, and
        // getCertificSummary or any onError hides it.
        getView().showProgressDialog("加载中。。。");
        electInfoUseCase.execute(new Subscriber<HttpResponse<ElectCertiInfo>>() {
            // Left empty so the dialog stays visible while the view goes on to request the book
            // id.
            @Override
            public void onCompleted() {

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
            public void onNext(HttpResponse<ElectCertiInfo> httpResponse) {
                getView().onGetElecCertiInfoSuccess(httpResponse);
            }
        }, requestValue);
    }

    @Override
    public void getBookId(String customerId) {
        UploadInvoiceRequestValue requestValue = new UploadInvoiceRequestValue();
        requestValue.setCustomerId(customerId);
        // No dialog is shown here; it is still up from getElecCertiInfo.
        bookIdUseCase.unSubscribe();
        bookIdUseCase.execute(new Subscriber<HttpResponse<InvoiceBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Same handling as the info step: the dialog is hidden because the chain stops
                // here, then the mapped error action runs if there is one.
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<InvoiceBean> httpResponse) {
                getView().onGetBookIdSuccess(httpResponse);
            }
        }, requestValue);
    }

    @Override
    public void getCertificCount(String startPeriod, String currentPeriod, String bookId, String type) {
        // Only the start and end periods, the book id and the type are set. The activity passes
        // the range from the info step, the book id from getBookId and type "0".
        ElecCertificRequestValue requestValue = new ElecCertificRequestValue();
        requestValue.setStartPeriod(startPeriod);
        requestValue.setCurrentPeriod(currentPeriod);
        requestValue.setBookId(bookId);
        requestValue.setType(type);
        certificCountUseCase.unSubscribe();
        certificCountUseCase.execute(new Subscriber<HttpResponse<CertificCountBean>>() {
            @Override
            public void onCompleted() {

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
            public void onNext(HttpResponse<CertificCountBean> bean) {
                // Hands the count to the view, which then starts the summary request.
                getView().onGetCertificCountSuccess(bean);
            }
        }, requestValue);
    }

    @Override
    public void getCertificSummary(String customerId, String period) {
        ElecCertificRequestValue requestValue = new ElecCertificRequestValue();
        requestValue.setPeriod(period);
        requestValue.setCustomerId(customerId);
        certificSummaryUseCase.unSubscribe();
        // As the last step, this subscriber is the only one whose success path hides the dialog.
        certificSummaryUseCase.execute(new Subscriber<HttpResponse<List<CertificSummaryBean>>>() {
            @Override
            public void onCompleted() {
                // Both onCompleted and onNext hide the dialog, so the list shows without the
                // dialog on top even before the stream ends.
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
            public void onNext(HttpResponse<List<CertificSummaryBean>> listHttpResponse) {
                getView().hideProgressDialogIfShowing();
                getView().onGetCertificSummarySuccess(listHttpResponse);
            }
        }, requestValue);
    }
}
