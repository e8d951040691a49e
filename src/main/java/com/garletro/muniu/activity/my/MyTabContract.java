/*
 * Defines the two sides of the "my" tab. MyFragment makes each Presenter request and handles the
 * matching reply through a View callback: company list, tax-related persons, account records, QR
 * binding and logout each have their own pair.
 */
package com.garletro.muniu.activity.my;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.AccountMsgAndPeriod;
import com.garletro.muniu.data.bean.BindCompInfo;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.TaxRelatedPerson;

import java.util.List;

public interface MyTabContract {
    /**
     * Callbacks receive the whole HttpResponse; MyFragment reads only getResult from it, and
     * onBindComp ignores the response entirely.
     */
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetCompListDataSuccess(HttpResponse<List<CompanyInfo>> response);

        void onGetTaxRelatedPersonSuccess(HttpResponse<List<TaxRelatedPerson>> response);

        void onGetAccountMsgAndPeriodSuccess(HttpResponse<List<AccountMsgAndPeriod>> response);

        void onBindComp(HttpResponse<List<BindCompInfo>> response);

        void logoutSuccess();
    }

    /**
     * All ids are plain strings: userId comes from the stored "USERID", customerId from the
     * current company, and qrCode from the scanner's result extra.
     */
    interface Presenter extends MvpPresenter<MyTabContract.View> {
        void getCompanyListData(String userId);

        void getTaxRelatedPerson(String customerId);

        void getAccountMsgAndPeriod(String customerId);

        void qrcodeBindComp(String qrCode);

        void logout(String userId);
    }
}
