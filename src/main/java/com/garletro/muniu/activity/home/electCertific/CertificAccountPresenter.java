/*
 * Turns a voucher request into a use-case call and passes the result to the view.
 * getAccountCertific packs its arguments into a request value, drops any earlier subscription,
 * shows a progress dialog and subscribes. onNext hands the response to the view, and onError turns
 * the throwable into an ErrorMessage and runs its handler if one exists. Through Mosby's
 * null-object base, getView returns a do-nothing view while detached, and detachView also
 * unsubscribes the use case.
 */
package com.garletro.muniu.activity.home.electCertific;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.roberyao.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.muniu.ThrowableToErrorMessage;
import com.garletro.muniu.data.bean.CertificAccountsBean;
import com.garletro.muniu.data.bean.HttpResponse;

import java.util.List;

import rx.Subscriber;

public class CertificAccountPresenter extends MvpNullObjectBasePresenter<CertificAccountContract.View> implements CertificAccountContract.Presenter{
    private CertificAccountUseCase certificAccountUseCase;

    public CertificAccountPresenter(CertificAccountUseCase certificAccountUseCase) {
        this.certificAccountUseCase = certificAccountUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        certificAccountUseCase.unSubscribe();
    }

    @Override
    public void getAccountCertific(String customerId ,String type, String voucherPeriod){
        ElecCertificRequestValue requestValue = new ElecCertificRequestValue();

        requestValue.setCustomerId(customerId);
        requestValue.setType(type);
        requestValue.setVoucherPeriod(voucherPeriod);

        // Unsubscribing first means a quick second request, such as a period change, replaces the
        // pending one instead of both results reaching the view.
        certificAccountUseCase.unSubscribe();

        getView().showProgressDialog("加载中。。。");
        certificAccountUseCase.execute(new Subscriber<HttpResponse<List<CertificAccountsBean>>>() {
            @Override
            public void onCompleted() {
                // The dialog is hidden on every path (next, error or completion), so it never
                // stays up after the request ends.
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();

                // A failed request never calls onGetAccountCertificSuccess. Only the
                // ErrorMessage's runnable, when present, reacts to it.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null ){
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<List<CertificAccountsBean>> response) {
                getView().hideProgressDialogIfShowing();
                getView().onGetAccountCertificSuccess(response);
            }
        },requestValue);
    }
}
