/*
 * Defines the voucher summary screen's contract as four presenter requests, each paired with a
 * success callback on the view. The requests fetch the summary list, a book id, the voucher count
 * and the electronic certificate info, and each callback receives its result wrapped in
 * HttpResponse. The view extends the same hint and helper views as the detail screen's contract.
 */
package com.garletro.muniu.activity.home.electCertific;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.CertificCountBean;
import com.garletro.muniu.data.bean.CertificSummaryBean;
import com.garletro.muniu.data.bean.ElectCertiInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.InvoiceBean;

import java.util.List;

public interface CertificSummaryContract  {

    interface Presenter extends MvpPresenter<CertificSummaryContract.View> {
        void getCertificSummary(String customerId, String voucherPeriod);

        void getBookId(String customerId);

        /**
         * Its four parameters are the four fields CertificCountUseCase writes into its JSON body.
         */
        void getCertificCount(String startPeriod, String currentPeriod, String bookId,String type);

        void getElecCertiInfo(String customerId,String period);
    }

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetCertificSummarySuccess(HttpResponse<List<CertificSummaryBean>> response);

        void onGetBookIdSuccess(HttpResponse<InvoiceBean> response) ;

        void onGetCertificCountSuccess(HttpResponse<CertificCountBean> response);

        void onGetElecCertiInfoSuccess(HttpResponse<ElectCertiInfo> response);

    }

}
