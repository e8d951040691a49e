/*
 * Declares the calls between the balance sheet screen and its presenter. The presenter fetches a
 * customer's available account periods and the balance sheet for a period and section, and reports
 * each result through the matching view callback.
 */
package com.garletro.muniu.activity.reportform;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.roberyao.mvpbase.presentation.ActivityHelperView;
import com.roberyao.mvpbase.presentation.ActivityHintView;
import com.garletro.muniu.data.bean.AvailableAccountPeriod;
import com.garletro.muniu.data.bean.BalanceSheetData;
import com.garletro.muniu.data.bean.HttpResponse;

public interface BalanceSheetContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetCurrCompAvailablePeriod(HttpResponse<AvailableAccountPeriod> data);
        void onGetBalanceSheetData(HttpResponse<BalanceSheetData> balanceSheetData);
    }

    interface Presenter extends MvpPresenter<View> {
        void getCurrCompAvailablePeriod(String customerId);
        void getBalanceSheetData(String companyId, String accountPeroid, String type);
    }
}
