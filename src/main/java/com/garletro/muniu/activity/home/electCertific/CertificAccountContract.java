/*
 * Defines the two sides of the voucher-detail screen. The presenter takes a customer id, type and
 * period and starts a fetch, and the view receives the response. The view also extends the hint
 * and helper views the presenter uses for its progress dialog and context.
 */
package com.garletro.muniu.activity.home.electCertific;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.CertificAccountsBean;
import com.garletro.muniu.data.bean.HttpResponse;

import java.util.List;

public interface CertificAccountContract {
    interface Presenter extends MvpPresenter<View> {
        void getAccountCertific(String customerId,String type, String voucherPeriod);
    }

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetAccountCertificSuccess(HttpResponse<List<CertificAccountsBean>> response);
    }
}
