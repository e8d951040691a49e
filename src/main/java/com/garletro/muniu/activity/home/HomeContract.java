/*
 * Pairs the home screen's view and presenter: each of the five presenter requests has one matching
 * view callback that receives the whole HttpResponse when the request succeeds. Every request
 * takes a user id, and the tax summary request also takes a type and a period.
 */
package com.garletro.muniu.activity.home;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.CompanyInfo;
import com.garletro.muniu.data.bean.ElectCertific;
import com.garletro.muniu.data.bean.HttpResponse;
import com.garletro.muniu.data.bean.TaxRelatedPerson;
import com.garletro.muniu.data.bean.TaxSummaryData;

import java.util.List;

public interface HomeContract {
    /**
     * The view also gets hint and helper behaviour from its base interfaces, which HomePresenter
     * uses to hide its progress dialog, show toasts and get the activity context.
     */
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetCompListSuccess(HttpResponse<List<CompanyInfo>> compList);
        void onGetTaxRelatedPersSuccess(HttpResponse<List<TaxRelatedPerson>> relatedPersons);
        void onGetElecCertificData(HttpResponse<ElectCertific> certifics);
        void onGetTaxSummaryData(HttpResponse<TaxSummaryData> data);
        void onGetAvailablePeriod(HttpResponse<AvailableAccountPeriod> data);
    }

    interface Presenter extends MvpPresenter<View> {
        void getCompanyList(String requestUserId);
        void getTaxRelatedPersons(String requestUserId);
        void getElecCertificData(String requestUserId);
        void getTaxSummaryData(String requestUserId,String reqType,String time);
        void getAvailablePeriod(String requestUserId);
    }
}
